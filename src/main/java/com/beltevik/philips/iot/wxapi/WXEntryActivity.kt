/*
 * Receives the WeChat SDK callback intent and lets the SDK dispatch it to this handler. Incoming
 * requests are ignored. A successful authorization response posts a login event with its code and
 * open ID on the shared event bus.
 */
package com.beltevik.philips.iot.wxapi

import android.app.Activity
import android.os.Bundle
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // An event is posted only when the auth response has errCode 0, so failed or cancelled
            // logins reach no listener.
            if (resp.errCode == 0) {
               val event : Event.WeChatLoginEvent = Event.WeChatLoginEvent(resp.errCode,resp.code,resp.openId);
                EventBusUtil.eventBus.post(event)
            }
        }
        // This runs for every response type, so the activity always closes after handling.
        finish();
    }
}
