/*
 * Shows one live video tile over an IPCVideoViewPanel, with two alternative status bars (the
 * portrait bar and the hp bar, which is shown in landscape) and empty, loading, offline, line and
 * background overlays. init inflates the layout and caches each child view in a nullable field.
 * The public setters write to one bar or the other through an isHpMode flag, so callers must fill
 * both bars to keep them matching across rotation. onConfigurationChanged swaps the bars and, once
 * fourLiveViewImp is set, resizes the view to the height the host gives. Touches on the whole view
 * feed a GestureDetector whose taps reach fourLiveClickEvent only while hideIpcVideoClickEvent is
 * true.
 */
package com.ixroto.live.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.setImgResource
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.utils.DeviceUtil
import com.sdk.media.IPCVideoViewPanel
import com.beltevik.philips.iot.live.R

class FourLiveView : FrameLayout {

    private var ll_live_item_layout: LinearLayout? = null

    private var ll_no_hp_title_bar_layout: LinearLayout? = null
    private var iv_no_hp_battery: ImageView? = null
    private var tv_no_hp_battery: TextView? = null
    private var tv_no_hp_phone_mode: TextView? = null
    private var iv_no_hp_phone_signal: ImageView? = null
    private var iv_no_hp_wifi_signal: ImageView? = null


    private var fl_hp_title_bar_layout: FrameLayout? = null
    private var tv_hp_title: TextView? = null
    private var tv_hp_battery: TextView? = null
    private var iv_hp_battery: ImageView? = null
    private var tv_hp_phone_mode: TextView? = null
    private var iv_hp_phone_signal: ImageView? = null
    private var iv_hp_wifi_signal: ImageView? = null


    var line_container: FrameLayout? = null

    var fl_empty: FrameLayout? = null

    var ipc_video_panel: IPCVideoViewPanel? = null

    var ll_loading: LinearLayout? = null

    var tv_sp_devName: TextView? = null

    var fl_offline: FrameLayout? = null
    private var iv_bg: ImageView? = null

    /**
     * This constructor skips init, so every view field stays null and every setter below does
     * nothing through its ?. calls.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.live_four_live_view, this)
        ll_live_item_layout = findViewById(R.id.ll_live_item_layout)

        ll_no_hp_title_bar_layout = findViewById(R.id.ll_no_hp_title_bar_layout)
        iv_no_hp_battery = findViewById(R.id.iv_no_hp_battery)
        tv_no_hp_battery = findViewById(R.id.tv_no_hp_battery)
        tv_no_hp_phone_mode = findViewById(R.id.tv_no_hp_phone_mode)
        iv_no_hp_phone_signal = findViewById(R.id.iv_no_hp_phone_signal)
        iv_no_hp_wifi_signal = findViewById(R.id.iv_no_hp_wifi_signal)


        fl_hp_title_bar_layout = findViewById(R.id.fl_hp_title_bar_layout)
        tv_hp_title = findViewById(R.id.tv_hp_title)
        tv_hp_battery = findViewById(R.id.tv_hp_battery)
        iv_hp_battery = findViewById(R.id.iv_hp_battery)
        tv_hp_phone_mode = findViewById(R.id.tv_hp_phone_mode)
        iv_hp_phone_signal = findViewById(R.id.iv_hp_phone_signal)
        iv_hp_wifi_signal = findViewById(R.id.iv_hp_wifi_signal)

        line_container = findViewById(R.id.line_container)
        fl_empty = findViewById(R.id.fl_empty)
        ipc_video_panel = findViewById(R.id.ipc_video_panel)
        ll_loading = findViewById(R.id.ll_loading)
        tv_sp_devName = findViewById(R.id.tv_sp_devName)
        fl_offline = findViewById(R.id.fl_offline)
        iv_bg = findViewById(R.id.iv_bg)

        addClickEvent()
        // fourLiveViewImp is still null during construction, so this only shows the portrait title bar;
        // the height is applied on later orientation changes once a host is set.
        portraitView()
    }

    /**
     * Puts the tile back in a blank state for reuse. It resets the two tags, passes the setters'
     * defaults ("" and resource 0) to both bars, hides the loading and line overlays and the wifi
     * icons, and passes hide(false) to the background.
     */
    fun clearInfo() {
        // Both tags are stored on this view but keyed by child view ids: the battery key is reset
        // to an empty string and the panel key to null.
        this.setTag(R.id.tv_hp_battery, "")
        this.setTag(R.id.ipc_video_panel, null)
        setHpTitle()
        setSpDevName()

        setSignalIcon()
        setSignalIcon(isHpMode = true)

        setPhoneMode()
        setPhoneMode(isHpMode = true)

        setBatteryIcon()
        setBatteryIcon(isHpMode = true)

        setBatteryValue()
        setBatteryValue(isHpMode = true)

        hideLoadingLayout()
        hideEmptyLayout()
        hideLineLayout()
        hideWifiIcon()
        hideBg(false)
    }

