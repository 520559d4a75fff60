// Stand-in for the Meizu push plug-in's logger (Mob vendor plug-in internals): Android's log under
// the tag "MobPush-MEIZU".
package com.mob.pushsdk.meizu.utils;

import android.util.Log;

public final class MeizuPushLogger {
    private static final String TAG = "MobPush-MEIZU";
    private static final MeizuPushLogger instance = new MeizuPushLogger();

    private MeizuPushLogger() {
    }

    public static MeizuPushLogger getInstance() {
        return instance;
    }

    public void debug(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    public void debug(Throwable t) {
        Log.d(TAG, Log.getStackTraceString(t));
    }

    public void info(String text) {
        Log.i(TAG, String.valueOf(text));
    }
}
