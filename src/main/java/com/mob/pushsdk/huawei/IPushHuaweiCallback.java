/*
 * Receives either a new push token or an error text from the Huawei push client.
 */
package com.mob.pushsdk.huawei;

public interface IPushHuaweiCallback {

    void onNewToken(String token);

    void onError(String error);

}
