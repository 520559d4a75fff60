/*
 * Thin wrapper over an NLog instance tagged for this SDK. The singleton is created lazily with a
 * double-checked lock; if NLog cannot be obtained, nLog stays null and every method does nothing.
 * Each method passes a fixed level number with its arguments to NLog and returns NLog's result. It
 * returns -1 when nLog is null or logging throws, so a logging call never throws to its caller.
 */
package com.mob.pushsdk.honor.utils;

import com.mob.tools.log.NLog;

/** 日志类 */
public class Logger {
    private static Logger instance;
    private final int level;
    private NLog nLog;

    private Logger() {
        level = -1;
        // Failures are swallowed here so constructing the logger never fails; nLog then stays
        // null.
        initLogger();
    }

    private void initLogger() {
        try {
            initNLog();
        } catch (Throwable ignore) {
        }
    }

    private void initNLog() {
        try {
            nLog = NLog.getInstance("MobPush-HONOR");
        } catch (Throwable ignore) {
        }
    }

    public static Logger getInstance() {
        if (null == instance) {
            synchronized (Logger.class) {
                if (null == instance) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    public final int debug(Throwable th) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                // Throwable overloads pass the exception itself, and callers across the SDK log
                // their caught exceptions through them.
                return nLog.log(3, th);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    /**
     * Extra tags are forwarded to NLog unchanged alongside the message.
     */
    public final int debug(Object message, Object... tags) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(3, message, tags);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    public final int warn(Object message, Object... tags) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(5, message, tags);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    public final int warn(String text) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(5, text);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    public final int info(String text) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(4, text);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    public final int error(Throwable th) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(6, th);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }

    public final int error(Object message, Object... tags) {
        try {
            if (ObjectUtils.isNotNull(nLog)) {
                return nLog.log(6, message, tags);
            }
        } catch (Throwable ignore) {
        }
        return -1;
    }
}
