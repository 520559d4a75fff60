/*
 * Wraps the WeChat OpenSDK for app registration, login, mini-program launch, payment, install
 * checks, and sharing text and images to a chat or the timeline. Each public method creates its
 * own IWXAPI for WECHAT_APPID, fills in one request object and passes it to sendReq, so no API
 * instance is kept between calls. The payment and mini-program paths first check that WeChat is
 * installed and show an error through BaseActivity if it is not. Image sharing also turns a scaled
 * copy of the bitmap into PNG bytes for the thumbnail.
 */
package com.ixroto.base.third

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.ixroto.base.BaseActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.beltevik.philips.iot.res.R
import java.io.ByteArrayOutputStream

object WxManager {
    private const val WECHAT_APPID = "YOUR_WECHAT_APP_ID"
    // Side of the shared image's thumbnail: 100 x 100 ARGB stays under the 64 KB that WeChat takes.
    private const val THUMB_SIZE = 100
    /**
     * Registers WECHAT_APPID with WeChat through a new API instance, which is then dropped.
     */
    fun init(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, WECHAT_APPID, false)
        api.registerApp(WECHAT_APPID)
    }

    /**
     * Asks WeChat for an authorization code with the user-info scope. The state string comes back
     * in the response, so the reply can be matched to this request.
     */
    fun loginByWx(activity: Activity) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID, false)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "app_wechat"
        iwxapi.sendReq(req)
    }
    /**
     * appletId is the mini program's original ID and url is an optional page path with parameters.
     * The activity must be a BaseActivity, because the cast used for the error message throws
     * otherwise.
     */
    fun startWxApplet(activity: Activity, appletId: String, url: String) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID)
        if (!iwxapi.isWXAppInstalled) {
            (activity as BaseActivity<*>).showErrorMsg(activity.getString(R.string.wechat_not_install))
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = appletId // 填小程序原始id
        req.path = url                   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Opens the release build of the mini program rather than the development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req)
    }

    /**
     * Builds the pay request from the caller's fields, while the API itself is created for
     * WECHAT_APPID. did travels in extData, so it comes back with the payment result.
     */
    fun wxPay(activity: Activity, appId: String, partnerId: String,
              prepayId: String, nonceStr: String, timeStamp: String,
              packageValue: String, signStr: String, orderNo: String, did: String = "") {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID)
        if (!iwxapi.isWXAppInstalled) {
            (activity as BaseActivity<*>).showErrorMsg(activity.getString(R.string.wechat_not_install))
            return
        }
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.packageValue = packageValue
        request.sign = signStr
        request.extData = did
        iwxapi.sendReq(request)
    }

    /**
     * Returns isWXAppInstalled from a new API instance and shows no error when it is false.
     */
    fun checkWxIsInstall(activity: Activity): Boolean {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID)
        if (!iwxapi.isWXAppInstalled) {
            return false
        }
        return true
    }

    // 分享文本到微信
    fun shareTextToWeChat(activity: Activity, text: String, isToFriend: Boolean) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID)
        val wxTextObject = WXTextObject()
        wxTextObject.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = wxTextObject
        msg.description = text

        val req = SendMessageToWX.Req()
        // The prefix plus the current time in milliseconds marks this request, so its response can
        // be told apart from the responses to other requests.
        req.transaction = "text" + System.currentTimeMillis()
        req.message = msg
        req.scene = if (isToFriend) SendMessageToWX.Req.WXSceneSession // 发送给好友
        else SendMessageToWX.Req.WXSceneTimeline // 发送到朋友圈

        iwxapi.sendReq(req)
    }

    // 分享图片到微信 bitmap是分享到微信的图片
    fun shareImageToWeChat(activity: Activity, bitmap: Bitmap, isToFriend: Boolean) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APPID)
        val imageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        // The thumbnail is a scaled copy (the bitmap itself when it is already that size), and
        // bitmapToByteArray recycles it.
        msg.thumbData = bitmapToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true) // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = if (isToFriend) SendMessageToWX.Req.WXSceneSession // 发送给好友
        else SendMessageToWX.Req.WXSceneTimeline // 发送到朋友圈

        iwxapi.sendReq(req)
    }

    // 转换Bitmap到byte数组的辅助方法
    private fun bitmapToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }
}
