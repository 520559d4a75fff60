/*
 * Binder interface for calling the push service. asInterface wraps a remote binder in Proxy, which
 * writes the interface token, a presence flag and the HuaweiRequest into a Parcel. It sends invoke
 * as synchronous transaction 1, which waits for a reply, and invokeWithCallback as one-way
 * transaction 2, which also carries the callback binder. Stub.onTransact reads transactions in the
 * same layout on the receiving side.
 */
package com.mob.pushsdk.huawei.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mob.pushsdk.huawei.util.HuaweiLogger;
import com.mob.pushsdk.huawei.util.HuaweiRequest;

public interface IAIDLInvoke extends IInterface {
    void invoke(HuaweiRequest request) throws RemoteException;

    void invokeWithCallback(HuaweiRequest request, IAIDLCallback callback) throws RemoteException;

    public abstract static class Stub extends Binder implements
            IAIDLInvoke {

        /**
         * Fallback used by Proxy when transact returns false; it is null unless sDefaultImpl has
         * been set.
         */
        public static IAIDLInvoke getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                // Codes handled here: 1598968902 (IBinder.INTERFACE_TRANSACTION) returns the
                // descriptor, 1 is invoke, 2 is invokeWithCallback, and any other code goes to
                // Binder.
                if (code != 1598968902) {
                    if (code != 1) {
                        if (code != 2) {
                            return super.onTransact(code, data, reply, flags);
                        } else {
                            data.enforceInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
                            HuaweiRequest request;
                            // The presence flag is read before the request, matching the order the
                            // Proxy wrote them in.
                            if (data.readInt() != 0) {
                                request = HuaweiRequest.CREATOR.createFromParcel(data);
                            } else {
                                request = null;
                            }
                            return true;
                        }
                    } else {
                        data.enforceInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
                        HuaweiRequest request;
                        if (data.readInt() != 0) {
                            request = HuaweiRequest.CREATOR.createFromParcel(data);
                        } else {
                            request = null;
                        }

                        this.invoke(request);
                        // Writing no exception lets Proxy.invoke's readException return normally.
                        reply.writeNoException();
                        return true;
                    }
                } else {
                    reply.writeString("com.huawei.hms.core.aidl.IAIDLInvoke");
                    return true;
                }
            } catch (Throwable e) {
                HuaweiLogger.getInstance().error(e);
            }
            return true;
        }

        /**
         * A null binder gives null. A binder that has a local IAIDLInvoke registered under this
         * descriptor is returned directly, and any other binder is wrapped in a new Proxy.
         */
        public static IAIDLInvoke asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
                return iin != null && iin instanceof IAIDLInvoke ? (IAIDLInvoke) iin : new Stub.Proxy(binder);
            }
        }

        public static class Proxy implements IAIDLInvoke {
            /**
             * The remote side of the connection; every call is sent through its transact.
             */
            private IBinder remote;
            public static IAIDLInvoke sDefaultImpl;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void invokeWithCallback(HuaweiRequest request, IAIDLCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    // The token must come first because the receiving side checks it with
                    // enforceInterface before reading anything else.
                    data.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLInvoke");
                    // Writes 1 followed by the parcelled request, or 0 alone for null; the reader
                    // relies on exactly this order.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The callback's binder travels with the request, so the service can later
                    // call IAIDLCallback transaction 1 on it.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply Parcel and the call
                    // returns without waiting for the service.
                    boolean status = this.remote.transact(2, data, null, 1);
                    // A false result means the remote did not handle the code, and in that case
                    // the default implementation is tried if one is set.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().invokeWithCallback(request, callback);
                    }
                } catch (Throwable e) {
                    // Errors here are logged rather than thrown, unlike invoke, which lets them
                    // propagate.
                    HuaweiLogger.getInstance().error(e);
                } finally {
                    data.recycle();
                }

            }

            public void invoke(HuaweiRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLInvoke");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 0 makes the call synchronous, so the caller blocks until the service
                    // returns.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().invoke(request);
                    } else {
                        // Rethrows any exception the service wrote into the reply.
                        reply.readException();
                    }
                } finally {
                    // Both Parcels are recycled even when an exception propagates to the caller.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
