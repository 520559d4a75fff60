/*
 * Wraps android.util.Log with one static method per level. When isDebuggable allows it, each
 * method takes the caller's frame from a new Throwable's stack trace and stores it in three static
 * fields. formatLog and the tag choice then read those fields, so getMethodNames must run first in
 * every call.
 */
package com.sdk.debug;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志管理类
 */

@SuppressWarnings("ALL")
public class LogUtils {

    private LogUtils() {

    }

    public static String LOG_TAG = "LogUtils";// default

    private static String className;

    private static String methodName;

    private static int lineNumber;


    /**
     * Builds, for example, "onCreate(MainActivity.java:42)started" for the message "started", with
     * no separator before the message.
     */
    private static String formatLog(String msg) {
        StringBuffer sb = new StringBuffer();
        sb.append(methodName);
        sb.append("(").append(className).append(":").append(lineNumber).append(")");
        sb.append(msg);
        return sb.toString();
    }

    /**
     * Index 0 is the log method that created the Throwable, so index 1 is its direct caller. A
     * call routed through another helper would report that helper instead.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static void e(String msg) {
        if (!isDebuggable())
            return;
        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        // When LOG_TAG is null or empty, the caller's file name becomes the tag.
        Log.e(TextUtils.isEmpty(LOG_TAG) ? className : LOG_TAG, formatLog(msg));
    }

    public static void i(String msg) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        // Unlike the other levels, i builds its tag from the file name, method name and LOG_TAG,
        // for example "Foo.java类>>bar方法>>LogUtils".
        String tag = className + "类>>" + methodName + "方法>>" + LOG_TAG;
        Log.i(tag, formatLog(msg));
    }

    public static void d(String msg) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.d(TextUtils.isEmpty(LOG_TAG) ? className : LOG_TAG, formatLog(msg));
    }

    public static void v(String msg) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.v(TextUtils.isEmpty(LOG_TAG) ? className : LOG_TAG, formatLog(msg));
    }

    public static void w(String msg) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.w(TextUtils.isEmpty(LOG_TAG) ? className : LOG_TAG, formatLog(msg));
    }

    public static void wtf(String msg) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(TextUtils.isEmpty(LOG_TAG) ? className : LOG_TAG, formatLog(msg));
    }

    /**
     * Every logging method checks this first. As written it returns false, so each one returns
     * before creating a stack trace or writing to Log.
     */
    public static boolean isDebuggable() {
        return false;
    }


}
