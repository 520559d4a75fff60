package com.ixroto.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.setting.fragment.DeviceAiDetectionSettingFragment
import com.ixroto.setting.fragment.DeviceAiHelperSettingFragment
import com.ixroto.setting.fragment.DeviceAlarmSettingFragment
import com.ixroto.setting.fragment.DeviceAlarmSoundSettingFragment
import com.ixroto.setting.fragment.DeviceInfoFragment
import com.ixroto.setting.fragment.DeviceLightModeFragment
import com.ixroto.setting.fragment.DevicePirSettingFragment
import com.ixroto.setting.fragment.DeviceProtectionSettingDetailFragment
import com.ixroto.setting.fragment.DeviceProtectionSettingFragment
import com.ixroto.setting.fragment.DevicePtzControlFragment
import com.ixroto.setting.fragment.DeviceRecordPlanAddFragment
import com.ixroto.setting.fragment.DeviceRecordVideoManagerFragment
import com.ixroto.setting.fragment.DeviceRepairFragment
import com.ixroto.setting.fragment.DeviceScreenTimeOutFragment
import com.ixroto.setting.fragment.DeviceSetPicFragment
import com.ixroto.setting.fragment.DeviceSettingFragment
import com.ixroto.setting.fragment.DeviceSettingMoveFollowFragment
import com.ixroto.setting.fragment.DeviceTimeZoneSettingFragment
import com.ixroto.setting.fragment.DeviceVoiceSettingFragment
import com.ixroto.setting.fragment.DeviceWifiSettingFragment
import com.ixroto.setting.fragment.DeviceWorkModeFragment
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R as RES_R
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceSettingActivityBinding
import ppcs.sdk.cmd.TimerPlan

@Route(path = "/setting/DeviceSettingActivity")
class DeviceSettingActivity : BaseActivity<SettingDeviceSettingActivityBinding>() {
    /**
     * The "deviceInfo" extra is required, because onDate unwraps it with !! and throws if the
     * extra is missing.
     */
    private val deviceInfo by lazy { intent.getParcelableExtra<DeviceInfo>("deviceInfo") }
    private val showType by lazy { intent?.getStringExtra("showType") ?: "" }
    /**
     * The default 0 equals FROM_DEVICE_LIST, so a caller that sends no fromType is treated as
     * coming from the device list.
     */
    private val fromType by lazy { intent?.getIntExtra("fromType", 0) ?: 0 }
    private val viewMode by lazy { ViewModelProvider(this)[SettingViewMode::class.java] }
    override fun getViewBind(): SettingDeviceSettingActivityBinding {
        return SettingDeviceSettingActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.setDeviceInfo(deviceInfo!!)
        viewMode.setSettingFromWhere(fromType)
    }

    override fun onViewBing() {
        showDeviceSettingFragment()
    }

    /**
     * Each page is one lazily created instance that is reused on every visit. Fields set on it
     * before showing, and its own state, carry over between visits.
     */
    private val deviceSettingFragment by lazy { DeviceSettingFragment() }
    private val deviceInfoFragment by lazy { DeviceInfoFragment() }
    private val deviceAlarmSettingFragment by lazy { DeviceAlarmSettingFragment() }
    private val deviceVoiceSettingFragment by lazy { DeviceVoiceSettingFragment() }
    private val deviceAiDetectionSettingFragment by lazy { DeviceAiDetectionSettingFragment() }
    private val deviceLightModeFragment by lazy { DeviceLightModeFragment() }
    private val deviceWifiSettingFragment by lazy { DeviceWifiSettingFragment() }
    private val deviceTimeZoneSettingFragment by lazy { DeviceTimeZoneSettingFragment() }
    private val devicePirSettingFragment by lazy { DevicePirSettingFragment() }
    private val deviceProtectionSettingFragment by lazy { DeviceProtectionSettingFragment() }
    private val deviceProtectionSettingDetailFragment by lazy { DeviceProtectionSettingDetailFragment() }
    private val deviceRecordVideoManagerFragment by lazy { DeviceRecordVideoManagerFragment() }
    private val deviceRecordPlanAddFragment by lazy { DeviceRecordPlanAddFragment() }
    private val deviceWorkModeFragment by lazy { DeviceWorkModeFragment() }
    private val deviceSettingMoveFollowFragment by lazy { DeviceSettingMoveFollowFragment() }
    private val devicePtzControlFragment by lazy { DevicePtzControlFragment() }
    private val deviceScreenTimeOutFragment by lazy { DeviceScreenTimeOutFragment() }
    private val deviceAlarmSoundSettingFragment by lazy { DeviceAlarmSoundSettingFragment() }
    private val deviceAiHelperSettingFragment by lazy { DeviceAiHelperSettingFragment() }
    private val deviceSetPicFragment by lazy { DeviceSetPicFragment() }
    private val deviceRepairFragment by lazy { DeviceRepairFragment() }

