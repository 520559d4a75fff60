/*
 * Receives push events from another component, either as intents delivered to onStartCommand or as
 * Messages sent through the Messenger returned by onBind, and routes both into dispatchIntent. A
 * token event compares the new token with the one in TokenStore, saves it if it differs, and then
 * calls onNewToken. Any other event is treated as a data message: its "msg_content" bytes are
 * inflated, decoded as UTF-8 JSON, and the "data" field is wrapped together with "msg_id" in a
 * HonorPushDataMsg and passed to onMessageReceived. Both hooks are empty here and are meant to be
 * overridden, and both run on the main thread.
 */
package com.mob.pushsdk.honor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.mob.pushsdk.honor.utils.Logger;
import com.mob.pushsdk.honor.utils.ObjectUtils;
import com.mob.pushsdk.honor.utils.TokenStore;
import com.mob.pushsdk.honor.base.HonorPushDataMsg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;

public class HonorMessageService extends Service {

    // 接收组件消息
    public final Messenger messenger;
    /**
     * Bound on the main looper, so Messages from bound clients run on the same thread as
     * onStartCommand. Field initializers run before the constructor body, so this handler already
     * exists when the messenger wraps it.
     */
    public final IncomingHandler handler = new IncomingHandler(Looper.getMainLooper(), this);

    public HonorMessageService() {
        messenger = new Messenger(handler);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Logger.getInstance().info(
                "HonorMessageService " + "handle message for service.");
        // START_NOT_STICKY tells the system not to recreate the service with a null intent after
        // it is killed.
        dispatchIntent(intent);
        return START_NOT_STICKY;
    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Clients send a Message whose data Bundle holds the same extras a start intent would
        // carry, and IncomingHandler turns it back into an Intent.
        return messenger.getBinder();
    }

    /**
     * 分发intent信息
     *
     * @param intent intent信息
     */
    public final void dispatchIntent(Intent intent) {
        // Every Throwable is caught, so a null intent or a bad extra only produces an error log.
        try {
            String eventType = intent.getStringExtra("event_type");
            if (TextUtils.equals(eventType, "down_msg_receive_token")) {
                String token = intent.getStringExtra("push_token");
                String oldToken = TokenStore.getToken();
                // The token is saved only when it changed, but onNewToken is called either way,
                // even for an unchanged token.
                if (!oldToken.equals(token)) {
                    TokenStore.saveToken(token);
                }
                Logger.getInstance().info("HonorMessageService " + "onNewToken:" + token);
                onNewToken(token);
            } else {
                // Any event type other than the token event, including a missing one, is parsed as
                // a push data message.
                parseRemoteData(intent);
            }
            Logger.getInstance().info("HonorMessageService " + "dispatch message end.");
        } catch (Throwable e) {
            Logger.getInstance().error("HonorMessageService " + "dispatch message error. "
                    + e.getMessage());
        }
    }

    public final void parseRemoteData(Intent intent) {
        try {
            Logger.getInstance().info("HonorMessageService " + "parse remote data start.");
            if (!ObjectUtils.isNotNull(intent)) {
                return;
            }
            // msgId stays 0 when the extra is absent or reading it throws, so a message with no id
            // is still delivered with id 0.
            long msgId = 0;
            try {
                msgId = intent.getLongExtra("msg_id", 0);
            } catch (Throwable parserMsgId) {
                Logger.getInstance().debug("parserMsgId" + parserMsgId, new Object[0]);
            }
            byte[] zip = null;
            try {
                zip = intent.getByteArrayExtra("msg_content");
            } catch (Throwable parseMsgContent) {
                Logger.getInstance().debug("parseMsgContent" + parseMsgContent, new Object[0]);
            }
            String callbackData = null;
            // With no payload, callbackData stays null and nothing reaches onMessageReceived.
            if (zip == null || zip.length == 0) {
                Logger.getInstance().warn("DeflateUtil un zip data is empty");
            } else {
                ByteArrayOutputStream outputStream = null;
                InflaterInputStream inflaterInputStream = null;
                ByteArrayInputStream inputStream = null;
                try {
                    inputStream = new ByteArrayInputStream(zip);
                    // The default Inflater expects zlib-wrapped deflate data. The loop copies up
                    // to 256 bytes at a time until read reports end of stream.
                    inflaterInputStream = new InflaterInputStream(inputStream);
                    outputStream = new ByteArrayOutputStream();
                    int read = -1;
                    byte[] buffer = new byte[256];
                    while ((read = inflaterInputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                    callbackData = outputStream.toString("UTF-8");

                } catch (IOException ioE) {
                    Logger.getInstance().warn("DeflateUtil unZipString" + ioE);

                } finally {
                    // closeQuietly catches its own failures, so each of the three streams is still
                    // closed after an earlier one fails to close.
                    closeQuietly(inputStream);
                    closeQuietly(inflaterInputStream);
                    closeQuietly(outputStream);
                }
            }
            if (callbackData != null) {
                try {
                    // optString returns an empty string when "data" is missing, so a body such as
                    // {"other":1} returns here without a callback.
                    JSONObject bodyJson = new JSONObject(callbackData);
                    String data = bodyJson.optString("data");
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    HonorPushDataMsg pushMsg = new HonorPushDataMsg();
                    pushMsg.setMsgId(msgId);
                    pushMsg.setData(data);
                    onMessageReceived(pushMsg);
                } catch (Throwable throwable1) {
                    Logger.getInstance().debug(throwable1);
                }

            }
        } catch (Throwable e) {
            Logger.getInstance().error(e);
        }
    }

    /**
     * Any Exception thrown by close, including a NullPointerException for a null argument, is
     * logged at info level and swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            Logger.getInstance().info("DeflateUtil close" + e);
        }
    }

    /**
     * Static, and it holds the service only weakly, so queued Messages do not keep a destroyed
     * service alive.
     */
    public static class IncomingHandler extends Handler {

        public final WeakReference<HonorMessageService> serviceRef;

        public IncomingHandler(Looper looper, HonorMessageService service) {
            super(looper);
            serviceRef = new WeakReference<HonorMessageService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                HonorMessageService service = serviceRef.get();
                // Once the service has been garbage collected, the message is dropped.
                if (service == null) {
                    Logger.getInstance().warn("HonorMessageService " + "service is null for release");
                    return;
                }
                Logger.getInstance().info("HonorMessageService " + "handle message for broadcast.");
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // The Bundle is copied into a fresh Intent, so bound messages follow exactly
                    // the same parsing path as started intents.
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    service.dispatchIntent(intent);
                }
            } catch (Throwable throwable) {
                Logger.getInstance().error(throwable);
            }
        }

    }

    /**
     * 用户自定义处理push消息方法的接口
     *
     * @param msg 云端消息体
     */
    public void onMessageReceived(HonorPushDataMsg msg) {

    }

    /**
     * token刷新的接口
     *
     * @param token 刷新后的token
     */
    public void onNewToken(String token) {

    }
}
