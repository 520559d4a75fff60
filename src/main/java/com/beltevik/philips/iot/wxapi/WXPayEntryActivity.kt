/*
 * Receives WeChat payment results through the SDK callback and shows a success or failure hint
 * dialog. It then posts a payment notification on the event bus and closes itself two seconds
 * later.
 */
package com.beltevik.philips.iot.wxapi

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixroto.base.dialog.HintDialog
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.sdk.debug.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.beltevik.philips.iot.res.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WXPayEntryActivity : AppCompatActivity(),IWXAPIEventHandler {
    private var hintDialog: HintDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//强制为竖屏

        }
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER").also { wxApi -> wxApi.handleIntent(intent,this) }
        LogUtils.e("微信支付")
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.e("微信支付:"+resp.type)
        // Only pay-command responses show a dialog and post the notification; any other response
        // type just closes after the delay.
        if (resp.type== ConstantsAPI.COMMAND_PAY_BY_WX){
            // Any non-zero code, including a user cancel, counts as failure; the notification is
            // posted with false either way.
            if (resp.errCode==0){
                val msg=getString(R.string.pay_success)
                showSuccessMsg(msg)

            }else{
                val msg= getString(R.string.pay_fail)
                showErrorMsg(msg)
            }
            /**
             * 发送支付微信支付通知
             */
            EventBusUtil.eventBus.post(Event.CloudStoragePayNotify(false))
        }

        // The two-second delay leaves the dialog visible before finish; being in GlobalScope, it
        // is not cancelled with the activity.
        GlobalScope.launch {

            delay(2000)
            finish()
        }
    }
    /**
     * Each call builds a new dialog and overwrites the field, so only the latest dialog is
     * referenced.
     */
    fun  showErrorMsg( msg:String){
        hintDialog= HintDialog(this)
        hintDialog!!.setMsg(msg)
        hintDialog!!.show()
    }
    fun showSuccessMsg( msg:String){
        hintDialog= HintDialog(this)
        hintDialog!!.setMsg(msg)
        // Hint type 1 is the only thing that separates the success dialog from the error one.
        hintDialog!!.setHintType(1)
        hintDialog!!.show()
    }
}