    /**
     * Fits both bars to the device type. For an LTE type the phone signal icons and mode texts get
     * hide(false) and the wifi icons get hide(true), and the reverse for any other type. Types
     * without a battery get battery icon resource 0 in both bars, while battery types keep
     * whatever icon was last set.
     */
    fun setLteAndBatteryByType(dev: DeviceInfo) {
        val devType = dev.devType
        val typeStr = devType.toString()
        val lte = DeviceUtil.isLTE(typeStr)
        iv_no_hp_phone_signal?.hide(!lte)
        tv_no_hp_phone_mode?.hide(!lte)
        iv_hp_phone_signal?.hide(!lte)
        tv_hp_phone_mode?.hide(!lte)
        hideWifiIcon(lte)

        if (!DeviceUtil.isWithBattery(typeStr)) {
            setBatteryIcon()
            setBatteryIcon(isHpMode = true)
        }

        ipc_video_panel?.let {
            it.setRenderMode(DeviceUtil.renderMode(devType, 0))
        }
    }

    fun hideBg(hide: Boolean = true) {
        iv_bg?.hide(hide)
    }

    fun hideSpDevName(hide: Boolean = true) {
    }

    private fun hideWifiIcon(hide: Boolean = true) {
        iv_no_hp_wifi_signal?.hide(hide)
        iv_hp_wifi_signal?.hide(hide)
    }

    fun hideLineLayout(hide: Boolean = true) {
        line_container?.hide(hide)
    }

    /**
     * Unlike the other hide helpers, this default is false, so a bare call, as in clearInfo,
     * passes hide(false).
     */
    fun hideEmptyLayout(hide: Boolean = false) {
        fl_empty?.hide(hide)
    }

    fun hideOfflineLayout(hide: Boolean = true) {
        fl_offline?.hide(hide)
    }

    fun hideLoadingLayout(hide: Boolean = true) {
        ll_loading?.hide(hide)
    }

    /**
     * While true, this view consumes every touch and turns taps into click callbacks, and the
     * video panel is disabled. While false, the panel is enabled and this view's listener returns
     * false without feeding the detector.
     */
    var hideIpcVideoClickEvent: Boolean = true

    fun hideIpcVideoClick(hide: Boolean) {
        hideIpcVideoClickEvent = hide
        ipc_video_panel?.let {
            it.isEnabled = !hide
        }
    }

