/*
 * Holds a single splash request and the ad it delivers, shared by every caller through this
 * object. load builds a YdSpread with a fixed key and the given timeout, stores the delivered
 * SpreadAd and passes it to the AdInterface; show later displays that stored ad in a container,
 * doing nothing on a null ad. destroy tears down the request and clears ydSpread but keeps
 * spreadAd. Each stage sends a tracking point with type "11".
 */
package com.ixroto.base.ad

import android.content.Context
import android.view.ViewGroup
import com.ixroto.base.http.PointUtil
import com.yd.saas.base.interfaces.AdViewSpreadListener
import com.yd.saas.base.interfaces.SpreadLoadListener
import com.yd.saas.config.exception.YdError
import com.yd.saas.ydsdk.YdSpread

object SplashAd {
    private var ydSpread: YdSpread? = null
    private var spreadAd: SpreadLoadListener.SpreadAd? = null
    /**
     * An exception while building or requesting is only printed; adInterface receives no callback
     * in that case.
     */
    fun load( content: Context,timeOut: Int,adInterface: AdInterface){
        try {
            ydSpread = YdSpread.Builder(content)
                .setKey("4abc5b1d845d86a8")
                .setSpreadLoadListener { it ->
                    spreadAd = it
                    // The caller receives the SpreadAd itself and is expected to call show to put
                    // it on screen.
                    adInterface.onAdSuccess(it)
                    PointUtil.adPoint("kai_ping_success","2","11","0","1","")
                }

                .setSpreadListener(object : AdViewSpreadListener{
                    override fun onAdFailed(error: YdError) {
                        adInterface.onAdFailed()
                        PointUtil.adPoint("kai_ping_failed","5","11","0","0",error.msg)
                    }

                    override fun onAdDisplay() {
                        //广告开始展示
                    }

                    override fun onAdClose() {
                        adInterface.onAdClose()

                    }

                    override fun onAdClick(msg: String?) {
                        adInterface.onAdClick()
                        PointUtil.adPoint("kai_ping_click","4","11","0","","")
                    }

                }).setTimeOut(timeOut).build()
            ydSpread?.requestSpread()

            PointUtil.adPoint("kai_ping_ad","1","11","0","","")
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
    fun destroy(){
        ydSpread?.destroy()
        ydSpread = null
    }

    //加速广告回调
    fun accelerateAdCallBack() {
       ydSpread?.bottomAd
    }
    /**
     * The show point is sent even when no ad has been stored.
     */
    fun show(adContainer: ViewGroup){
        spreadAd?.show(adContainer)
        PointUtil.adPoint("kai_ping_show","3","11","0","","")
    }
}
