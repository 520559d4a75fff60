/*
 * Connects the app to a system push service over Binder and relays its results. requestToken and
 * setPushEnabled build a request whose header carries the app identity from buildRequestBundle and
 * pass it to sendMessage. sendMessage binds the service once and afterwards invokes it through the
 * cached proxy. The service answers through IPushCallback.Stub, which calls onTokenReceived or
 * onErrorReceived. onTokenReceived notifies the stored callback and then sends the enable or
 * disable requests parked while no token was stored. isSupported separately blocks its caller
 * until package queries report whether the service exists and its app is enabled.
 */
package com.mob.pushsdk.honor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.honor.aidl.IPushCallback;
import com.mob.pushsdk.honor.aidl.IPushInvoke;
import com.mob.pushsdk.honor.utils.AppInfo;
import com.mob.pushsdk.honor.utils.Logger;
import com.mob.pushsdk.honor.utils.ObjectUtils;
import com.mob.pushsdk.honor.utils.TokenStore;
import com.mob.pushsdk.honor.base.HonorPushBundle;
import com.mob.tools.utils.DH;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

public class HonorPushClient {

    /**
     * Shared instance reached by PushHonor and by the Binder callback; created on the first
     * getInstance call and never replaced afterwards.
     */
    private static HonorPushClient instance;
    /**
     * Enable or disable requests made while TokenStore held no token, flushed by onTokenReceived.
     * HonorPushBundle does not override equals, so two stopPush calls queue two separate entries,
     * and both are sent later in no fixed order.
     */
    private final Set<HonorPushBundle> pendingMessages = new CopyOnWriteArraySet<HonorPushBundle>();
    /**
     * Callback from the latest requestToken call; it also receives replies to earlier requests,
     * and while it is null, results are only stored and logged.
     */
    private IPushHonorCallback callback;
    /**
     * Null until onServiceConnected sets it; once set, sendMessage skips binding and invokes it
     * directly. Both places access it while holding the instance lock.
     */
    private volatile IPushInvoke.InvokeStub.Proxy invokeProxy;
    /**
     * Created on the first send and reused, so every request hands the service the same callback
     * binder.
     */
    private IPushCallback.Stub callbackStub;
    /**
     * True while a bind is in progress; bundles sent meanwhile wait in bindWaiting until
     * onServiceConnected.
     */
    private boolean bindingService;
    /**
     * Appended in sendMessage and drained in onServiceConnected, both holding the instance lock,
     * so no bundle can be added between the drain and the clear.
     */
    private final List<HonorPushBundle> bindWaiting = new ArrayList<HonorPushBundle>();

    public static HonorPushClient getInstance() {
        if (null == instance) {
            instance = new HonorPushClient();
        }
        return instance;
    }

    /**
     * 获取token
     * @param callback 结果回调
     */
    public void requestToken(IPushHonorCallback callback) {
        // Stored before sending; the reply arrives later through IPushCallback.Stub and goes to
        // whichever callback is stored at that moment.
        this.callback = callback;
        Bundle bundle = buildRequestBundle();
        //请求消息体为空
        Bundle payloadBundle = new Bundle();
        // Token requests are sent at once, whether or not a token is already stored, unlike
        // setPushEnabled.
        HonorPushBundle pushBundle = new HonorPushBundle("up_msg_request_push_token",
                bundle, payloadBundle);
        sendMessage(pushBundle);
    }

    /**
     * 是否开启或关闭荣耀推送
     * @param isEnabled boolean 是否开启或关闭荣耀推送
     */
    public void setPushEnabled(boolean isEnabled) {
        String action = isEnabled ? "up_msg_turn_on_push" :
                "up_msg_turn_off_push";
        Bundle bundle = buildRequestBundle();
        //请求消息体为空
        Bundle payloadBundle = new Bundle();
        HonorPushBundle pushBundle = new HonorPushBundle(action, bundle, payloadBundle);
        //如果获取到token则直接执行开启或关闭否则等待获取
        String token = TokenStore.getToken();
        // With no stored token the request is parked. For example, stopPush right after install
        // queues a turn-off request that goes out only after the first token reply. Its header was
        // built above, so it still carries the empty pushToken read at that time. getToken also
        // returns empty on a storage error, which parks the request too.
        if (TextUtils.isEmpty(token)) {
            pendingMessages.add(pushBundle);
        } else {
            sendMessage(pushBundle);
        }
    }

