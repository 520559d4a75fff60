// Stand-in for the Mob tools logger: writes to Android's log under the tag it was made with and
// returns what android.util.Log returns.
package com.mob.tools.log;

import android.util.Log;

import java.util.Locale;

public final class NLog {
    private final String tag;

    private NLog(String tag) {
        this.tag = tag;
    }

    public static NLog getInstance(String tag) {
        return new NLog(tag);
    }

    public int log(int priority, Throwable t) {
        return Log.println(priority, tag, Log.getStackTraceString(t));
    }

    /** The message is a format when arguments follow it. */
    public int log(int priority, Object message, Object... args) {
        String text = String.valueOf(message);
        if (args != null && args.length > 0) {
            text = String.format(Locale.ROOT, text, args);
        }
        return Log.println(priority, tag, text);
    }
}
