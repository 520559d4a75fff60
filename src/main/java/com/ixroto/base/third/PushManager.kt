/*
 * Chooses between Firebase Cloud Messaging and MobPush for push delivery, with checkGoogleChannel
 * as the switch that most public methods consult. As shown, it returns true. So init creates the
 * notification channels and fetches the FCM token, parseData reads FCM extras, and the MobPush
 * methods guarded by the check return without acting. On the MobPush side, submitPolicyGrant
 * submits the privacy grant before it enables badges and fetches ids. Pushes for the device in
 * nowOpenDid are shown locally instead of being distributed.
 */
package com.ixroto.base.third

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.mob.pushsdk.MobPushUtils
import androidx.core.app.NotificationCompat
import com.ixroto.base.app.App
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.data.sp.push.PushInfoSp
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toEtypeName
import com.ixroto.base.extra.toObject
import com.ixroto.base.push.PushDistributeManager
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

object PushManager {

    /**
     * Did of the device whose screen is open, set by callers and empty until then. A MobPush
     * notify for this did goes to showOpenedNotify rather than PushDistributeManager.
     */
    var nowOpenDid = ""

    fun init(context: Context) {
        // The channels are created before the token fetch; FcmService later posts its
        // notifications to "acebell001".
        if (checkGoogleChannel()) {
            buildChannel(context)
            getFcmToken()
        } else {
            MobSDK.init(context)
        }
    }

    fun restart() {
        if (checkGoogleChannel()) return
        MobPush.restartPush()
    }

    fun deleteAlias() {
        if (checkGoogleChannel()) return
        MobPush.deleteAlias()
    }

    fun stopPush() {
        if (checkGoogleChannel()) return
        MobPush.stopPush()
    }


    /**
     * This method has no channel check, so it calls MobPush even when the Google channel is
     * selected.
     */
    fun clearLocalNotifications() {
        MobPush.clearAllNotification()
    }

    fun setAlias(alias: String) {
        if (checkGoogleChannel()) return
        MobPush.setAlias(alias)
    }

    fun parseData(intent: Intent): JSONArray {
        // Both branches return a JSONArray of push fields; the FCM branch holds exactly one
        // object.
        return if (checkGoogleChannel()) {
            parseGooglePush(intent)
        } else {
            MobPushUtils.parseMainPluginPushIntent(intent)
        }
    }

    private fun getRegistrationId() {
        if (checkGoogleChannel()) return
        //获取推送渠道的id
        MobPush.getRegistrationId { p0 ->
            p0.apply {
                LogUtils.e("MobPush:${this}")
                PushInfoSp.setRegisterId(this)
            }

        }
        //获取设备的令牌
        MobPush.getDeviceToken { s ->
            "MobPushToken:${s}".apply {
                LogUtils.e(this)
                PushInfoSp.setPushToken(s)
            }

        }
    }


    /**
     * 同意隐私协议后调用
     */
    fun submitPolicyGrant(success: Boolean) {
        // The grant reaches MobSDK before badges are enabled and before getRegistrationId asks for
        // ids, which runs last.
        if (checkGoogleChannel()) return
        //移动推送隐私声明提交
        MobSDK.submitPolicyGrantResult(success)
        //显示角标
        MobPush.setShowBadge(true)
        //获取推送id
        getRegistrationId()
    }


    fun addPushReceiver(notificationManager: NotificationManager) {
        if (checkGoogleChannel()) return
        MobPush.addPushReceiver(object : MobPushReceiver {
            override fun onAliasCallback(p0: Context?, p1: String?, p2: Int, p3: Int) {
            }

            override fun onCustomMessageReceive(p0: Context?, p1: MobPushCustomMessage?) {
            }

            override fun onNotifyMessageReceive(
                p0: Context?, notifyMessage: MobPushNotifyMessage?
            ) {
                LogUtils.e("MobPush:推送过来了" + notifyMessage?.toString())
                // The "pushData" extra is JSON read into PushNotify. A null message or a missing
                // extra leaves data null, and the push is then ignored.
                val data = notifyMessage?.extrasMap?.get("pushData")?.toObject(PushNotify::class.java)
                data?.apply {
                    //当前打开的设备的推送单独处理
                    if (this.did == nowOpenDid) {
                        // GlobalScope.launch shows the notification from a coroutine on the
                        // default dispatcher, outside the receiver callback; showOpenedNotify
                        // reads pushData from the message again.
                        GlobalScope.launch {
                            notifyMessage?.let { showOpenedNotify(it, notificationManager) }
                        }
                    } else {
                        PushDistributeManager.distribute(this,false)
                    }
                }
            }

            override fun onNotifyMessageOpenedReceive(
                p0: Context?,
                notifyMessage: MobPushNotifyMessage?
            ) {
                LogUtils.e("MobPush:点击打开了推送")
            }

            override fun onTagsCallback(p0: Context?, p1: Array<out String>?, p2: Int, p3: Int) {
            }

        })
    }

