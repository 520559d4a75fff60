/*
 * Shows and edits a camera device's alarm settings: the push alarm switch, motion detection
 * sensitivity, the linked alarm sound, a PIR entry for low-power devices, an AI detection entry,
 * per-picture person detection and box overlay for gun-ball devices, and the push message
 * interval. onDate registers observers on the activity-scoped SettingViewMode, and onViewBing
 * wires the rows and sends the first queries, whose replies reach those observers. The mutable
 * fields hold the last known device values and are shared by the observers, the menu dialogs and
 * the setters. Dialogs write the user's choice into a field, and confirming sends that field to
 * the view model. For shared devices whose sharedAuth parses to 1, most setup, queries and setters
 * return early.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.limitSize
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.dialog.AlarmMsgIntervalDialogFragment
import com.ixroto.setting.dialog.MoveDetectionMenuDialogFragment
import com.ixroto.setting.dialog.PictureDetectionLevelMenuDialogFragment
import com.ixroto.setting.dialog.PictureDetectionMenuDialogFragment
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceAlarmSettingFragmentBinding

class DeviceAlarmSettingFragment : BaseFragment<SettingDeviceAlarmSettingFragmentBinding>() {

    /**
     * Obtained from the hosting activity's ViewModelStore, so the instance, its deviceInfo and its
     * LiveData belong to the activity and outlive this fragment's view.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner)[SettingViewMode::class.java]
    }

    /**
     * True when the last motion-detect reply had channel == 1, or after the link switch is
     * toggled; setLinkAlarm, setMotionDetect and setLinkAlarmSetting read it to pick mode values
     * and labels.
     */
    private var isLinkAlarm = false
    /**
     * Last known or chosen sensitivity. The menus write 0, 25, 50 or 75, while low-power replies
     * are mapped as 0, 1 or 2; a value of 0 also makes showAlarmIntervalSetting pass true to hide.
     */
    private var sensitivity = 0
    /**
     * Push interval in seconds; the dialog writes one of 60, 180, 300, 600, 1200 or 1800, and
     * getPushAlarmInterval overwrites it with the device reply.
     */
    private var pushTimeInterval = 0

    /**
     * aiFace and aiPerson start at -1, meaning no reply yet, so the AI row is set to "close" only
     * once one reply is off and the other has arrived as exactly 0.
     */
    private var aiFace = -1
    private var aiPerson = -1
    /**
     * Detection mode for picture 1 and picture 2: 0 is move detection, 1 is humanoid; used to
     * preselect the dialog and sent on confirm.
     */
    private var pictureAway1 = 0
    private var pictureAway2 = 0

    override fun getViewBind(): SettingDeviceAlarmSettingFragmentBinding {
        return SettingDeviceAlarmSettingFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Observers use the fragment itself as lifecycle owner, not its view lifecycle, so they stay
     * registered while the fragment exists.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        setMotionDetectLiveData()
        getDeviceMotionDetectLiveData()
        getAlarmSoundTypeLiveData()
        setGunBallConfigLiveData()
        getFaceDetectionLiveData()
        getPushAlarmInterval()
    }

    /**
     * Views are wired before queries are sent; for some device types initGunBallConfig and
     * initAiDetectionView both request person detection for channel 0.
     */
    override fun onViewBing() {
        initNormalDeviceView()
        initLowPowerDeviceView()
        getDeviceMotionDetect()
        initGunBallConfig()
        initAiDetectionView()
        initAlarmInterval()
    }


    /**
     * Each click builds a new dialog. Selecting a radio button writes pushTimeInterval at once,
     * before the user confirms; unknown ids leave it unchanged.
     */
    private fun initAlarmInterval() {
        binding.mivAlarmInterval.setOnClickListener {
            val alarmMsgIntervalDialogFragment = AlarmMsgIntervalDialogFragment()
            alarmMsgIntervalDialogFragment.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_one_m -> {//一分钟
                        pushTimeInterval = 60
                    }

                    R.id.rb_three_m -> {//三分钟
                        pushTimeInterval = 180
                    }

                    R.id.rb_five_m -> {//五分钟
                        pushTimeInterval = 300
                    }

                    R.id.rb_ten_m -> {//十分钟
                        pushTimeInterval = 600
                    }

                    R.id.rb_twenty_m -> {//二十分钟
                        pushTimeInterval = 1200
                    }

                    R.id.rb_thirty_m -> {//三十分钟
                        pushTimeInterval = 1800
                    }

                }
            }
            // The current interval in seconds is handed to the dialog before it is shown.
            alarmMsgIntervalDialogFragment.setSensitivity(pushTimeInterval)
            // show passes the dialog layout back, and it is embedded as the custom view of a
            // confirm dialog. On sure, the value is sent; success re-queries to refresh the label,
            // and the last callback is empty.
            alarmMsgIntervalDialogFragment.show(layoutInflater) { layout ->
                showConfirmDialog(
                    content = getString(com.beltevik.philips.iot.res.R.string.alarm_interval),
                    sureListener = {
                        viewMode.updatePushIntervalTime(pushTimeInterval, { getPushAlarmInterval() }, { _, _ ->
                            requireActivity().runOnUiThread {
                                // Errors show the failure message and re-query, so the label and
                                // pushTimeInterval return to the device's stored value.
                                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.operation_failed))
                                getPushAlarmInterval()
                            }
                        }, {})
                    },
                    confirmType = ConfirmDialog.ConfirmType.CUSTOM,
                    customView = layout
                )
            }

        }
    }

    /**
     * The reply is converted with safeToInt and stored before matching. For example, "300" gives
     * 300 and the five_m label. A number not in the list is still stored but leaves the previous
     * label.
     */
    private fun getPushAlarmInterval() {
        viewMode.queryPushIntervalTime {
            pushTimeInterval = it.safeToInt()
            when (pushTimeInterval) {
                60 -> binding.mivAlarmInterval.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.one_m).limitSize()
                )

                180 -> binding.mivAlarmInterval.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.three_m).limitSize()
                )

                300 -> binding.mivAlarmInterval.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.five_m).limitSize()
                )

                600 -> binding.mivAlarmInterval.setContent(getString(com.beltevik.philips.iot.res.R.string.ten_m).limitSize())
                1200 -> binding.mivAlarmInterval.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.twenty_m).limitSize()
                )

                1800 -> binding.mivAlarmInterval.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.thirty_m).limitSize()
                )

            }
        }
    }

    /**
     * If face detection is 1, the row shows face detection. If it is 0, the row shows "close" only
     * when aiPerson is already 0. If aiPerson is 1, the person observer's humanoid label is kept.
     */
    private fun getFaceDetectionLiveData() {
        viewMode.getFaceLiveData.observe(this) {
            aiFace = it.result
            LogUtils.e("aiface:$aiFace")
            if (aiFace == 1) {
                binding.mivAiDetection.setContent(
                    getString(com.beltevik.philips.iot.res.R.string.face_detection).limitSize()
                )
            } else {
                if (aiPerson == 0) {
                    binding.mivAiDetection.setContent(
                        getString(com.beltevik.philips.iot.res.R.string.close).limitSize()
                    )
                }
            }
        }
    }


    private fun initAiDetectionView() {

        // View-only shared users get no visibility change, listener or query for the AI entry.
        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            // 分享权限为 1：仅可查看实时视频
            if (sharedAuth.safeToInt() == 1) {
                return
            }
        }
        val devType = viewMode.deviceInfo.devType
        val did = viewMode.deviceInfo.did
        // Visibility depends on both the device type and the flash version stored for this did.
        if (DeviceUtil.isInitAiDetection(
                devType,
                DeviceInfoSp.getDeviceFlashVersion(did)
            )
        ) {
            binding.mivAiDetection.visibility = View.VISIBLE
            binding.mivAiDetection.setOnClickListener {
                (requireActivity() as DeviceSettingActivity).showDeviceAiDetectionSettingFragment()
            }
            // The replies arrive through the observers set up in getFaceDetectionLiveData and
            // setGunBallConfigLiveData.
            viewMode.getFaceDetect()
            viewMode.getPersonDetect(0)
        }
    }

    /**
     * For gun-ball devices, the single move-detection row is replaced by the two picture layouts,
     * and the picture config layout is shown only when the device is not low-power. Other devices
     * get no changes here.
     */
    private fun initGunBallConfig() {

        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            // 分享权限为 1：仅可查看实时视频
            if (sharedAuth.safeToInt() == 1) {
                return
            }
        }

        with(binding) {
            if (DeviceUtil.isGunBall(viewMode.deviceInfo.devType)) {
                mivMoveDetection.visibility = View.GONE
                llGunCameraConfigLayout.visibility = View.VISIBLE
                llBallCameraLayout.visibility = View.VISIBLE

                if (!DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                    llPictureConfigLayout.visibility = View.VISIBLE
                }

                // Picture 1 dialog: the checked id writes pictureAway1 immediately, and sure sends
                // it with index 0; loading is hidden by a set-person-detect observer.
                mivPictureDetectionSetting.setOnClickListener {
                    val pictureDetectionMenuDialogFragment = PictureDetectionMenuDialogFragment()
                    pictureDetectionMenuDialogFragment.setAway(pictureAway1)
                    pictureDetectionMenuDialogFragment.setOnCheckedChangeListener { _, checkId ->
                        if (checkId == R.id.rb_move_detection) {
                            pictureAway1 = 0
                        } else if (checkId == R.id.rb_humanoid_detection) {
                            pictureAway1 = 1
                        }
                    }
                    pictureDetectionMenuDialogFragment.show(layoutInflater) { layout ->
                        showConfirmDialog(
                            content = getString(com.beltevik.philips.iot.res.R.string.humanoid_detection),
                            sureListener = {
                                showLoading()
                                viewMode.setPersonDetect(0, pictureAway1)
                            },
                            confirmType = ConfirmDialog.ConfirmType.CUSTOM,
                            customView = layout
                        )
                    }
                }

                // Same flow for picture 2, sent with index 1 and pictureAway2.
                mivPictureDetectionSetting2.setOnClickListener {
                    val pictureDetectionMenuDialogFragment = PictureDetectionMenuDialogFragment()
                    pictureDetectionMenuDialogFragment.setAway(pictureAway2)
                    pictureDetectionMenuDialogFragment.setOnCheckedChangeListener { _, checkId ->
                        if (checkId == R.id.rb_move_detection) {
                            pictureAway2 = 0
                        } else if (checkId == R.id.rb_humanoid_detection) {
                            pictureAway2 = 1
                        }
                    }
                    pictureDetectionMenuDialogFragment.show(layoutInflater) { layout ->
                        showConfirmDialog(
                            content = getString(com.beltevik.philips.iot.res.R.string.humanoid_detection),
                            sureListener = {
                                showLoading()
                                viewMode.setPersonDetect(1, pictureAway2)
                            },
                            confirmType = ConfirmDialog.ConfirmType.CUSTOM,
                            customView = layout
                        )
                    }
                }

                // Each toggle shows loading and sends 1 or 0 as the box overlay state for index 0;
                // the reply observers only hide loading.
                mivHumanoidDetectionSetting.setOnCheckedChangeListener { _, isChecked ->
                    showLoading()
                    viewMode.setPersonOsd(0, if (isChecked) 1 else 0)
                }

                mivHumanoidDetectionSetting2.setOnCheckedChangeListener { _, isChecked ->
                    showLoading()
                    viewMode.setPersonOsd(1, if (isChecked) 1 else 0)
                }

                // The gun-ball sensitivity menu shares the sensitivity field and setMotionDetect
                // with the move-detection menu, so both rows show the same value.
                mivPictureDetectionSensitivity.setOnClickListener {
                    val pictureDetectionLevelMenuDialogFragment =
                        PictureDetectionLevelMenuDialogFragment()
                    pictureDetectionLevelMenuDialogFragment.setSensitivity(sensitivity)
                    pictureDetectionLevelMenuDialogFragment.setOnCheckedChangeListener { _, checkId ->
                        if (checkId == R.id.rb_close) {
                            sensitivity = 0
                        } else if (checkId == R.id.rb_height) {
                            sensitivity = 75
                        } else if (checkId == R.id.rb_middle) {
                            sensitivity = 50
                        } else if (checkId == R.id.rb_low) {
                            sensitivity = 25
                        }
                    }
                    pictureDetectionLevelMenuDialogFragment.show(layoutInflater) { layout ->
                        showConfirmDialog(
                            content = getString(com.beltevik.philips.iot.res.R.string.move_detection),
                            sureListener = {
                                setMotionDetect()
                            },
                            confirmType = ConfirmDialog.ConfirmType.CUSTOM,
                            customView = layout
                        )
                    }
                }

                // Queries both pictures' detection mode and overlay state each time this runs,
                // including every time the fragment is shown again.
                viewMode.getPersonDetect(0)
                viewMode.getPersonDetect(1)
                viewMode.getPersonOsd(0)
                viewMode.getPersonOsd(1)
            }


        }
    }

    /**
     * Every observer here is registered regardless of device type, while the matching queries are
     * only sent for gun-ball or AI-capable devices.
     */
    private fun setGunBallConfigLiveData() {

        with(binding) {
            //枪机画面1
            viewMode.mainGetPersonDetectDataLive.observe(this@DeviceAlarmSettingFragment) {

                // For these multi-camera types, the reply is read as picture 1's detection mode.
                // For all other types, it is read as AI humanoid detection and combined with
                // aiFace.
                if (DeviceUtil.isDoubleCamera(viewMode.deviceInfo.devType) ||
                    DeviceUtil.isFakeThree(viewMode.deviceInfo.devType) ||
                    DeviceUtil.isRealThree(viewMode.deviceInfo.devType) ||
                    DeviceUtil.isXc00FakeThree(viewMode.deviceInfo.devType)
                ) {
                    // 0 shows move detection and any other value shows humanoid detection, but the
                    // overlay switch is offered only when the result is exactly 1.
                    if (it.result == 0) {
                        mivPictureDetectionSetting.setContent(getString(com.beltevik.philips.iot.res.R.string.move_detection).limitSize())
                    } else {
                        mivPictureDetectionSetting.setContent(getString(com.beltevik.philips.iot.res.R.string.humanoid_detection).limitSize())
                    }
                    pictureAway1 = it.result
                    showGunCheckBox(it.result == 1)
                } else {

                    // Mirrors the face observer. For example, person 1 shows humanoid. Person 0
                    // shows "close" only if aiFace is 0, and with aiFace still -1 the label is
                    // left unchanged.
                    aiPerson = it.result
                    if (aiPerson == 1) {
                        mivAiDetection.setContent(getString(com.beltevik.philips.iot.res.R.string.humanoid_detection).limitSize())
                    } else {
                        if (aiFace == 0) {
                            mivAiDetection.setContent(getString(com.beltevik.philips.iot.res.R.string.close).limitSize())
                        }
                    }
                }


            }

            //枪机画面2
            viewMode.followGetPersonDetectDataLive.observe(this@DeviceAlarmSettingFragment) {
                // Same mapping for picture 2, which stores pictureAway2 and offers its own overlay
                // switch.
                if (it.result == 0) {
                    mivPictureDetectionSetting2.setContent(getString(com.beltevik.philips.iot.res.R.string.move_detection).limitSize())
                } else {
                    mivPictureDetectionSetting2.setContent(getString(com.beltevik.philips.iot.res.R.string.humanoid_detection).limitSize())
                }
                pictureAway2 = it.result
                showBallCheckBox(it.result == 1)
            }

            // The switch state follows the device: checked only when the result is 1.
            viewMode.mainGetPersonOsdDataLive.observe(this@DeviceAlarmSettingFragment) {
                mivHumanoidDetectionSetting.switchChecked(it.result == 1)
                LogUtils.e("personOsd1:${it.result}")
            }
            viewMode.followGetPersonOsdDataLive.observe(this@DeviceAlarmSettingFragment) {
                mivHumanoidDetectionSetting2.switchChecked(it.result == 1)
                LogUtils.e("personOsd2:${it.result}")
            }

            // Set replies only end the loading indicator; no result check or refresh is done here.
            viewMode.mainSetPersonOsdDataLive.observe(this@DeviceAlarmSettingFragment) {
                hindLoading()
            }

            viewMode.followSetPersonOsdDataLive.observe(this@DeviceAlarmSettingFragment) {
                hindLoading()
            }

            viewMode.mainSetPersonDetectDataLive.observe(this@DeviceAlarmSettingFragment) {
                hindLoading()
            }

            viewMode.followSetPersonDetectDataLive.observe(this@DeviceAlarmSettingFragment) {
                hindLoading()
            }

        }
    }


    /**
     * Replies are dropped while the fragment is hidden. onHiddenChanged sends a new query when it
     * is shown again, so the state is refreshed then.
     */
    private fun getDeviceMotionDetectLiveData() {
        viewMode.getMotionDetectLiveData.observe(this) {

            if (isHidden) {
                return@observe
            }

            hindLoading()

            // For low-power devices, sensitivity is a mode: 0 close, 1 normal, 2 high, and any
            // other value gives an empty label. The link row is hidden when channel is 0 or the
            // user is view-only.
            if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
                isLinkAlarm = it.channel == 1
                sensitivity = it.sensitivity
                val contentStr = when (sensitivity) {
                    0 -> getString(com.beltevik.philips.iot.res.R.string.close)
                    1 -> getString(com.beltevik.philips.iot.res.R.string.normal_model)
                    2 -> getString(com.beltevik.philips.iot.res.R.string.height_model)
                    else -> ""
                }.limitSize()
                binding.mivLinkAlarm.visibility =
                    if (it.channel == 0 || isOnlyShareLive()) View.GONE else View.VISIBLE
                binding.mivPirSetting.setContent(contentStr)
            } else {

                // For other devices, sensitivity is a level. For example, 0 is close, 20 is low,
                // 40 is middle, and 75 or anything above 50 is high. The same label goes to both
                // the move-detection and picture sensitivity rows.
                isLinkAlarm = it.channel == 1
                sensitivity = it.sensitivity

                val contentStr = when (sensitivity) {
                    0 -> getString(com.beltevik.philips.iot.res.R.string.close)
                    in 1..25 -> getString(com.beltevik.philips.iot.res.R.string.low)
                    in 26..50 -> getString(com.beltevik.philips.iot.res.R.string.middle)
                    else -> getString(com.beltevik.philips.iot.res.R.string.height)
                }.limitSize()
                binding.mivMoveDetection.setContent(contentStr)
                binding.mivPictureDetectionSensitivity.setContent(contentStr)
            }

            // The sound list request must follow the update of isLinkAlarm above, because its
            // reply is labelled with that flag in setLinkAlarmSetting.
            showAlarmIntervalSetting()
            getAlarmSoundType()
        }
    }

    private fun getAlarmSoundType() {
        viewMode.getAlarmSoundList()
    }

    private fun getAlarmSoundTypeLiveData() {
        // Ignored while hidden, like the motion-detect reply; the sound list is only requested
        // after a motion-detect reply.
        viewMode.getDeviceAlarmSrcData.observe(this) {

            if (isHidden) {
                return@observe
            }

            hindLoading()
            setLinkAlarmSetting(it.num, it.selectIndex)
        }
    }

    /**
     * With more than one sound (num > 1), the row shows an arrow and a text label, and tapping the
     * text opens the sound page. With one or none, it is a plain switch showing isLinkAlarm.
     */
    private fun setLinkAlarmSetting(num: Int, selectIndex: Int) {
        val b = num > 1
        binding.mivLinkAlarm.showArrow(b)
        binding.mivLinkAlarm.showSwitch(!b)

        // Stays "close" when linking is off or selectIndex is not 1 to 3. For example, num 3, link
        // on and selectIndex 2 gives the ringtone 2 label.
        var alarmSoundSrc = getString(com.beltevik.philips.iot.res.R.string.close)


        if (isLinkAlarm) {
            if (selectIndex == 1) {
                alarmSoundSrc = getString(com.beltevik.philips.iot.res.R.string.alarm_ringtone_1)
            } else if (selectIndex == 2) {
                alarmSoundSrc = getString(com.beltevik.philips.iot.res.R.string.alarm_ringtone_2)
            } else if (selectIndex == 3) {
                // Only the first 8 characters of ringtone 3's name are kept, followed by "...".
                val s = getString(com.beltevik.philips.iot.res.R.string.alarm_ringtone_3)
                    .substring(0, 8)
                alarmSoundSrc = "$s..."
            }
        }

        if (b) {
            binding.mivLinkAlarm.setContent(alarmSoundSrc)
        } else {
            binding.mivLinkAlarm.switchChecked(isLinkAlarm)
        }
    }


    /**
     * The loading shown here is hidden by the motion-detect observer, or stays if that reply
     * arrives while the fragment is hidden.
     */
    private fun getDeviceMotionDetect() {
        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            // 分享权限为 1：仅可查看实时视频
            if (sharedAuth.safeToInt() == 1) {
                return
            }
        }
        showLoading()
        viewMode.getMotionDetect_2()
    }

    /**
     * 初始化普通设备视图
     */
    private fun initNormalDeviceView() {
        // The initial switch state comes only from the local key alarm_checked_<did>, defaulting
        // to false; it is not queried from the device here.
        with(binding) {
            mivPushAlarm.switchChecked(
                SharedPreferencesUtil.getBoolean(
                    "alarm_checked_${viewMode.deviceInfo.did}",
                    false
                )
            )
            mivPushAlarm.setOnCheckedChangeListener { _, isChecked ->
                showLoading()
                // The local key is written only on success. On error, the switch is reset from
                // that key, so it returns to the last value that succeeded.
                viewMode.updatepush(
                    viewMode.deviceInfo.did,
                    isChecked,
                    result = {
                        requireActivity().runOnUiThread {
                            hindLoading()
                            SharedPreferencesUtil.putBoolean(
                                "alarm_checked_${viewMode.deviceInfo.did}",
                                isChecked
                            )
                        }
                    },
                    error = { _, _ ->
                        requireActivity().runOnUiThread {
                            hindLoading()
                            showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.operation_failed))
                            mivPushAlarm.switchChecked(
                                SharedPreferencesUtil.getBoolean(
                                    "alarm_checked_${viewMode.deviceInfo.did}",
                                    false
                                )
                            )
                        }
                    },
                    compiler = {
                        requireActivity().runOnUiThread {
                            hindLoading()
                        }
                    })
            }

            mivLinkAlarm.setOnCheckedChangeListener { _, isChecked ->
                setLinkAlarm(isChecked)
            }
            // Opens the sound page with the current link flag and sensitivity; it only has an
            // effect when the text content is shown, which is when num > 1.
            mivLinkAlarm.tvContent.setOnClickListener {
                (requireActivity() as DeviceSettingActivity).showDeviceAlarmSoundFragment(
                    isLinkAlarm,
                    sensitivity
                )
            }

            mivMoveDetection.setOnClickListener {
                showMoveDetectionMenuDialog()
            }

            // Evaluated once at setup; the motion-detect observer can hide the row later for
            // low-power devices.
            mivLinkAlarm.visibility = if (isOnlyShareLive()) View.GONE else View.VISIBLE
        }
    }

    /**
     * True only for shared devices whose sharedAuth parses to 1.
     */
    private fun isOnlyShareLive(): Boolean {
        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            return sharedAuth.safeToInt() == 1
        }
        return false
    }


    /**
     * 设置联动移动报警
     * @param isCheck
     */
    private fun setLinkAlarm(isCheck: Boolean) {
        // Loading is hidden by the setMotionDetectLiveData observer when the device replies.
        showLoading()
        isLinkAlarm = isCheck
        if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {

            // Mode values differ by device class. Low-power devices use 1 for link on and 2 for
            // off. Other devices use 3 for on and 2 for off. isLinkAlarm changes before the reply
            // and is re-read from the device if the set fails.
            viewMode.setMotionDetect(if (!isLinkAlarm) 2 else 1, sensitivity)
        } else {

            viewMode.setMotionDetect(if (isLinkAlarm) 3 else 2, sensitivity)
        }
    }

    /**
     * 显示移动侦测设置弹框
     */
    private fun showMoveDetectionMenuDialog() {
        // Built anew per click and preselected from the current sensitivity; unknown ids keep the
        // current value. As with the other menus, the field changes on selection, before confirm.
        val moveDetectionMenuDialogFragment = MoveDetectionMenuDialogFragment()
        moveDetectionMenuDialogFragment.setSensitivity(sensitivity)
        moveDetectionMenuDialogFragment.setOnCheckedChangeListener { _, checkedId ->
            sensitivity = when (checkedId) {
                R.id.rb_close -> {
                    0
                }

                R.id.rb_height -> {
                    75
                }

                R.id.rb_middle -> {
                    50
                }

                R.id.rb_low -> {
                    25
                }

                else -> {
                    sensitivity
                }

            }
        }
        // initAction receives the inflated menu layout, which becomes the confirm dialog's custom
        // view; sure sends through setMotionDetect.
        moveDetectionMenuDialogFragment.show(layoutInflater, initAction = {
            showConfirmDialog(
                content = getString(com.beltevik.philips.iot.res.R.string.move_detection),
                sureListener = {
                    setMotionDetect()
                },
                confirmType = ConfirmDialog.ConfirmType.CUSTOM,
                customView = it
            )
        })
    }

    /**
     * Handles the reply to every setMotionDetect call, from both the link switch and the
     * sensitivity menus, and is ignored while hidden.
     */
    private fun setMotionDetectLiveData() {
        viewMode.setMotionDetectLiveData.observe(this) {
            if (isHidden) {
                return@observe
            }
            hindLoading()
            // result 0 means the device accepted the setting. Any other value shows the failure
            // message and re-reads the device state.
            if (it.result == 0) {
                showSuccessMsg(getString(com.beltevik.philips.iot.res.R.string.setting_success))

                // The label is computed from the locally held sensitivity that was sent, using the
                // level ranges, not from the reply. For example, 25 gives low.
                val contentStr = when (sensitivity) {
                    0 -> getString(com.beltevik.philips.iot.res.R.string.close)
                    in 1..25 -> getString(com.beltevik.philips.iot.res.R.string.low)
                    in 26..50 -> getString(com.beltevik.philips.iot.res.R.string.middle)
                    else -> getString(com.beltevik.philips.iot.res.R.string.height)
                }.limitSize()
                binding.mivMoveDetection.setContent(contentStr)
                binding.mivPictureDetectionSensitivity.setContent(contentStr)
                // Re-checks the interval row, since a new sensitivity of 0 hides it.
                showAlarmIntervalSetting()
            } else {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.setting_fail))
                // The re-query sends a new motion-detect request, whose reply overwrites
                // isLinkAlarm and sensitivity.
                getDeviceMotionDetect()
            }
        }
    }

    /**
     * Passes true to hide when sensitivity is 0, otherwise passes whether the device is shared.
     * For example, 50 on an owned device gives false, 50 on a shared device gives true, and 0
     * gives true either way.
     */
    private fun showAlarmIntervalSetting() {
        val b = sensitivity == 0
        val v = if (!b) {
            viewMode.deviceInfo.isSharedDev
        } else {
            b
        }
        binding.mivAlarmInterval.hide(v)
    }

    /**
     * 设置移动侦测
     */
    private fun setMotionDetect() {

        // View-only shared users cannot send motion settings.
        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            // 分享权限为 1：仅可查看实时视频
            if (sharedAuth.safeToInt() == 1) {
                return
            }
        }

        showLoading()
        // Always uses mode 3 for link on and 2 for off, whatever the device class, together with
        // the current sensitivity.
        viewMode.setMotionDetect(if (isLinkAlarm) 3 else 2, sensitivity)
    }

    /**
     * For low-power devices, the PIR entry replaces the move-detection row and opens the PIR page
     * in the hosting activity.
     */
    private fun initLowPowerDeviceView() {

        if (viewMode.deviceInfo.isSharedDev) {
            val sharedAuth = viewMode.deviceInfo.sharedAuth
            if (sharedAuth.safeToInt() == 1) {
                return
            }
        }

        if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {

            binding.mivPirSetting.visibility = View.VISIBLE
            binding.mivPirSetting.setOnClickListener {
                (requireActivity() as DeviceSettingActivity).showDevicePirSettingFragment()
            }

            binding.mivMoveDetection.visibility = View.GONE

        }
    }

    /**
     * When shown again, only the queries and the AI and gun-ball setup run again. The push, link,
     * PIR and interval rows keep their original setup, and the interval is not re-queried.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getDeviceMotionDetect()
            initAiDetectionView()
            initGunBallConfig()
        }
    }

    /**
     * Picture 1's box overlay switch is visible only in humanoid mode, and only when the device
     * type and stored flash version support it; otherwise it is gone.
     */
    private fun showGunCheckBox(show: Boolean) {
        if (show) {
            val devType = viewMode.deviceInfo.devType
            val did = viewMode.deviceInfo.did
            binding.mivHumanoidDetectionSetting.visibility =
                if (DeviceUtil.isSupportPersonBox(
                        devType,
                        DeviceInfoSp.getDeviceFlashVersion(did)
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            binding.mivHumanoidDetectionSetting.visibility = View.GONE
        }
    }

    /**
     * Same rule for picture 2's overlay switch.
     */
    private fun showBallCheckBox(show: Boolean) {
        if (show) {
            val devType = viewMode.deviceInfo.devType
            val did = viewMode.deviceInfo.did
            binding.mivHumanoidDetectionSetting2.visibility =
                if (DeviceUtil.isSupportPersonBox(
                        devType,
                        DeviceInfoSp.getDeviceFlashVersion(did)
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            binding.mivHumanoidDetectionSetting2.visibility = View.GONE
        }
    }

}
