// Part of the MobPush stand-in: the answer to an asynchronous MobPush query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
