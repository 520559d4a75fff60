package com.mob.pushsdk.honor;

/**
 * 荣耀推送结果返回回调
 */
public interface IPushHonorCallback {
    /**
     * 获取token成功
     * @param token 推送token
     */
    void onNewToken(String token);

    /**
     * 获取token失败
     * @param errorCode 错误码
     * @param callBackMsg 错误信息
     */
    void onError(int errorCode, String callBackMsg);
}
