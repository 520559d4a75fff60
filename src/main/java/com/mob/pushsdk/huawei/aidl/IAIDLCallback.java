/*
 * Binder interface through which the push service returns results. Stub decodes incoming
 * transaction 1 into a HuaweiRequest and passes it to onResult.
 */
package com.mob.pushsdk.huawei.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mob.pushsdk.huawei.util.HuaweiLogger;
import com.mob.pushsdk.huawei.util.HuaweiRequest;

public interface IAIDLCallback extends IInterface {

    void onResult(HuaweiRequest respBody) throws RemoteException;


    public abstract static class Stub extends Binder implements IAIDLCallback {

        public Stub() {
            this.attachInterface(this, "com.huawei.hms.core.aidl.IAIDLCallback");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                // This value equals IBinder.INTERFACE_TRANSACTION; the reply carries the
                // descriptor so that callers can check the interface.
                if (code == 1598968902) {
                    reply.writeString("com.huawei.hms.core.aidl.IAIDLCallback");
                    return true;
                } else if (code == 1) {
                    data.enforceInterface("com.huawei.hms.core.aidl.IAIDLCallback");
                    HuaweiRequest respBody;
                    // A leading int of 0 marks a null request, and any other value means a
                    // parcelled HuaweiRequest follows.
                    if (0 != data.readInt()) {
                        respBody = HuaweiRequest.CREATOR.createFromParcel(data);
                    } else {
                        respBody = null;
                    }

                    this.onResult(respBody);
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable e) {
                HuaweiLogger.getInstance().error(e);
            }
            return true;
        }

        public IBinder asBinder() {
            return this;
        }


    }

}
