package com.ixroto.live

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ixroto.base.http.HttpClient
import com.ixroto.base.push.fcm.FcmService
import com.ixroto.live.fragment.SingleLiveFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ppcs.sdk.P2pSDK
import ppcs.sdk.interfaces.DeviceConnectCallBack
import stubs.cloud.CloudServer

/** The camera's call reaches the phone as a push (an outside entry): the call screen, then live with the call. */
class VideoCallTest : LiveTestBase() {

    @Test
    fun incomingCallPushOpensTheCallScreenAndAnsweringOpensLiveWithTheCall() {
        logIn("Door")
        val did = did("Door")
        CloudServer.postAlarm(did, 14)
        val push = Bundle().apply {
            putString("did", did); putString("dsIndex", "0"); putString("dev_name", "Door")
            putString("dev_type", "1"); putString("mesg_type", "14"); putString("jump_type", "5")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val call = nextActivity(VideoPhoneCallActivity::class.java)
        assertEquals("Door", call.binding.tvDeviceName.text.toString())
        until("the call message consumed") { runBlocking { HttpClient.api.getVideoCallMsg().data?.did.isNullOrEmpty() } }
        until("logged in to the camera") {
            P2pSDK.getInstance().getDevice(did)?.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS
        }

        call.binding.tvAnswer.performClick()
        var intent: android.content.Intent? = null
        until("live started") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent?.component?.className == LiveActivity::class.java.name
        }
        assertTrue(call.isFinishing)
        assertTrue(intent!!.getBooleanExtra("pushFlag", false) && intent!!.getBooleanExtra("isOpenVideoCall", false))
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        val single = live.liveChild<SingleLiveFragment>()
        until("the call started on the camera") { camera.device(did).settings["videoCall"] == 1 }
        until("the call controls") { single.binding.llCallBottomLayout.isShown }
    }
}
