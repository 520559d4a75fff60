/*
 * Receives push broadcasts and turns them into callbacks on this receiver. onReceive checks the
 * intent and action, then hands "com.meizu.flyme.push.intent.MESSAGE" broadcasts to
 * MeizuTaskExecutor. There, dispatch branches on the "method" extra to the notification,
 * switch-status or register-status handlers. Each handler serializes an extra to a string with
 * Hashon and parses that string. The three public callbacks only log, and subclasses can override
 * them to react.
 */
package com.mob.pushsdk.meizu.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.pushsdk.meizu.utils.MeizuPushIdStore;
import com.mob.pushsdk.meizu.utils.MeizuPushLogger;
import com.mob.pushsdk.meizu.utils.MeizuPushValidator;
import com.mob.pushsdk.meizu.utils.MeizuTaskExecutor;
import com.mob.pushsdk.meizu.base.MessageData;
import com.mob.pushsdk.meizu.base.MzPushMessage;
import com.mob.pushsdk.meizu.base.RegisterStatus;
import com.mob.tools.utils.Hashon;

import org.json.JSONObject;

public class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null or invalid intent and an empty action are rejected together, so getAction is only
        // compared once it is known to be non-empty.
        if (MeizuPushValidator.isInvalidIntent(intent)
                || TextUtils.isEmpty(intent.getAction())) {
            MeizuPushLogger.getInstance().debug("no action");
            return;
        }
        MeizuPushLogger.getInstance().debug("MzPushMessageReceiver action:" + intent.getAction());
        if ("com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction())) {
            // Parsing runs inside the executor's Runnable. Any Throwable from dispatch is logged
            // there, so it never reaches the broadcast machinery.
            MeizuTaskExecutor.execute(new Runnable() {
                public void run() {
                    try {
                        dispatch(intent);
                    } catch (Throwable t) {
                        MeizuPushLogger.getInstance().debug(t);
                    }
                }
            });
        } else {
            MeizuPushLogger.getInstance().debug("no Match action");
        }
    }

    /**
     * Maps the "method" extra to a handler. A method value that matches none of the four names is
     * dropped without any log line.
     */
    private void dispatch(Intent intent) {
        // 方法名
        String mtd = intent.getStringExtra("method");
        MeizuPushLogger.getInstance().debug("method:" + mtd);
        if (!TextUtils.isEmpty(mtd)) {
            if ("notification_arrived".equals(mtd)) {
                // 通知到达
                MessageData messageData = readMessage(intent);
                // readMessage returns null on every failure path, so the callback fires only for a
                // message that parsed and passes MeizuPushValidator.
                if (MeizuPushValidator.isValid(messageData)) {
                    onNotificationArrived(
                            MzPushMessage.fromMessage(messageData));
                }
            } else if ("private".equals(mtd)) {
                // 通知被点击
                MessageData messageData = readMessage(intent);
                if (MeizuPushValidator.isValid(messageData)) {
                    onNotificationClicked(
                            MzPushMessage.fromMessage(messageData));
                }
            } else if ("push_status".equals(mtd)) {
                // 通知开关状态变化
                handlePushSwitchStatus(intent);
            } else if ("register_status".equals(mtd)) {
                // 通知注册状态
                handleRegisterStatus(intent);
            }
        } else {
            MeizuPushLogger.getInstance().debug("mtd null");
        }
    }

    /**
     * ParseMessage
     */
    private MessageData readMessage(Intent intent) {
        MessageData messageData = null;
        try {
            Bundle bundle = intent.getExtras();
            if (MeizuPushValidator.isValid(bundle)) {
                if (bundle.containsKey("pushMessage")) {
                    Object messageValue = bundle.get("pushMessage");
                    Hashon hashon = new Hashon();
                    String message = hashon.fromObject(messageValue);
                    if (TextUtils.isEmpty(message)) {
                        MeizuPushLogger.getInstance().info("getMessage fail, messageValue is empty");
                    } else {
                        messageData = MessageData.stringToMessageData(message);
                        if (MeizuPushValidator.isNull(messageData)) {
                            MeizuPushLogger.getInstance().info("getMessage fail, "
                                    + "messageData is null");
                        } else {
                            MeizuPushLogger.getInstance().info("getMessage success:"
                                    + messageData);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            MeizuPushLogger.getInstance().info("getMessage error, " + t);
        }
        return messageData;
    }

    /**
     * Reads the switch-status extra and logs the notification and pass-through flags. It does not
     * call any callback. A missing key or a non-boolean value throws JSONException, and the catch
     * below only logs it.
     */
    private void handlePushSwitchStatus(Intent intent) {
        try {
            Object serializableExtra = intent.getSerializableExtra("extra_app_push_switch_status");
            Hashon hashon = new Hashon();
            String message = hashon.fromObject(serializableExtra);
            if (TextUtils.isEmpty(message)) {
                MeizuPushLogger.getInstance().info("getMessage fail, messageValue is empty");
            } else {
                JSONObject jsonObject = new JSONObject(message);
                String pushId = jsonObject.getString("push_id");
                boolean isSwitchNotification = jsonObject.getBoolean("is_switch_notification");
                boolean isSwitchThrough = jsonObject.getBoolean("is_switch_through");
                MeizuPushLogger.getInstance().info("getMessage success, "
                        + "isSwitchNotification:" + isSwitchNotification
                        + ",isSwitchThrough" + isSwitchThrough);
            }
        } catch (Throwable t) {
            MeizuPushLogger.getInstance().info("getMessage error, " + t);
        }
    }

    /**
     * Builds a RegisterStatus from the register-status extra. Each field is copied only when its
     * key exists and is not JSON null, so absent keys leave the RegisterStatus defaults in place.
     */
    private void handleRegisterStatus(Intent intent) {
        try {
            Object serializableExtra = intent.getSerializableExtra("extra_app_push_register_status");
            Hashon hashon = new Hashon();
            String message = hashon.fromObject(serializableExtra);
            if (TextUtils.isEmpty(message)) {
                MeizuPushLogger.getInstance().info("getMessage fail, messageValue is empty");
                return;
            }
            JSONObject jsonObject = new JSONObject(message);
            RegisterStatus rs = new RegisterStatus();
            if (!jsonObject.isNull("app_id")) {
                String appId = jsonObject.getString("app_id");
                rs.setAppId(appId);
            }
            if (!jsonObject.isNull("code")) {
                String code = jsonObject.getString("code");
                rs.setCode(code);
            }
            if (!jsonObject.isNull("message")) {
                String mess = jsonObject.getString("message");
                rs.setMessage(mess);
            }
            // A non-empty pushId is stored through MeizuPushIdStore before the callback runs, so
            // the stored id is already set when onRegisterStatus executes. An empty pushId is
            // neither stored nor set on rs.
            if (!jsonObject.isNull("pushId")) {
                String pushId = jsonObject.getString("pushId");
                if (TextUtils.isEmpty(pushId)) {
                    MeizuPushLogger.getInstance().info("getMessage warn, pushId is empty");
                } else {
                    MeizuPushIdStore.save(pushId);
                    MeizuPushLogger.getInstance().info("getMessage warn success, pushId: " + pushId);
                    rs.setPushId(pushId);
                }
            }
            if (!jsonObject.isNull("expireTime")) {
                // getInt throws when expireTime cannot be read as an integer. The catch below then
                // skips onRegisterStatus for the whole message, even if the other fields were
                // already set.
                String expireTime = jsonObject.getInt("expireTime") + "";
                rs.setExpireTime(Integer.parseInt(expireTime));
            }
            // Only reached when every read succeeded. For example,
            // {"code":"200","pushId":"abc","expireTime":3600} stores "abc" and delivers rs with
            // code "200", pushId "abc" and expireTime 3600.
            onRegisterStatus(rs);
        } catch (Throwable t) {
            MeizuPushLogger.getInstance().info("getMessage error, " + t.getMessage());
        }
    }

    /**
     * Called from handleRegisterStatus on the executor path. The base version only logs.
     */
    public void onRegisterStatus(RegisterStatus registerStatus) {
        MeizuPushLogger.getInstance().info("onRegisterStatus, registerStatus: " + registerStatus);
    }

    /**
     * Called for the "private" method after a valid message was read. The base version only logs.
     */
    public void onNotificationClicked(MzPushMessage mzPushMessage) {
        MeizuPushLogger.getInstance().info("onNotificationClicked,  mzPushMessage: " + mzPushMessage);
    }

    /**
     * Called for the "notification_arrived" method after a valid message was read. The base
     * version only logs.
     */
    public void onNotificationArrived(MzPushMessage mzPushMessage) {
        MeizuPushLogger.getInstance().info("onNotificationArrived, mzPushMessage: " + mzPushMessage);
    }
}
