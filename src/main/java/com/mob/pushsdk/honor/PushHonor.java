/*
 * Static entry points over the HonorPushClient singleton. Each call forwards to it and logs any
 * Throwable at error level, so exceptions never reach the caller. getToken delivers its result
 * later through the callback. stopPush and restartPush send turn-off or turn-on requests, which
 * are parked until a token is stored. isSupportPush blocks until package queries finish and
 * returns false on failure.
 */
package com.mob.pushsdk.honor;

import com.mob.pushsdk.honor.utils.Logger;

/**
 * 荣耀推送SDK入口类
 */
public class PushHonor {

    /**
     * 接口用于获取token相关的回调
     *
     * @param honorCallback 回调接口
     */
    public static void getToken(IPushHonorCallback honorCallback) {
        try {
            //获取token
            HonorPushClient.getInstance().requestToken(honorCallback);
        } catch (Throwable th) {
            Logger.getInstance().error(th);
        }
    }

    /**
     * 停止荣耀推送
     *
     */
    public static void stopPush() {
        try {
            HonorPushClient.getInstance().setPushEnabled(false);
        } catch (Throwable th) {
            Logger.getInstance().error(th);
        }
    }

    /**
     * 开启荣耀推送
     *
     */
    public static void restartPush() {
        try {
            HonorPushClient.getInstance().setPushEnabled(true);
        } catch (Throwable th) {
            Logger.getInstance().error(th);
        }
    }

    /**
     * 设备是否支持荣耀推送
     *
     * @return true表示支持，false表示不支持
     */
    public static boolean isSupportPush() {
        boolean isFind = false;
        try {
            //判断是否包含荣耀推送应用
            isFind = HonorPushClient.getInstance().isSupported();
        } catch (Throwable th) {
            Logger.getInstance().error(th);
        }
        return isFind;
    }
}
