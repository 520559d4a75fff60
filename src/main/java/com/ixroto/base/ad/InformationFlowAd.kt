/*
 * Requests a native ad from the YdSDK mix-native API for one of three slots, renders it into a
 * FrameLayout inflated from item_ad_container, and hands that container to the caller's
 * AdInterface. load builds the request; on success it releases any previously held ad, stores the
 * new one and calls renderAdView. renderAdView registers event callbacks through setNativeEvent,
 * then fills either the SDK's express template or the custom item_mix_native layout. Each stage
 * sends a PointUtil tracking point tagged with the ad type, and destroy releases the ad stored by
 * the last successful load.
 */
package com.ixroto.base.ad

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixroto.base.extra.isGoogleTag
import com.ixroto.base.http.PointUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.base.R
import com.yd.saas.api.AdParams
import com.yd.saas.api.mixNative.NativeAd
import com.yd.saas.api.mixNative.NativeAdView
import com.yd.saas.api.mixNative.NativeEventListener
import com.yd.saas.api.mixNative.NativeLoadListener
import com.yd.saas.api.mixNative.NativePrepareInfo
import com.yd.saas.common.util.Check
import com.yd.saas.config.exception.YdError
import com.yd.saas.config.utils.DeviceUtil
import com.yd.saas.ydsdk.api.YdSDK

class InformationFlowAd {
    companion object{
        /**
         * Slot constants; load maps each to its own block ID, and any other value sends an empty
         * string as the block ID.
         */
        const val FIRST_TYPE = 1
        const val SETTING_TYPE = 2
        const val MINE_TYPE = 3
    }

    /**
     * Template width in dp: the screen width passed through px2dip minus 40, so a px2dip result of
     * 360 gives 320; evaluated once, on first load.
     */
    private val adContainerWidth by lazy { DeviceUtil.px2dip(DeviceUtil.getMobileWidth())-40 }
    private val adContainerHeight by lazy { 150f }
    /**
     * Accepted image size in pixels, converted from 160x100 dp; imageWidth is also the width given
     * to a type-3 media view.
     */
    private val imageWidth by lazy { DeviceUtil.dip2px(160f) }
    private val imageHeight by lazy { DeviceUtil.dip2px(100f) }


    /**
     * Holds only the most recently loaded ad; each load releases and replaces it, and destroy releases this
     * one.
     */
    private var ad: NativeAd? = null


