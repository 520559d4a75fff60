// Stand-in for MobPush (push service: plain, no network). It gives this install a registration id
// and device token (random, kept in SharedPreferences), keeps the alias, the on/off state and the
// receivers (told about alias changes), reads the notification switch from Android and clears the
// app's notifications through NotificationManager. No message ever arrives from a server.
package com.mob.pushsdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobPush {
    private static final String PREFS = "mob_push";
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static volatile String alias = "";
    private static volatile boolean stopped;
    private static volatile boolean showBadge;
    private static String memoryRegistrationId;
    private static String memoryDeviceToken;

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        callback.onCallback(storedId("registration_id"));
    }

    public static void getDeviceToken(MobPushCallback<String> callback) {
        callback.onCallback(storedId("device_token"));
    }

    public static void setAlias(String alias) {
        MobPush.alias = alias == null ? "" : alias;
        for (MobPushReceiver receiver : receivers) {
            receiver.onAliasCallback(MobSDK.getContext(), MobPush.alias, 1, 0);
        }
    }

    public static void deleteAlias() {
        String old = alias;
        alias = "";
        for (MobPushReceiver receiver : receivers) {
            receiver.onAliasCallback(MobSDK.getContext(), old, 2, 0);
        }
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }

    public static void setShowBadge(boolean show) {
        showBadge = show;
    }

    public static void isNotificationsEnabled(MobPushCallback<Boolean> callback) {
        Context context = MobSDK.getContext();
        callback.onCallback(context != null && NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    public static void clearAllNotification() {
        Context context = MobSDK.getContext();
        if (context != null) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    /** A random id made once per install and kept; in memory only while MobSDK has no context. */
    private static synchronized String storedId(String key) {
        Context context = MobSDK.getContext();
        if (context == null) {
            if ("registration_id".equals(key)) {
                if (memoryRegistrationId == null) memoryRegistrationId = newId();
                return memoryRegistrationId;
            }
            if (memoryDeviceToken == null) memoryDeviceToken = newId();
            return memoryDeviceToken;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = newId();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
