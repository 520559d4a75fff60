/*
 * Shows one step of the add-device flow that asks whether the device's prompt sound was heard, and
 * fits its text, image and buttons to the add method passed in. After the listeners are wired,
 * handleClick applies one of three starting layouts. "No hear" then switches to reset
 * instructions, and "Next" leads to a third state that brings back the hear button and adds a
 * tappable link to the support guide. The hear button sets the shared step view model to step 2
 * and asks the host activity, checked by its concrete type, to show its next fragment.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.add.ApAddActivity
import com.ixroto.add.DeviceScanQrCodeAddActivity
import com.ixroto.add.NetWorkLineAddActivity
import com.ixroto.add.viewmode.AddStepViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.getClickableSpan
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.http.URLConfig
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.add.databinding.AddDeviceHintFragmentBinding
import com.beltevik.philips.iot.base.BuildConfig
import com.beltevik.philips.iot.res.R
import java.util.Locale

/**
@Description:  添加设备提示界面

 */
class AddDeviceHintFragment(private val nowAddType: Int) :
    BaseFragment<AddDeviceHintFragmentBinding>() {
    /**
     * Step state shared with the host activity. Only the secondary constructor assigns it, so it
     * must be set that way before the hear button is tapped.
     */
    lateinit var viewMode: AddStepViewMode;

    /**
     * Add-method codes passed in as nowAddType. handleClick has a branch only for codes 2, 3 and
     * 4.
     */
    companion object {
        const val SCAN_QRCODE_TYPE = 1 //扫码添加
        const val ADD_AP_TYPE = 2 //ap 添加
        const val ADD_LINE_TYPE = 3 //网线 添加
        const val ADD_WIFI_TYPE = 4 //wifi 添加
    }


    /**
     * Lets the host pass in the step view model that the hear-button listener writes to.
     */
    constructor(type: Int, stepViewMode: AddStepViewMode) : this(type) {
        viewMode = stepViewMode
    }

    override fun getViewBind(): AddDeviceHintFragmentBinding {
        return AddDeviceHintFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are attached first, and then handleClick sets which views are visible for
     * nowAddType.
     */
    override fun onViewBing() {
        binding.btnHear.setOnClickListener {
            // The step value changes before the host is told to switch fragments. If the activity
            // is none of the three types below, the step changes and nothing else happens.
            viewMode.currentStep.value=2
            if (requireActivity() is DeviceScanQrCodeAddActivity) {
                (requireActivity() as DeviceScanQrCodeAddActivity).showWifiInfoInputFragment()
            }
            if (requireActivity() is ApAddActivity) {
                (requireActivity() as ApAddActivity).showWifiInfoInputFragment()
            }
            if (requireActivity() is NetWorkLineAddActivity) {
                (requireActivity() as NetWorkLineAddActivity).showNetworkLineAddFragment()
            }
        }

        // The add type is passed here but not used, so every add method goes to the same
        // reset-instructions state.
        binding.btnNoHear.setOnClickListener {
            handleNoHearClick(nowAddType)
        }
        // Moves from the reset instructions to the third state, which shows the hear button
        // together with the support-guide link.
        binding.btnNext.setOnClickListener {
            handleAddApTypeResetNoHearClick()
        }
        // Only the substring of the guide text that matches the tag string becomes clickable.
        // Tapping it opens the support page in the in-app web screen.
        binding.btnNoHear2.configTip(R.string.no_hear_prompt_sound_guide, R.string.no_hear_prompt_sound_guide_tag
        ) {
            val mToken = SharedPreferencesUtil.getString("token")
            // Test builds use a fixed test host, and other builds use URLConfig.SUPPORT_API. The
            // stored token, the device language and the package name are passed as query
            // parameters, along with fixed display flags.
            val URLInfo =
                    "${if (BuildConfig.IS_TEST) "https://test-web.vendor.example" else URLConfig.SUPPORT_API}" +
                    "/support/?tk=${mToken}&lang=${
                        Locale.getDefault().language
                    }&appKey=${requireActivity().packageName}&appId=4" +
                    "&appType=4&topStatusHeight=0&navHeight=50&isShowAI=2"

            // Opens the route with the web screen's own title bar turned off.
            ARouter.getInstance().build("/web/WebActivity").withString("url", URLInfo)
                .withBoolean("isShowTitleBar", false).navigation()
        }
        handleClick(nowAddType)
    }

    private fun handleNoHearClick(addType: Int) {
        handleAddApTypeNoHearClick()
    }

    /**
     * SCAN_QRCODE_TYPE and any unknown code match no branch, so the views keep the state they were
     * inflated with.
     */
    private fun handleClick(addType: Int) {
        when (addType) {
            ADD_AP_TYPE -> {
                handleAddApType()
            }

            ADD_LINE_TYPE -> {
                handleAddLineType()
            }

            ADD_WIFI_TYPE -> {
                handleAddWifiType()
            }
        }
    }


    /**
     * Reset state: both answer buttons are hidden and only Next is left.
     */
    private fun handleAddApTypeNoHearClick(){
        binding.btnHear.visibility=View.GONE
        binding.btnNoHear.visibility=View.GONE
        binding.btnNext.visibility=View.VISIBLE
        binding.tvTip1.text=getString(R.string.reset_one_tip);
        binding.tvTip2.text=getString(R.string.reset_two_tip);
        binding.ivImg.setImageResource(R.mipmap.ic_ap_pic_reset);

    }

    /**
     * btnNoHear was hidden by the reset state and stays hidden here. The second tip is removed and
     * the title changes.
     */
    private fun handleAddApTypeResetNoHearClick() {
        binding.btnNext.visibility=View.GONE
        binding.btnHear.visibility=View.VISIBLE
        binding.btnNoHear2.visibility=View.VISIBLE

        binding.tvTitle.text=getString(R.string.one_step_hint_2)
        binding.tvTip1.text=getString(R.string.ap_three_tip);
        binding.tvTip2.visibility=View.GONE
        binding.ivImg.setImageResource(R.mipmap.ic_ap_pic_not_hear);
    }

    /**
     * The Wi-Fi, AP and cable layouts differ only in the second tip and, for cable, in the image.
     * Each one hides btnNext and btnNoHear2 and shows both answer buttons.
     */
    private fun handleAddWifiType() {
        binding.btnNext.visibility=View.GONE
        binding.btnNoHear2.visibility=View.GONE
        binding.btnHear.visibility=View.VISIBLE
        binding.btnNoHear.visibility=View.VISIBLE

        binding.tvTip1.text=getString(R.string.ap_one_tip);
        binding.tvTip2.text=getString(R.string.wifi_two_step_tip);
        binding.ivImg.setImageResource(R.mipmap.ic_ap_pic);
    }

    private fun handleAddApType() {
        binding.btnNext.visibility=View.GONE
        binding.btnNoHear2.visibility=View.GONE
        binding.btnHear.visibility=View.VISIBLE
        binding.btnNoHear.visibility=View.VISIBLE
        binding.tvTip1.text=getString(R.string.ap_one_tip);
        binding.tvTip2.text=getString(R.string.ap_two_tip);
        binding.ivImg.setImageResource(R.mipmap.ic_ap_pic);
    }

    private fun handleAddLineType() {
        binding.btnNext.visibility=View.GONE
        binding.btnNoHear2.visibility=View.GONE
        binding.btnHear.visibility=View.VISIBLE
        binding.btnNoHear.visibility=View.VISIBLE
        binding.tvTip1.text=getString(R.string.ap_one_tip);
        binding.tvTip2.text=getString(R.string.network_line_two_tip);
        binding.ivImg.setImageResource(R.mipmap.ic_ap_pic_line);
    }

    /**
     * The title and all buttons use the Medium weight, while the tips use textByFontType's
     * default.
     */
    override fun initTypeFace() {
        super.initTypeFace()
        with(TtfUtil) {
            binding.tvTitle.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            binding.tvTip1.textByFontType()
            binding.tvTip2.textByFontType()
            binding.btnNext.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            binding.btnHear.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            binding.btnNoHear.textByFontType(ttfType = TtfUtil.TtfType.Medium)
            binding.btnNoHear2.textByFontType(ttfType = TtfUtil.TtfType.Medium)
        }

    }

    /**
     * Wraps textRes in a spannable and attaches a clickable span to the clickTipRes substring.
     * LinkMovementMethod is what passes taps through to that span, and the highlight colour is
     * taken from a colour resource instead of the default.
     */
    private fun TextView.configTip(
        textRes: Int, clickTipRes: Int, action: () -> Unit = {}
    ) {
        val tipText = getString(textRes).toSpannableString()
        tipText.setSpanAction(getString(clickTipRes), getClickableSpan(clickAction = { action() }))
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = resources.getColor(R.color.color_00000000)
        text = tipText
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }
}