    /**
     * The container is inflated before the request so that renderAdView fills the same instance
     * that onAdSuccess later receives; the outer catch covers only inflation, parameter building
     * and the loadMixNative call itself.
     */
    fun load(context: Context, adType: Int,adInterface: AdInterface) {
        val blockID = when (adType) {
             FIRST_TYPE ->"0cf52a5d892b4d61"
             SETTING_TYPE ->"d46f7125bf3b1f14"
             MINE_TYPE ->"76277f7a06506c27"
            else -> ""
        }
        try {
            val adContainer = View.inflate(context, R.layout.item_ad_container, null) as FrameLayout

            val rect = AdParams.Builder(blockID)
                //设置模板渲染宽高,单位：dp
                .setExpressHeight(adContainerHeight)
                .setExpressWidth(adContainerWidth)
                .setExpressAutoHeight()
                .setExpressFullWidth()
                //设置非模板渲染的图片尺寸
                .setImageAcceptedHeight(imageHeight)
                .setImageAcceptedWidth(imageWidth)
                .build()
            YdSDK.loadMixNative(context, rect, object : NativeLoadListener {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    try {
                        LogUtils.e("广告:加载成功")
                        // The previous ad is released and replaced before rendering, so if
                        // rendering throws, the new ad is still stored and released by the next
                        // load or destroy.
                        ad?.release()
                        ad = nativeAd
                        renderAdView(context, nativeAd,adContainer,adInterface, adType)
                        // Success is reported only after rendering completes; if rendering throws,
                        // the catch reports onAdFailed instead and neither success nor show point
                        // is sent. The show point is sent here, not from onAdImpressed, which does
                        // nothing.
                        adInterface.onAdSuccess(adContainer)
                        PointUtil.adPoint("xinxiliu_success", "2", "33", "$adType", "1","")
                        PointUtil.adPoint("xinxiliu_show", "3", "33", "$adType", "","")
                    }catch (e:Exception){
                        e.printStackTrace()
                        adInterface.onAdFailed()
                    }


                }

                override fun onAdFailed(error: YdError) {
                    adInterface.onAdFailed()
                    PointUtil.adPoint("xinxiliu_failed", "5", "33", "$adType", "0",error.msg)

                }

            })
            PointUtil.adPoint("xinxiliu_ad", "1", "33", "$adType", "","")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Close empties the container after notifying the caller; a render failure only sends a
     * tracking point and never calls adInterface.onAdFailed.
     */
    private fun setNativeEvent(context: Context, nativeAd: NativeAd,adContainer:ViewGroup,adInterface: AdInterface,adType: Int) {
        nativeAd.setNativeEventListener(object : NativeEventListener {
            override fun onAdImpressed(adView: NativeAdView?) {}
            override fun onAdClicked(adView: NativeAdView?) {
                adInterface.onAdClick()
                PointUtil.adPoint("xinxiliu_click", "4", "33", "$adType", "","")
            }

            override fun onAdClose(adView: NativeAdView?) {
                adInterface.onAdClose()
                adContainer.removeAllViews()
            }

            override fun onAdVideoStart(adView: NativeAdView?) {}

            override fun onAdVideoProgress(adView: NativeAdView?, playTime: Long) {}

            override fun onAdVideoEnd(adView: NativeAdView?) {

            }

            override fun onAdFailed(adView: NativeAdView?, error: YdError) {
                PointUtil.adPoint("xinxiliu_failed", "5", "33", "$adType", "0",error.msg)
            }

        })
    }

    /**
     * The listener is attached before any view is built; the container is cleared, then holds one
     * NativeAdView at full width (-1) and wrapped height (-2).
     */
    private fun renderAdView(context: Context, nativeAd: NativeAd,adContainer:ViewGroup,adInterface: AdInterface,adType: Int) {
        setNativeEvent(context, nativeAd,adContainer,adInterface,adType)

        adContainer.removeAllViews()
        val adView = NativeAdView(context)
        adContainer.addView(adView, FrameLayout.LayoutParams(-1, -2))
        if (nativeAd.isNativeExpress()) {
            (adView as ViewGroup).addView(
                nativeAd.adMaterial.adMediaView,
                FrameLayout.LayoutParams(-1, -1)
            )
            nativeAd.renderAdContainer(adView, null);
            val prepareInfo = NativePrepareInfo();
            // A Context that is not an Activity makes this cast throw; the catch in
            // onNativeAdLoaded turns that into onAdFailed.
            prepareInfo.activity = context as Activity
            nativeAd.prepare(prepareInfo);
        } else {
            val layout = View.inflate(context, R.layout.item_mix_native, null)
            adView.addView(layout, FrameLayout.LayoutParams(-1, -1));
            nativeAd.renderAdContainer(adView, layout);
            val title = layout.findViewById<TextView>(R.id.title);
            val des = layout.findViewById<TextView>(R.id.des);
            val image = layout.findViewById<ImageView>(R.id.image);
            val media_container = layout.findViewById<FrameLayout>(R.id.media_container);
            val logo = layout.findViewById<ImageView>(R.id.iv_ad_logo);
            val close = layout.findViewById<View>(R.id.iv_close);
            val btnAction = layout.findViewById<TextView>(R.id.btn_action);
            // This click only clears the container; unlike the SDK's onAdClose, it does not notify
            // adInterface.
            close.setOnClickListener {
                adContainer.removeAllViews()
            }
            val adMaterial = nativeAd.adMaterial
            title.text = adMaterial.title
            des.text = adMaterial.description
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed label.
            if (TextUtils.isEmpty(adMaterial.callToAction)) {
                btnAction.text = "查看详情"
            } else {
                btnAction.text = adMaterial.callToAction
            }
            // 类型 3 且有媒体视图时放入媒体容器，否则加载图片
            if (adMaterial.adType == 3 && adMaterial.adMediaView != null) {
                image.visibility = View.GONE
                // The media view gets the accepted image width in pixels and the full height of
                // the container.
                media_container.addView(adMaterial.adMediaView, ViewGroup.LayoutParams(imageWidth, -1))
            } else {
                // Falls back to the first non-null entry of imageUrlList; if both are empty, the
                // image view is left unchanged.
                var url = adMaterial.mainImageUrl;
                if (TextUtils.isEmpty(url)) url = Check.findFirstNonNull(adMaterial.imageUrlList);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            image.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                }
            }
            // A ready bitmap takes precedence over the logo URL; with neither, the logo view keeps
            // its layout default.
            if (adMaterial.adLogo != null) {
                logo.setImageBitmap(adMaterial.adLogo)
            } else if (!TextUtils.isEmpty(adMaterial.adLogoUrl)) {
                Glide.with(context).load(adMaterial.adLogoUrl).into(logo);
            }

            // The whole layout is bound as the click area, alongside the close, call-to-action and
            // image views.
            val prepareInfo = NativePrepareInfo();
            prepareInfo.activity = context as Activity
            prepareInfo.closeView = close
            prepareInfo.clickView = layout
            prepareInfo.ctaView = btnAction
            prepareInfo.imageView = image
            nativeAd.prepare(prepareInfo);
            // Hiding happens after prepare, so the close view is still the one passed as
            // closeView.
            if (isGoogleTag()){
                close.visibility=View.GONE
            }

        }
    }

    fun destroy(){
        ad?.release()
    }


}
