/*
 * Client side of the push service interface: Proxy wraps the binder obtained in
 * HonorPushClient.sendMessage and writes one request per invoke call as transaction 1.
 */
package com.mob.pushsdk.honor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.mob.pushsdk.honor.utils.Logger;
import com.mob.pushsdk.honor.base.HonorPushBundle;

/** 向荣耀推送服务拉起接口 */
public interface IPushInvoke extends IInterface {

    abstract class InvokeStub extends Binder implements IPushInvoke {
        /**
         * 主动拉起荣耀推送的接口与代理
         */
        public static class Proxy implements IPushInvoke {
            /**
             * Binder received in onServiceConnected; every transaction goes through it.
             */
            public IBinder remote;


            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** 发消息通知 */
            public void invoke(HonorPushBundle pushBundle, IPushCallback pushCallback) {
                // Layout: interface token, presence flag 1, then name, header and payload in the
                // order HonorPushBundle.writeToParcel uses, then the callback binder the service
                // replies through. Flags 0 make transact wait for the reply.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.push.framework.aidl.IPushInvoke");
                    data.writeInt(1);
                    data.writeString(pushBundle.name);
                    data.writeBundle(pushBundle.header);
                    data.writeBundle(pushBundle.payload);
                    // Only IPushCallback.Stub is accepted; any other implementation throws
                    // ClassCastException, which is logged, and nothing is sent.
                    data.writeStrongBinder((pushCallback != null ? (IPushCallback.Stub) pushCallback :
                            null));
                    try {
                        remote.transact(1, data, reply, 0);
                    } catch (Throwable th) {
                        Logger.getInstance().debug(th);
                    }
                    // Rethrows an exception the service wrote into the reply; like transport
                    // errors it is only logged, and both parcels are recycled in finally.
                    reply.readException();
                } catch (Throwable th) {
                    Logger.getInstance().debug(th);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
