/*
 * Requests a push token and toggles notifications by calling the service bound by the action
 * "com.huawei.hms.core.aidlservice" in package "com.huawei.hwid" over AIDL. Each request packs a
 * JSON header and a JSON body into a Bundle inside a HuaweiRequest and sends it one-way with a
 * shared callback stub. Replies arrive later on IAIDLCallbackImpl, which calls notifyCallback to
 * reach the IPushHuaweiCallback stored by init. The first connection that delivers a binder is
 * cached in aidlInvoke, and later requests reuse it without binding again.
 */
package com.mob.pushsdk.huawei;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.mob.MobSDK;
import com.mob.pushsdk.huawei.aidl.IAIDLCallback;
import com.mob.pushsdk.huawei.aidl.IAIDLCallbackImpl;
import com.mob.pushsdk.huawei.aidl.IAIDLInvoke;
import com.mob.pushsdk.huawei.util.AaidProvider;
import com.mob.pushsdk.huawei.util.HuaweiLogger;
import com.mob.pushsdk.huawei.util.HuaweiRequest;
import com.mob.pushsdk.huawei.util.HuaweiUtils;
import com.mob.pushsdk.huawei.util.TransactionIds;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;

import java.util.HashMap;

public class PushHuaweiClient {

    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static PushHuaweiClient instance;
    private String appId;
    private final Hashon hashon = new Hashon();
    /**
     * Volatile because it is written in onServiceConnected on the main thread and read by
     * sendRequest on whichever thread calls it.
     */
    private volatile IAIDLInvoke aidlInvoke;
    /**
     * The connection that owns the cached binder; any other connection is unbound right after it
     * sends its request.
     */
    private ServiceConnection boundConnection;
    private IAIDLCallback.Stub callbackStub;
    private IPushHuaweiCallback callback;

    public static PushHuaweiClient getInstance() {
        if (instance == null) {
            instance = new PushHuaweiClient();
        }
        return instance;
    }

    public void init(String appid, IPushHuaweiCallback callback) {
        try {
            // Every "appid=" occurrence is removed: "appid=10086" becomes "10086", while "10086"
            // is kept as it is.
            if (appid.startsWith("appid=")) {
                appId = appid.replace("appid=", "");
            } else {
                appId = appid;
            }
            // Stored before the token request so that the asynchronous reply can reach it.
            this.callback = callback;
            requestToken();
        } catch (Throwable e) {
            HuaweiLogger.getInstance().warn(e);
        }
    }

    /**
     * Hashon serializes this map into the JSON body string of the push.gettoken request.
     */
    private void requestToken() {
        try {
            HashMap<String, Object> bodyMap = new HashMap<String, Object>();
            bodyMap.put("aaid", AaidProvider.getAaid());
            bodyMap.put("app_id", appId);
            bodyMap.put("firstTime", false);
            bodyMap.put("isFastApp", false);
            bodyMap.put("isMultiSender", false);
            bodyMap.put("packageName", DH.SyncMtd.getPackageName());
            bodyMap.put("scope", "HCM");
            sendRequest("push.gettoken", hashon.fromHashMap(bodyMap));
        } catch (Throwable t) {
            HuaweiLogger.getInstance().warn(t);
        }
    }

    public void setPushEnabled(boolean enabled) {
        try {
            HashMap<String, Object> bodyMap = new HashMap<String, Object>();
            bodyMap.put("enable", enabled);
            bodyMap.put("packageName", DH.SyncMtd.getPackageName());
            sendRequest("push.setNotifyFlag", hashon.fromHashMap(bodyMap));
        } catch (Throwable t) {
            HuaweiLogger.getInstance().warn(t);
        }
    }

    private HashMap<String, Object> buildHeader(String apiName) {
        HashMap<String, Object> headerMap = new HashMap<String, Object>();
        headerMap.put("version", "4.0");
        headerMap.put("srv_name", "push");
        headerMap.put("api_name", apiName);

        // The app id gets a trailing bar, so "10086" is sent as "10086|". Before init it is sent
        // as "null|".
        headerMap.put("app_id", appId + "|");
        headerMap.put("pkg_name", DH.SyncMtd.getPackageName());
        headerMap.put("sdk_version", 61100302);
        headerMap.put("kitSdkVersion", 61200300);
        headerMap.put("apiLevel", 1);
        headerMap.put("transaction_id", TransactionIds.create(appId, apiName));
        return headerMap;
    }

    private void sendRequest(final String api, String bodyStr) {
        try {
            HashMap<String, Object> headerMap = buildHeader(api);
            final HuaweiRequest request = new HuaweiRequest(api, 1);
            Bundle connectInfoBundle = new Bundle();
            connectInfoBundle.putString("jsonHeader", hashon.fromHashMap(headerMap));
            connectInfoBundle.putString("jsonObject", bodyStr);
            request.setBody(connectInfoBundle);
            // One callback stub is created once and shared by every request, so all replies arrive
            // in the same onResult.
            if (HuaweiUtils.isNull(callbackStub)) {
                callbackStub = new IAIDLCallbackImpl();
            }
            // With a cached binder, the request is sent at once as a one-way call.
            if (HuaweiUtils.isNotNull(aidlInvoke)) {
                aidlInvoke.invokeWithCallback(request, callbackStub);
            } else {
                // Without a cached binder, each call binds again, so several requests made before
                // the first connection arrives each open their own connection.
                Intent service = new Intent("com.huawei.hms.core.aidlservice");
                service.setPackage("com.huawei.hwid");
                final ServiceConnection connection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        try {
                            IAIDLInvoke invoke = IAIDLInvoke.Stub.asInterface(binder);
                            // The first connection to arrive claims the cache. For example, if
                            // requests A and B both bind and A connects first, A's binder is
                            // cached, while B still sends its own request and then unbinds itself.
                            if (boundConnection == null || boundConnection == this) {
                                boundConnection = this;
                                PushHuaweiClient.this.aidlInvoke = invoke;
                            }
                            if (HuaweiUtils.isNotNull(invoke)) {
                                invoke.invokeWithCallback(request, callbackStub);
                            }
                            if (boundConnection != this) {
                                MobSDK.getContext().unbindService(this);
                            }
                        } catch (Throwable t) {
                            HuaweiLogger.getInstance().error(t);
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                // The request is sent only from onServiceConnected, so nothing is sent until the
                // binding completes.
                MobSDK.getContext().bindService(service, connection, Context.BIND_AUTO_CREATE);
            }
        } catch (Throwable t) {
            HuaweiLogger.getInstance().error(t);
        }
    }

    /**
     * type 1为token通知，3为onError
     */
    public void notifyCallback(int type, Object data) {
        try {
            // Type 1 delivers a token to onNewToken and type 3 delivers an error to onError; any
            // other type, or a missing callback, does nothing. A data value that is not a String
            // fails the cast and is only logged.
            if (HuaweiUtils.isNotNull(callback)) {
                if (1 == type) {
                    callback.onNewToken((String) data);
                } else if (3 == type) {
                    callback.onError((String) data);
                }
            }
        } catch (Throwable t) {
            HuaweiLogger.getInstance().error(t);
        }

    }


}
