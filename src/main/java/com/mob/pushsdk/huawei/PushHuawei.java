/*
 * Static entry points that forward to the PushHuaweiClient singleton and log any Throwable instead
 * of throwing it.
 */
package com.mob.pushsdk.huawei;

import com.mob.pushsdk.huawei.util.HuaweiLogger;

public class PushHuawei {


    /**
     * Call this first: the header built for stop and restart requests includes the app id that
     * init stores.
     */
    public static void init(String appId, IPushHuaweiCallback callback) {
        try {
            PushHuaweiClient.getInstance().init(appId, callback);
        } catch (Throwable e) {
            HuaweiLogger.getInstance().error(e);
        }
    }

    /**
     * 设置关闭push
     */
    public static void stopPush() {
        try {
            // Sends push.setNotifyFlag with enable set to false; restartPush sends the same
            // request with true.
            PushHuaweiClient.getInstance().setPushEnabled(false);
        } catch (Throwable e) {
            HuaweiLogger.getInstance().error(e);
        }
    }

    /**
     * 设置开启push
     */
    public static void restartPush() {
        try {
            PushHuaweiClient.getInstance().setPushEnabled(true);
        } catch (Throwable e) {
            HuaweiLogger.getInstance().error(e);
        }
    }


}
