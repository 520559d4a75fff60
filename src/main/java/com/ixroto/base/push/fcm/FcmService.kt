/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is logged and stored in
 * PushInfoSp. Each data message becomes a PushNotify that is handed to
 * PushDistributeManager.disIntent. The lambda given to disIntent builds a notification from the
 * Intent it receives, on channel "acebell001", using one random code as both the notification id
 * and the PendingIntent request code.
 */
package com.ixroto.base.push.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.data.sp.push.PushInfoSp
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.toEtypeName
import com.ixroto.base.push.PushDistributeManager
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R

import java.util.Random

class FcmService : FirebaseMessagingService() {

    /**
     * Gives a six-digit number: for nextInt 1234567, abs is 1234567, mod 900000 is 334567, and
     * adding 100000 gives 434567.
     */
    private fun getRoundCode() = Math.abs(Random().nextInt()) % 900000 + 100000

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.e("FCM:token:$token")
        // PushManager.getFcmToken writes the same store through setPushToken, so whichever path
        // runs last wins.
        PushInfoSp.setPushToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        ("FCM:message:" + message.data).apply {
            LogUtils.e(this)
        }
        val data = message.data
        // Only data payloads are handled, so a message with an empty data map shows nothing here;
        // any missing key becomes an empty field in PushNotify.
        if (data.isNotEmpty()) {
            val pushNotify = PushNotify(
                data["did"] ?: "",
                data["dsIndex"] ?: "",
                data["dev_name"] ?: "",
                data["dev_type"] ?: "",
                data["mesg_type"] ?: "",
                data["jump_type"] ?: ""
            )
            // Pushes with different codes get separate PendingIntents, so FLAG_UPDATE_CURRENT does
            // not rewrite the Intent behind an earlier notification still on screen.
            val id = getRoundCode()
            PushDistributeManager.disIntent(
                pushNotify, this
            ) { intent: Intent ->
                val appName = getString(R.string.app_name)
                val content =
                    pushNotify.devName + pushNotify.messageType.safeToInt().toEtypeName(this)
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // PushManager.buildChannel registers this channel id, and on API 26+ the channel
                // carries the custom sound.
                val notification = NotificationCompat.Builder(this, "acebell001")
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(appName)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            id,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    )

                //发送通知
                manager.notify(id, notification.build())
            }

        }
    }
}
