/*
 * Feeds WeChat SDK responses into the app through the SDK's own MMessageActV2 channel, the way the
 * WeChat app delivers them, and then inspects the entry activity that the channel starts. Before
 * each test, Host's startStandIns runs and the user is stored as logged out. The tests cover three
 * cases: an auth code signs the user in at LoginActivity; a cancelled auth posts no
 * WeChatLoginEvent on the Guava bus; and a failed payment posts one CloudStoragePayNotify, shows
 * the pay_fail text, and closes the page after two seconds.
 */
package com.ixroto.scan

import android.os.Bundle
import android.view.View
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.wxapi.WXEntryActivity
import com.beltevik.philips.iot.wxapi.WXPayEntryActivity
import com.google.common.eventbus.Subscribe
import com.ixroto.account.LoginActivity
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** WeChat's answers reach the app as the WeChat app sends them, through the SDK's own channel. */
@RunWith(RobolectricTestRunner::class)
// The WeChat SDK's classes carry no stack map frames; Robolectric's instrumentation writes them.
@Config(application = App::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
@ConscryptMode(ConscryptMode.Mode.OFF)
class WeChatCallbackTest {

    /**
     * The Robolectric application is the context that the SDK sends the response from.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so no token or guide flag carries over from an earlier test.
     */
    @Before
    fun loggedOut() {
        Host.startStandIns()
        SharedPreferencesUtil.putString("token", "")
        SharedPreferencesUtil.putBoolean("guide", false)
    }

    /** What the WeChat app does with a response: it starts the app's entry activity with it. */
    private fun weChatAnswers(entry: Class<*>, resp: BaseResp) {
        val bundle = Bundle()
        // Writes the response's fields, including errCode, into the bundle that the entry activity
        // reads back.
        resp.toBundle(bundle)
        // The same token value goes into the bundle and into args.token, so both carry a matching
        // token.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        val args = MMessageActV2.Args()
        // Package and class name make the start explicit, aimed at the given entry activity.
        args.targetPkgName = app.packageName
        args.targetClassName = entry.name
        args.token = "com.tencent.mm.openapi.token"
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER"
        args.bundle = bundle
        // send() returns true when it has issued the start of the target activity.
        assertTrue(MMessageActV2.send(app, args))
    }

    private fun auth(errCode: Int) = SendAuth.Resp().apply {
        this.errCode = errCode
        // nanoTime makes each response's code different, so no two auth answers share one.
        code = "wx-code-${System.nanoTime()}"
        openId = "openid-1"
    }

    @Test
    fun aWeChatLoginCodeReachesTheLoginPageAndSignsIn() {
        Host.launch()
        // Being logged out, the launch leads to LoginActivity, which must exist before the code
        // arrives.
        val login = Host.nextActivity(LoginActivity::class.java)
        weChatAnswers(WXEntryActivity::class.java, auth(0))
        val entry = Host.nextActivity(WXEntryActivity::class.java)
        // The entry activity finishes at once after passing the response on.
        assertTrue(entry.isFinishing)
        // The login page closes once sign-in with the code succeeds.
        Host.waitFor("the WeChat sign-in") { login.isFinishing }
        assertTrue(SharedPreferencesUtil.getString("token").isNotEmpty())
        // The stored login JSON must contain a "tk" key.
        assertTrue(SharedPreferencesUtil.getString("login").contains("\"tk\""))
    }

    @Test
    fun aCancelledWeChatLoginPostsNothing() {
        val seen = ArrayList<Any>()
        val listener = object {
            // Guava calls this method for each WeChatLoginEvent posted while the listener is
            // registered.
            @Subscribe fun on(e: Event.WeChatLoginEvent) { seen.add(e) }
        }
        EventBusUtil.eventBus.register(listener)
        weChatAnswers(WXEntryActivity::class.java, auth(BaseResp.ErrCode.ERR_USER_CANCEL))
        val entry = Host.nextActivity(WXEntryActivity::class.java)
        // Unregistering before the asserts means a failed assertion cannot leave the listener on
        // the shared bus.
        EventBusUtil.eventBus.unregister(listener)
        assertTrue(entry.isFinishing)
        assertTrue(seen.isEmpty())
    }

    @Test
    fun aPaymentAnswerShowsItsResultAndPostsThePayNotice() {
        val seen = ArrayList<Event.CloudStoragePayNotify>()
        val listener = object {
            @Subscribe fun on(e: Event.CloudStoragePayNotify) { seen.add(e) }
        }
        EventBusUtil.eventBus.register(listener)
        // ERR_COMM is a failed payment, and even a failure must post the notice.
        weChatAnswers(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        val pay = Host.nextActivity(WXPayEntryActivity::class.java)
        EventBusUtil.eventBus.unregister(listener)
        // Exactly one notice per answer.
        assertEquals(1, seen.size)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val shown = ArrayList<View>()
        // Searches the dialog's view tree for views showing the pay_fail text.
        dialog.window!!.decorView.findViewsWithText(shown, pay.getString(R.string.pay_fail), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
        // The page is still open while the result is showing.
        assertFalse(pay.isFinishing)
        // The page closes by itself later.
        Host.waitFor("the result to close after two seconds") { pay.isFinishing }
    }
}
