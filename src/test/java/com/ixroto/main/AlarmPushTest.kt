/*
 * Checks what an alarm push does in the app. When FcmService receives it for a camera in the
 * account, LiveActivity starts with that camera; for an unknown camera, a notification is posted
 * whose tap opens TabActivity. Launched through SplashActivity with the push as extras, the app
 * reaches TabActivity and, when a jump_type is given, LiveActivity. account logs in with the named
 * cameras and returns their dids once the device list holds them all.
 */
package com.ixroto.main

import host.Host
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ixroto.base.bean.PushNotify
import com.ixroto.base.push.fcm.FcmService
import com.ixroto.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AlarmPushTest : TabTestBase() {

    private fun push(did: String, name: String, jumpType: String?) = Bundle().apply {
        putString("did", did)
        putString("dsIndex", "0")
        putString("dev_name", name)
        putString("dev_type", "1")
        putString("mesg_type", "1")
        // With null, the jump_type key is left out of the bundle rather than set.
        jumpType?.let { putString("jump_type", it) }
    }

    private fun account(vararg names: String): List<String> {
        val tabs = logInWithCameras(*names)
        val list = tabs.deviceList()
        // Waits until the list holds exactly as many cameras as names; with no names it waits for
        // an empty list.
        until("cameras") { list.getMyDevList().size == names.size }
        return list.getMyDevList().map { it.did }
    }

    @Test
    fun aPushForAKnownCameraOpensItsLiveScreen() {
        val did = account("Door").single()
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(push(did, "Door", "2")))
        val live = Host.startedIntent("com.ixroto.live.LiveActivity")
        assertEquals(did, live.getParcelableExtra<com.ixroto.base.data.entity.DeviceInfo>("deviceInfo")?.did)
    }

    @Test
    fun aPushForAnUnknownCameraPostsANotificationThatOpensTheTabs() {
        account()
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // This id is not in the account, which was given no cameras.
        service.onMessageReceived(RemoteMessage(push("TEST-999999-ZZZZZ", "Shed", "2")))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        until("notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("acebell001", notification.channelId)
        assertTrue(shadowOf(notification).contentText.startsWith("Shed"))
        // savedIntent is the intent inside the notification's PendingIntent, which a tap would
        // send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.ixroto.main.TabActivity", tap.component?.className)
    }

    @Test
    fun aTappedPushReachesTheTabsAndThenTheCamera() {
        val did = account("Door").single()
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtras(push(did, "Door", "2"))
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val tabs = nextActivity(TabActivity::class.java)
        assertEquals(did, tabs.intent.getParcelableExtra<PushNotify>("pushNotify")?.did)
        // The returned intent is not inspected; only the start of LiveActivity is looked up.
        Host.startedIntent("com.ixroto.live.LiveActivity")
    }

    @Test
    fun aTappedPushWithoutAJumpTypeLandsOnTheTabs() {
        val did = account("Door").single()
        // The same launch as the tapped push above, but without jump_type.
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtras(push(did, "Door", null))
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        nextActivity(TabActivity::class.java)
        Host.startedIntent("com.ixroto.main.TabActivity")
    }
}
