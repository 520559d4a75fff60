/*
 * Checks through the package manager that the push agents' intents resolve to the plug-in classes
 * declared in the app's manifest. For the agent built on a service, the test also creates that
 * service, sends it a token message through a Messenger, and checks that TokenStore keeps the
 * token once the main looper has run.
 */
package com.ixroto.scan

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.ixroto.base.app.App
import com.mob.MobSDK
import com.mob.pushsdk.honor.service.HonorMessageService
import com.mob.pushsdk.honor.utils.TokenStore
import com.mob.pushsdk.meizu.service.MzPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The vendor push agents reach the plug-ins through the manifest's entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PushPluginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theHonorAgentFindsTheServiceAndItsTokenIsKept() {
        // MobPush initialises the Mob SDK before its plug-ins run (PushManager's MobPush branch).
        MobSDK.init(app)
        // setPackage limits the query to this app, so single() fails if the action resolves to
        // none of its services or to more than one.
        val found = app.packageManager.queryIntentServices(
            Intent("com.hihonor.push.action.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(HonorMessageService::class.java.name, found.single().serviceInfo.name)

        val service = Robolectric.buildService(HonorMessageService::class.java).create().get()
        // The token arrives as a Message whose bundle names the event type and carries the token
        // string under the keys the service reads.
        val token = Message.obtain()
        token.data = Bundle().apply {
            putString("event_type", "down_msg_receive_token")
            putString("push_token", "honor-token-1")
        }
        // The Messenger wraps the binder from onBind, and the message is handled on the main
        // looper, which must go idle before the token is read.
        Messenger(service.onBind(Intent())).send(token)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("honor-token-1", TokenStore.getToken())
    }

    @Test
    fun theMeizuAgentsBroadcastReachesTheReceiver() {
        val found = app.packageManager.queryBroadcastReceivers(
            Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.packageName), 0)
        // Receivers are matched by the name on activityInfo, the field the package manager fills
        // for broadcast receivers.
        assertEquals(MzPushMessageReceiver::class.java.name, found.single().activityInfo.name)
    }
}