    /**
     * 发送推送消息
     * @param bundle 待发送的消息
     */
    private synchronized void sendMessage(final HonorPushBundle bundle) {
        try {
            if (ObjectUtils.isNull(callbackStub)) {
                //用于接收荣耀推送结果
                callbackStub = new IPushCallback.Stub();
            }
            //如果为null,则绑定荣耀推送service以获取对应的binder对象，后面直接获取，不需要再绑定一次
            if (ObjectUtils.isNull(invokeProxy)) {
                // A bind is already in flight, so the bundle waits and is sent after the one that
                // started the bind.
                if (bindingService) {
                    bindWaiting.add(bundle);
                    return;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("android",
                        "com.hihonor.android.pushagentproxy.HiPushService"));
                // bindService returns whether binding started, and that result becomes the flag,
                // so a refused bind leaves it false and the next call tries binding again.
                bindingService = MobSDK.getContext().bindService(intent, new ServiceConnection() {
                    /**
                     * 连接成功回调
                     * @param name ComponentName
                     * @param service IBinder
                     */
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        Logger.getInstance().debug("onServiceConnected");
                        if (ObjectUtils.isNotNull(service)) {
                            synchronized (HonorPushClient.this) {
                                // The bundle that started the bind goes first, then queued bundles
                                // in arrival order; clearing afterwards keeps them from being sent
                                // twice. bindingService stays true, which no longer matters
                                // because sendMessage checks invokeProxy first.
                                invokeProxy = new IPushInvoke.InvokeStub.Proxy(service);
                                invokeProxy.invoke(bundle, callbackStub);
                                for (HonorPushBundle waiting : bindWaiting) {
                                    invokeProxy.invoke(waiting, callbackStub);
                                }
                                bindWaiting.clear();
                            }
                        } else {
                            Logger.getInstance().debug("IBinder null");
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        Logger.getInstance().debug("onServiceDisconnected");
                    }
                }, Context.BIND_AUTO_CREATE);
            } else {
                //服务已经绑定可以直接发送消息
                invokeProxy.invoke(bundle, callbackStub);
            }
        } catch (Throwable th) {
            // Any failure, including a Binder error from invoke, is logged and not reported to the
            // caller or the callback.
            Logger.getInstance().debug(th);
        }
    }

    /**
     * 构建请求bundle
     * @return Bundle
     */
    private Bundle buildRequestBundle() {
        // These header fields identify the app to the service. appId and certFingerprint can be
        // null or empty when metadata or signatures are missing, and putString stores them as they
        // are. pushToken is empty before the first token is saved, and the AAID is created and
        // persisted on the first call.
        String packageName = DH.SyncMtd.getPackageName();
        String certFingerprint = AppInfo.getCertFingerprint(packageName);

        Bundle bundle = new Bundle();
        bundle.putString("AAID", TokenStore.getAaid());
        bundle.putString("appId", AppInfo.getAppId());
        bundle.putString("certificateFingerprint",
                certFingerprint);
        bundle.putString("packageName",
                MobSDK.getContext().getPackageName());
        bundle.putString("pushToken", TokenStore.getToken());
        bundle.putInt("sdkVersion",
                80012307);
        return bundle;
    }

    /**
     * 当接收到token时调用
     * @param token String
     */
    public void onTokenReceived(String token) {
        // The callback is skipped when none is stored or the token is empty, but the flush of
        // parked requests below still runs.
        try {
            //调用接口回调
            if (ObjectUtils.isNotNull(callback) && !TextUtils.isEmpty(token)) {
                callback.onNewToken(token);
            }
            //获取token后检测是否存在其他未完成请求
            try {
                if (!ObjectUtils.isEmpty(pendingMessages)) {
                    Logger.getInstance().debug("afterGetToken:" + pendingMessages.size());
                    // Iterates a copy and removes each entry after one sendMessage call. A bundle
                    // leaves this set once it is handed to sendMessage, whether it was invoked at
                    // once or queued behind a pending bind.
                    Set<HonorPushBundle> visitSet = new HashSet<>(pendingMessages);
                    for (HonorPushBundle bundle : visitSet) {
                        sendMessage(bundle);
                        pendingMessages.remove(bundle);
                    }
                }
            } catch (Throwable t) {
                Logger.getInstance().debug(t);
            }
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
        }
    }

