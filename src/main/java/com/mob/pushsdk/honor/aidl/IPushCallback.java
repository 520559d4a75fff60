/*
 * Receives results from the push service on a local Binder. Transaction 1 carries a presence flag
 * and a HonorPushBundle. A header statusCode of 0 with a non-empty pushToken in the payload saves
 * the token and calls HonorPushClient.onTokenReceived, while other statuses call onErrorReceived.
 * Every failure during parsing is logged, and the transaction is still reported as handled.
 */
package com.mob.pushsdk.honor.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.mob.pushsdk.honor.HonorPushClient;
import com.mob.pushsdk.honor.utils.Logger;
import com.mob.pushsdk.honor.utils.ObjectUtils;
import com.mob.pushsdk.honor.utils.TokenStore;
import com.mob.pushsdk.honor.base.HonorPushBundle;

public interface IPushCallback extends IInterface {
    /** 接收消息回调 */
    class Stub extends Binder implements IPushCallback {
        public Stub() {
            // The descriptor must equal the interface token the service writes, or
            // enforceInterface in onTransact throws and the call is only logged.
            attachInterface(this, "com.hihonor.push.framework.aidl.IPushCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Answers Binder's interface query with the same descriptor.
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString("com.hihonor.push.framework.aidl.IPushCallback");
                    return true;
                }
                switch (code) {
                    case 1:
                        data.enforceInterface("com.hihonor.push.framework.aidl.IPushCallback");
                        HonorPushBundle pushBundle = null;
                        // A zero leading int means no bundle, matching the 1 that Proxy.invoke
                        // writes before its fields; a missing bundle is logged and nothing is
                        // called.
                        if ((0 != data.readInt())) {
                            pushBundle =
                                    (HonorPushBundle) HonorPushBundle.CREATOR.createFromParcel(
                                            data);
                        }
                        Logger.getInstance().debug("onResult parse start.");
                        if (ObjectUtils.isNotNull(pushBundle)) {
                            Bundle payloadBundle = pushBundle.payload;
                            Bundle headerBundle = pushBundle.header;
                            if (ObjectUtils.isNotNull(headerBundle)) {
                                if (headerBundle.containsKey("statusCode")) {
                                    // The value is unboxed as an Integer; a value of another type
                                    // throws, and the outer catch logs it. A header without
                                    // statusCode produces no callback at all.
                                    int code1 = (int) headerBundle.get("statusCode");
                                    String msg1 = (String) headerBundle.get("statusMessage");
                                    Logger.getInstance().debug("code:" + code1 + ",msg:" + msg1);
                                    // Traced: status 0 with pushToken "abc" saves and forwards
                                    // "abc"; 0 with an empty token only logs; 0 without a payload
                                    // goes to the else branch as onErrorReceived(0, msg); 0 with a
                                    // payload lacking pushToken calls nothing; 5 calls
                                    // onErrorReceived(5, msg).
                                    if (0 == code1 && ObjectUtils.isNotNull(payloadBundle)) {
                                        //返回请求授权token结果
                                        if (payloadBundle.containsKey("pushToken")) {
                                            String token = payloadBundle.getString("pushToken", "");
                                            if (!TextUtils.isEmpty(token)) {
                                                // Saved before notifying, so anything that reads
                                                // TokenStore from the callback, such as a later
                                                // setPushEnabled, sees the new token.
                                                TokenStore.saveToken(token);
                                                HonorPushClient.getInstance().onTokenReceived(token);
                                            }
                                            Logger.getInstance().debug("pushToken:"
                                                    + (TextUtils.isEmpty(token) ? "empty" : "received"));
                                        }
                                    } else {
                                        HonorPushClient.getInstance().onErrorReceived(code1, msg1);
                                    }
                                }
                            }
                        } else {
                            Logger.getInstance().debug("createFromParcel null");
                        }
                        return true;
                    default: {
                        try {
                            // A RemoteException from the default handler is wrapped, then caught
                            // by the outer catch, which logs it and returns true.
                            return super.onTransact(code, data, reply, flags);
                        } catch (RemoteException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.getInstance().debug(th);
            }
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