    fun checkNotificationsEnabled(checkCallBack: (Boolean) -> Unit) {
        if (checkGoogleChannel()) return
        // On the Google channel the method returns before this point, so checkCallBack is never
        // called and a caller waiting on it gets no answer.
        MobPush.isNotificationsEnabled {
            checkCallBack.invoke(it)
        }
    }

    private fun getFcmToken() {
        // The fetch is asynchronous. A failed task is logged and leaves the stored token
        // unchanged; FcmService.onNewToken handles tokens issued later.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.e((("FCM:token获取失败:${task.exception}")))
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            LogUtils.e(("FCM:token:$token"))
            PushInfoSp.setPushToken(token)
        })
    }

    /**
     * A push for the device that is open right now is not distributed: it only shows as a
     * notification, on the channel with the default sound.
     */
    private fun showOpenedNotify(message: MobPushNotifyMessage, manager: NotificationManager) {
        val context = App.app
        // Nothing is posted when pushData is missing from the extras.
        val data = message.extrasMap["pushData"]?.toObject(PushNotify::class.java) ?: return
        val notification = NotificationCompat.Builder(context, "acebell002")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(data.devName + data.messageType.safeToInt().toEtypeName(context))
            .setAutoCancel(true)
            .build()
        // Keyed by did.hashCode(), so a new push for the same device replaces the previous
        // notification instead of stacking.
        manager.notify(data.did.hashCode(), notification)
    }

    private fun buildChannel(context: Context) {
        //判断系统android版本是否大于8.0
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; below that nothing is created, and NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建一个渠道，并设置渠道的ID、name、以及优先级
            val notificationChannel = NotificationChannel(
                "acebell001", "acebell_Channel", NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                // The sound set below plays R.raw.calling_start. Once a channel id is registered,
                // later creates with that id keep the first sound and vibration, so changing them
                // needs a new id.
                enableVibration(true)
                // setAllowBubbles exists only from API 29, which is why it has its own inner
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setAllowBubbles(true) //允许弹出悬浮的消息气泡
                }
                //设置提示声音
                setSound(
                    Uri.parse(
                        "android.resource://" + context.packageName + "/" + R.raw.calling_start
                    ), Notification.AUDIO_ATTRIBUTES_DEFAULT
                )
            }
            //向系统注册channel
            manager.createNotificationChannel(notificationChannel)

            // This second channel has the same importance and vibration but no custom sound;
            // showOpenedNotify posts to it.
            val notificationChannel2 = NotificationChannel(
                "acebell002", "acebell_Channel2", NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setAllowBubbles(true) //允许弹出悬浮的消息气泡
                }
            }
            //向系统注册channel
            manager.createNotificationChannel(notificationChannel2)
        }
    }

    /**
     * FCM解析推送
     */
    private fun parseGooglePush(intent: Intent): JSONArray {
        val extras = intent.extras
        val keySet = extras?.keySet()
        val jsonArray=JSONArray()
        val json=JSONObject()
        // Keys absent from the extras are left out of the JSON, but jump_type is always there ("" when
        // absent); with no extras the array holds one object with an empty jump_type.
        if (keySet?.contains("did") == true)json.put("did",extras?.getString("did"))
        // getString yields null when a key holds a non-String value, and putting null removes the
        // key, so such a field is left out as well.
        if (keySet?.contains("mesg_type") == true)json.put("mesg_type",extras?.getString("mesg_type"))
        if(keySet?.contains("dev_name") == true)json.put(
            "dev_name",
            extras?.getString("dev_name")
        )
        if(keySet?.contains("dev_type") == true)json.put(
            "dev_type",
            extras?.getString("dev_type")
        )
        if(keySet?.contains("dsIndex") == true)json.put("dsIndex",extras?.getString("dsIndex"))
        json.put("jump_type", extras?.getString("jump_type") ?: "")
        // The object is put at index 0 of a new array, so the result holds exactly one element.
        jsonArray.put(0,json)
        return jsonArray
    }

    fun checkGoogleChannel(): Boolean {
        // The value is fixed at true, so every caller takes the FCM path.
        return true
    }
}