    /**
     * Called by IPushCallback.Stub for any nonzero status, or for status 0 without a payload.
     * Errors with a null or empty message never reach the callback.
     */
    public void onErrorReceived(int code, String msg) {
        try {
            //调用接口回调
            if (ObjectUtils.isNotNull(callback) && !TextUtils.isEmpty(msg)) {
                callback.onError(code, msg);
            }
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
        }
    }

    /**
     * 是否包含荣耀推送应用
     * @return true表示包含，false表示不包含
     */
    public boolean isSupported() {
        // One-element array so the nested responders can write the result; it stays false unless
        // some reply reports an enabled app.
        final boolean[] isFind = {false};
        try {
            // Relative path, resolved against the process working directory. An absent file
            // answers false without querying packages, but a check that throws falls through to
            // the query.
            File file = new File("system/framework/hipush.jar");
            if (!file.exists()) {
                Logger.getInstance().debug("hipush.jar is not exit");
                return false;
            }
        } catch (Throwable t) {
            Logger.getInstance().debug(t);
        }
        // Blocks the calling thread until the responder below counts down. await has no timeout,
        // so a responder that never runs leaves the caller waiting.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("android",
                    "com.hihonor.android.pushagentproxy.HiPushService"));

            DH.requester(MobSDK.getContext())
                    //查询是否有满足条件的推送服务
                    .queryIntentServices(intent, PackageManager.GET_META_DATA)
                    .getPInfo(DH.SyncMtd.getPackageName(), 0)
                    .request(new DH.DHResponder() {
                @Override
                public void onResponse(final DH.DHResponse response) {
                    try {
                        List<ResolveInfo> resolveInfoList = null;
                        resolveInfoList = response.queryIntentServices();
                        if (!ObjectUtils.isEmpty(resolveInfoList)) {
                            // One count per matching service, so this responder waits for every
                            // per-package reply before releasing the outer latch. Each reply
                            // overwrites isFind[0], so with two matches the result is the enabled
                            // flag of whichever reply arrives last.
                            final CountDownLatch countDownLatchSub =
                                    new CountDownLatch(resolveInfoList.size());
                            for (ResolveInfo info : resolveInfoList) {
                                //检查找出来的应用是否已启用
                                DH.requester(MobSDK.getContext())
                                        .getAInfoForPkg(info.serviceInfo.applicationInfo
                                                .packageName, 0)
                                        .request(new DH.DHResponder() {
                                    @Override
                                    public void onResponse(final DH.DHResponse response1) {
                                        try {
                                            ApplicationInfo applicationInfo =
                                                    response1.getAInfoForPkg();
                                            // If the lookup throws or returns null, the error is
                                            // logged and isFind keeps its previous value.
                                            isFind[0] = applicationInfo.enabled;
                                        } catch (Throwable t) {
                                            Logger.getInstance().debug(t);
                                        }
                                        try {
                                            countDownLatchSub.countDown();
                                        } catch (Throwable t) {
                                            Logger.getInstance().debug(t);
                                        }
                                    }
                                });
                            }
                            //等待执行结束
                            try {
                                countDownLatchSub.await();
                            } catch (Throwable t) {
                                Logger.getInstance().debug(t);
                            }
                        }
                    } catch (Throwable t) {
                        Logger.getInstance().debug(t);
                    } finally {
                        try {
                            // Counted down in finally so the caller's await ends even when the
                            // query or the inner wait fails.
                            countDownLatch.countDown();
                        } catch (Throwable t) {
                            Logger.getInstance().debug(t);
                        }
                    }
                }
            });
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
            // request itself threw, so no responder will count down; the latch is released here so
            // the await below does not block.
            countDownLatch.countDown();
        }
        //等待执行结束
        try {
            countDownLatch.await();
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
        }
        //荣耀推送应用是否已启用
        return isFind[0];
    }
}