    private fun addClickEvent() {

        // onSingleTapConfirmed fires only after the double-tap window passes with no second tap,
        // so a double tap raises onDoubleClick alone, with no single click before it.
        val gestureDetector = GestureDetector(this.context, object : GestureDetector.SimpleOnGestureListener() {
            // 单击事件
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (hideIpcVideoClickEvent) fourLiveClickEvent?.onSingleClick()
                return super.onSingleTapConfirmed(e)
            }

            // 双击事件
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (hideIpcVideoClickEvent) fourLiveClickEvent?.onDoubleClick()
                return super.onDoubleTap(e)
            }
        })
        // The return value equals the flag, so touches are claimed only while taps are being
        // forwarded to fourLiveClickEvent.
        this.setOnTouchListener { _, event ->
            if (hideIpcVideoClickEvent && event != null) {
                gestureDetector.onTouchEvent(event)
            }
            return@setOnTouchListener hideIpcVideoClickEvent
        }
        // Sets the flag to true and disables the panel, so a new tile handles taps itself until
        // hideIpcVideoClick(false) is called.
        hideIpcVideoClick(true)
    }

    /**
     * isHpMode picks the hp bar's view, otherwise the portrait bar's. The default "" is what
     * clearInfo passes to blank it. The three setters below split the same way.
     */
    fun setBatteryValue(value: String = "", isHpMode: Boolean = false) {
        if (isHpMode) {
            tv_hp_battery?.setTextContentById(value, isNullHide = true)
        } else {
            tv_no_hp_battery?.setTextContentById(value, isNullHide = true)
        }
    }

    fun setPhoneMode(mode: String = "", isHpMode: Boolean = false) {
        if (isHpMode) {
            tv_hp_phone_mode?.setTextContentById(mode, isNullHide = true)
        } else {
            tv_no_hp_phone_mode?.setTextContentById(mode, isNullHide = true)
        }
    }

    fun setBatteryIcon(res: Int = 0, isHpMode: Boolean = false) {
        if (isHpMode) {
            iv_hp_battery?.setImgResource(res, true)
        } else {
            iv_no_hp_battery?.setImgResource(res, true)
        }
    }

    fun setSignalIcon(res: Int = 0, isHpMode: Boolean = false) {
        if (isHpMode) {
            iv_hp_phone_signal?.setImgResource(res, true)
        } else {
            iv_no_hp_phone_signal?.setImgResource(res, true)
        }
    }

    fun setHpTitle(title: String? = "") {
        tv_hp_title?.setTextContentById(title, isNullHide = true)
    }

    fun setSpDevName(title: String? = "") {
    }

    /**
     * Every orientation other than landscape, including undefined, takes the portrait path.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            landscapeView()
        } else {
            //竖屏
            portraitView()
        }
    }

    /**
     * The resize needs existing layout params, so the view must already be in a parent. Assigning
     * layoutParams again asks Android for a new layout. For example, if landscapeHeight() returns
     * 600, the tile becomes 600 px tall and keeps its width.
     */
    private fun landscapeView() {
        ll_no_hp_title_bar_layout?.visibility = View.GONE
        fl_hp_title_bar_layout?.visibility = View.VISIBLE
        fourLiveViewImp?.let {
            val layoutParams = this.getLayoutParams()
            layoutParams.height = it.landscapeHeight()
            this.layoutParams = layoutParams
        }
    }

    private fun portraitView() {
        fl_hp_title_bar_layout?.visibility = View.GONE
        ll_no_hp_title_bar_layout?.visibility = View.VISIBLE
        fourLiveViewImp?.let {
            val layoutParams = this.getLayoutParams()
            layoutParams.height = it.portraitHeight()
            this.layoutParams = layoutParams
        }
    }

    /**
     * Only the video panel is released. The bars and overlays keep their current state.
     */
    fun release() {
        ipc_video_panel?.release()
    }

    /**
     * Heights are applied only when a rotation happens after this is set, because the call made
     * during construction runs before any host exists.
     */
    var fourLiveViewImp: FourLiveViewImp? = null

    interface FourLiveViewImp {
        fun landscapeHeight(): Int
        fun portraitHeight(): Int
    }

    /**
     * Both callbacks run only while hideIpcVideoClickEvent is true, and only if fourLiveClickEvent
     * is non-null.
     */
    interface FourLiveClickEvent {
        fun onDoubleClick()
        fun onSingleClick()
    }

    var fourLiveClickEvent: FourLiveClickEvent? = null
}
