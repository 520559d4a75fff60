package com.ixroto.live

import host.Host
import android.os.Bundle
import androidx.camera.core.CameraSelector
import com.google.firebase.messaging.RemoteMessage
import com.ixroto.base.http.HttpClient
import com.ixroto.base.push.fcm.FcmService
import com.ixroto.live.fragment.SingleLiveFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ppcs.sdk.P2pSDK
import ppcs.sdk.interfaces.DeviceConnectCallBack
import stubs.cloud.CloudServer

/** The camera's call reaches the phone as a push (an outside entry): the call screen, then live with the call. */
class VideoCallTest : LiveTestBase() {

    /** The camera's call: a message on the cloud and its push, as the push receiver gets it; the call screen it opens. */
    private fun ring(did: String): VideoPhoneCallActivity {
        // The cloud holds the call message before the push arrives, and the first test later waits
        // for the app to take it off the server.
        CloudServer.postAlarm(did, 14)
        val push = Bundle().apply {
            putString("did", did); putString("dsIndex", "0"); putString("dev_name", "Door")
            putString("dev_type", "1"); putString("mesg_type", "14"); putString("jump_type", "5")
        }
        // Robolectric builds and creates the service, and the bundle is handed over wrapped in a
        // RemoteMessage, the way the push receiver gets a push.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        return nextActivity(VideoPhoneCallActivity::class.java)
    }

    /**
     * getDevice may give null before the SDK knows the device; the safe call turns that into a
     * false check, so the wait keeps polling.
     */
    private fun loggedIn(did: String) = until("logged in to the camera") {
        P2pSDK.getInstance().getDevice(did)?.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS
    }

    @Test
    fun incomingCallPushOpensTheCallScreenAndAnsweringOpensLiveWithTheCall() {
        logIn("Door")
        val did = did("Door")
        val call = ring(did)
        assertEquals("Door", call.binding.tvDeviceName.text.toString())
        // Polls the server until the call message's did is null or empty.
        until("the call message consumed") { runBlocking { HttpClient.api.getVideoCallMsg().data?.did.isNullOrEmpty() } }
        loggedIn(did)
        call.binding.tvAnswer.performClick()
        val intent = Host.startedIntent(LiveActivity::class.java.name)
        assertTrue(call.isFinishing)
        // Both extras default to false, so if either is missing this check fails.
        assertTrue(intent.getBooleanExtra("pushFlag", false) && intent.getBooleanExtra("isOpenVideoCall", false))
        // The live screen is built from the intent that the call screen started, as the system
        // would launch it.
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        live.liveChild<SingleLiveFragment>()
        until("the call started on the camera") { camera.device(did).settings["videoCall"] == 1 }
    }

    @Test
    fun hangingUpTheIncomingCallEndsItOnTheCamera() {
        logIn("Door")
        val did = did("Door")
        val call = ring(did)
        loggedIn(did)
        call.binding.tvHangUp.performClick()
        // Hanging up the incoming call must set 2 here, while hanging up from the live screen sets
        // 0.
        until("the call ended on the camera") { camera.device(did).settings["videoCall"] == 2 }
        until("the call screen closed") { call.isFinishing }
    }

    @Test
    fun aVideoCallFromTheLiveScreenStartsAndHangsUpOnTheCamera() {
        val live = openLive("Hall", devType = "21")   // a camera with a screen
        val did = did("Hall")
        val single = live.liveChild<SingleLiveFragment>()
        // The button is tapped only once it is shown and the panel has a picture.
        until("the call button") { single.binding.llVideoCallBtn.isShown && single.binding.ipcVideoPanel.videoRender.isHaveImage }
        single.binding.llVideoCallBtn.performClick()
        until("the call started on the camera") { camera.device(did).settings["videoCall"] == 1 }
        until("the call controls and the phone's front camera in its preview") {
            single.binding.llCallBottomLayout.isShown && single.binding.pvCamera.isShown && Host.phoneCameraOpen(CameraSelector.LENS_FACING_FRONT)
        }
        single.binding.tvCallHangUp.performClick()
        until("the call ended on the camera") { camera.device(did).settings["videoCall"] == 0 }
        until("back to live") { !single.binding.llCallBottomLayout.isShown }
        assertTrue(!live.isFinishing)
    }
}