    fun showDeviceRepairFragment() {
        setTitleStr(getString(RES_R.string.device_repair))
        showFragment(deviceRepairFragment, R.id.fl_fragment_container)
    }

    fun showDeviceSettingMoveFollowFragment() {
        setTitleStr(getString(RES_R.string.move_follow))
        showFragment(deviceSettingMoveFollowFragment, R.id.fl_fragment_container)
    }

    fun showDeviceWorkModeFragment() {
        setTitleStr(getString(RES_R.string.setting_work_mode))
        showFragment(deviceWorkModeFragment, R.id.fl_fragment_container)
    }

    /**
     * A null timerPlan is passed through to setPlanTime unchanged. The plan is set before the
     * fragment is shown, so it is in place when the page appears.
     */
    fun showDeviceRecordPlanAddFragment(timerPlan: TimerPlan? = null) {
        // The right button is shown here, and only the settings list, protection and record
        // manager pages hide it again. Other pages keep whatever visibility the previous page
        // left.
        setRightVisibility(View.VISIBLE)
        setRightTvText(getString(RES_R.string.complete))
        setTitleStr(getString(RES_R.string.edit_record_time))
        deviceRecordPlanAddFragment.setPlanTime(timerPlan)
        showFragment(deviceRecordPlanAddFragment, R.id.fl_fragment_container)
    }

