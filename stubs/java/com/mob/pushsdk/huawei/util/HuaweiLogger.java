// Stand-in for the Huawei push plug-in's logger (Mob vendor plug-in internals): Android's log
// under the tag "MobPush-HUAWEI".
package com.mob.pushsdk.huawei.util;

import android.util.Log;

public final class HuaweiLogger {
    private static final String TAG = "MobPush-HUAWEI";
    private static final HuaweiLogger instance = new HuaweiLogger();

    private HuaweiLogger() {
    }

    public static HuaweiLogger getInstance() {
        return instance;
    }

    public void info(String text) {
        Log.i(TAG, String.valueOf(text));
    }

    public void warn(Throwable t) {
        Log.w(TAG, t);
    }

    public void error(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