    fun showDeviceAlarmFragment() {
        setTitleStr(getString(RES_R.string.alarm_setting))
        showFragment(deviceAlarmSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceSettingFragment() {
        setTitleStr(getString(RES_R.string.device_setting))
        // Returning to the root always hides the right button, so it cannot leak from the plan
        // editor.
        setRightVisibility(View.GONE)
        showFragment(deviceSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceInfoFragment() {
        setTitleStr(getString(RES_R.string.device_info))
        showFragment(deviceInfoFragment, R.id.fl_fragment_container)
    }

    fun showVoiceSettingFragment() {
        setTitleStr(getString(RES_R.string.setting_voice))
        showFragment(deviceVoiceSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceLightModeFragment() {
        setTitleStr(getString(RES_R.string.light_setting))
        showFragment(deviceLightModeFragment, R.id.fl_fragment_container)
    }

    fun showDeviceWifiSettingFragment() {
        setTitleStr(getString(RES_R.string.config_wifi))
        showFragment(deviceWifiSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceTimeZoneSettingFragment() {
        setTitleStr(getString(RES_R.string.time_zone_setting))
        showFragment(deviceTimeZoneSettingFragment, R.id.fl_fragment_container)
    }

    fun showDevicePirSettingFragment() {
        setTitleStr(getString(RES_R.string.pir_setting))
        showFragment(devicePirSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceProtectionSettingFragment() {
        setRightVisibility(View.GONE)
        setTitleStr(getString(RES_R.string.alarm_time_setting))
        showFragment(deviceProtectionSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceProtectionSettingDetailFragment() {
        // No title is set here, so the title from the previous page stays in place.
        showFragment(deviceProtectionSettingDetailFragment, R.id.fl_fragment_container)
    }

    fun showDeviceRecordVideoManagerFragment() {
        setRightVisibility(View.GONE)
        setTitleStr(getString(RES_R.string.setting_record_mode))
        showFragment(deviceRecordVideoManagerFragment, R.id.fl_fragment_container)
    }

    fun showDeviceAiDetectionSettingFragment() {
        setTitleStr(getString(RES_R.string.ai_detection))
        showFragment(deviceAiDetectionSettingFragment, R.id.fl_fragment_container)
    }

    fun showDevicePtzControlFragment() {
        setTitleStr(getString(RES_R.string.ptz_control))
        showFragment(devicePtzControlFragment, R.id.fl_fragment_container)
    }

    fun showDeviceScreenTimeOutFragment() {
        setTitleStr(getString(RES_R.string.screen_close_setting))
        showFragment(deviceScreenTimeOutFragment, R.id.fl_fragment_container)
    }

    /**
     * The arguments and deviceInfo are pushed into the reused instance on every call, which
     * replaces the values from any earlier visit. deviceInfo is passed as it is, including null.
     */
    fun showDeviceAlarmSoundFragment(isLinkAlarm: Boolean, sensitivity: Int) {
        setTitleStr(getString(RES_R.string.sound_source_setting))
        deviceAlarmSoundSettingFragment.setLinkAlarm(isLinkAlarm)
        deviceAlarmSoundSettingFragment.setSensitivity(sensitivity)
        deviceAlarmSoundSettingFragment.setDeviceInfo(deviceInfo)
        showFragment(deviceAlarmSoundSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceAiHelperFragment() {
        setTitleStr(getString(RES_R.string.ai_helper))
        showFragment(deviceAiHelperSettingFragment, R.id.fl_fragment_container)
    }

    fun showDeviceSetPicFragment() {
        setTitleStr(getString(RES_R.string.bg_setting))
        showFragment(deviceSetPicFragment, R.id.fl_fragment_container)
    }


    override fun backBtnListen(): View.OnClickListener {
        return View.OnClickListener { back() }
    }

    override fun setRightStr(): Int {
        return RES_R.string.sure
    }

    override fun setTitle(): Int {
        return RES_R.string.device_setting
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released after super.onDestroy(), once the fragments have been torn
        // down.
        viewMode.release()
    }

    /**
     * The hardware back key follows the same page chain as the toolbar back button.
     */
    override fun onPhoneBackPressed() {
        back()
    }



    /**
     * Back navigation maps each visible page to its parent page. The root page
     * (DeviceSettingFragment), and also DeviceAiHelperSettingFragment, close the activity. A page
     * not listed here leaves back presses with no effect.
     */
    fun back() {
        // An empty showType means the activity was opened for the full settings tree, so back
        // moves up one page. Any non-empty showType closes the activity at once.
        if (showType.isEmpty()) {
            if (getCurrentVisibleFragment() is DeviceRepairFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceScreenTimeOutFragment) {
                // When checkDataIsChange() returns true, the page stays where it is and the
                // fragment handles the unsaved edit. Only an unchanged page returns to the
                // settings list.
                if (!deviceScreenTimeOutFragment.checkDataIsChange()) {
                    showDeviceSettingFragment()
                }
            } else if (getCurrentVisibleFragment() is DevicePtzControlFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceSettingMoveFollowFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceAiDetectionSettingFragment) {
                showDeviceAlarmFragment()
            } else if (getCurrentVisibleFragment() is DeviceWorkModeFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceRecordPlanAddFragment) {
                // The plan editor returns to the record manager, which also hides the right button
                // that the editor turned on.
                showDeviceRecordVideoManagerFragment()
            } else if (getCurrentVisibleFragment() is DeviceRecordVideoManagerFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceProtectionSettingDetailFragment) {
                // The detail page goes back to the protection page, which goes back to PIR, which
                // goes back to alarm settings, three levels in all.
                showDeviceProtectionSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceProtectionSettingFragment) {
                showDevicePirSettingFragment()
            } else if (getCurrentVisibleFragment() is DevicePirSettingFragment) {
                showDeviceAlarmFragment()
            } else if (getCurrentVisibleFragment() is DeviceAlarmSettingFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceInfoFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceVoiceSettingFragment) {
                // This works like the screen timeout page: navigation happens only when
                // checkDataIsChange() returns false.
                if (!deviceVoiceSettingFragment.checkDataIsChange()) {
                    showDeviceSettingFragment()
                }
            } else if (getCurrentVisibleFragment() is DeviceLightModeFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceWifiSettingFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceTimeZoneSettingFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceSetPicFragment) {
                showDeviceSettingFragment()
            } else if (getCurrentVisibleFragment() is DeviceSettingFragment) {
                finish()
            } else if (getCurrentVisibleFragment() is DeviceAiHelperSettingFragment) {
                finish()
            } else if (getCurrentVisibleFragment() is DeviceAlarmSoundSettingFragment) {
                showDeviceAlarmFragment()
            }
        } else {
            // With a showType set, every page counts as the entry point, so back never walks the
            // page chain.
            finish()
        }

    }

    companion object {
        const val FROM_DEVICE_LIST = 0  //设置界面设备从列表进入
        const val FROM_DEVICE_LIVE = 1  //设置界面设备从直播界面进入
    }
}
