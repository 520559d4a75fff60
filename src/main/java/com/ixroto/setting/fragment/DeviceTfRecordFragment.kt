/*
 * Shows and changes a camera device's storage-card recording settings, for either a local TF card
 * or a cloud card, chosen by whether the device id passes isCloudTfCard. onDate subscribes to live
 * data on the activity-shared SettingViewMode (the local-card observers only when the card is not
 * cloud), and onViewBing wires the clicks, requests the record mode and shows the cached capacity.
 * Each action sends a request through the view model; the matching observer hides loading, updates
 * radio buttons and nowRecordMode, and often requests fresh state again. nowRecordMode is shared
 * by both card kinds and stops the current mode from being sent again. EventBus events trigger a
 * capacity refresh or hide the buy entry.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.dialog.NormalDialog
import com.ixroto.base.dialog.TfFormatAdDialog
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.isCloudTfCard
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.adapter.PlanListAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R as RES_R
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceTfRecordFragmentBinding
import java.text.DecimalFormat
import ppcs.sdk.cmd.TimerPlan

class DeviceTfRecordFragment : BaseFragment<SettingDeviceTfRecordFragmentBinding>() {

    /**
     * Scoped to the activity, so deviceInfo and nowEditPlan are shared with the other fragments
     * that DeviceSettingActivity shows, such as the plan add fragment.
     */
    private val viewMode by lazy {ViewModelProvider(requireActivity())[SettingViewMode::class.java]}
    private val adapter: PlanListAdapter by lazy { PlanListAdapter() }
    /**
     * Holds a local code (0x10 to 0x13) for a local card, or a cloud code (0 or 1) for a cloud
     * card. It is compared before each send so that the current mode is not sent again.
     */
    private var nowRecordMode = 0
    /**
     * Set together with isTfIsAnomaly from deviceInfoLiveData. The format button shows the "no
     * card" dialog only when both are false.
     */
    private var isHaveTF = false
    private var isTfIsAnomaly = false
    /**
     * Set when a delete is confirmed, and removed from the adapter when the delete response
     * succeeds. It is not cleared afterwards.
     */
    private var willDeleteRecordPlan: TimerPlan? = null
    /**
     * 购买状态(是否显示购买购买云存入口)
     */
    private var buyState = false

    companion object {
        /**
         * Local record mode codes, matched against resp.recordType and passed to setRecordMode.
         */
        const val CLOSE_RECORD_TYPE = 0x10
        const val ALARM_RECORD_TYPE = 0x11
        const val ALL_RECORD_TYPE = 0x12
        const val PLAN_RECORD_TYPE = 0x13
    }

    /**
     * Cloud-card "all" mode code. It equals the initial nowRecordMode of 0, which is why
     * addCloudTfRecordUI sets the mode to alarm first.
     */
    private var ALL_RECORD_CLOUD_TF_TYPE = 0

    fun getALARM_RECORD_CLOUD_TF_TYPE(): Int {
        return ALARM_RECORD_CLOUD_TF_TYPE
    }

    fun getALL_RECORD_CLOUD_TF_TYPE(): Int {
        return ALL_RECORD_CLOUD_TF_TYPE
    }

    /**
     * Cloud-card alarm mode code, also the default shown before the cloud mode response arrives.
     */
    private val ALARM_RECORD_CLOUD_TF_TYPE = 0x01

    /**
     * Observers use this fragment as lifecycle owner. The local-card observers are registered only
     * for non-cloud devices, and the format-result observer is registered for both kinds.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        //开始订阅必要的信息
        if (!isCloudTf()) {
            // 这部分只针对本地tf卡有效
            viewMode.deviceInfoLiveData.observe(this) {
                LogUtils.e("卡容量状态：${it.total}")
                binding.llTfRecord.visibility = if (it.isHaveTF && !isCloudTf()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                isHaveTF = it.isHaveTF
                isTfIsAnomaly = it.tfIsAnomaly

                // With a card present, the capacity is shown as a percentage. Without one, a
                // negative total means an abnormal card, and any other total shows "no info" and
                // empties the bar.
                if (it.isHaveTF) {
                    val free = it.free
                    val total = it.total
                    setSdFree(free, total)
                } else {
                    binding.tvBuyCloud.setText(RES_R.string.update_cloud)
                    if (it.total < 0) {
                        binding.tvStorageTotal.setText(RES_R.string.tf_abnormal)
                    } else {
                        binding.tvStorageTotal.setText(RES_R.string.tf_no_info)
                        binding.pbFree.progress =0
                    }
                }
            }
            // nowRecordMode is assigned before the radio is checked. The RadioGroup listener that
            // this triggers then sees an equal mode, returns early and does not send the mode back
            // or show loading. An unknown recordType leaves the radios unchanged.
            viewMode.getRecordModeLiveData.observe(this) { resp ->
                hindLoading()
                nowRecordMode = resp.recordType
                LogUtils.e("nowRecordMode = $nowRecordMode")
                when (nowRecordMode) {
                    CLOSE_RECORD_TYPE -> {
                        binding.rbCloseRecord.isChecked = true
                    }

                    ALARM_RECORD_TYPE -> {
                        binding.rbAlarmRecord.isChecked = true
                    }

                    ALL_RECORD_TYPE -> {
                        binding.rbAllRecord.isChecked = true
                    }

                    PLAN_RECORD_TYPE -> {
                        binding.rbPlanRecord.isChecked = true
                    }
                }
                getTFCardRecordStream(isShowLoading = false)
            }

            // The mode is fetched again on success and on failure, so a failed change reverts the
            // radios to the device's actual mode.
            viewMode.setRecordModeLiveData.observe(this) { resp ->
                hindLoading()
                if (resp.result == 0) {
                    showSuccessMsg(getString(RES_R.string.setting_success))
                } else {
                    showErrorMsg(getString(RES_R.string.setting_fail))
                }
                getRecordMode(isShowLoading = false)
            }

            // The empty-plan tip is shown only when the list is null or empty and the current mode
            // is plan recording.
            viewMode.getRecordPlanListLiveData.observe(this) { resp ->
                adapter.addData(resp.timerPlans)
                //计划录像模式下没有录像计划时给出提示
                if ((resp.timerPlans == null || resp.timerPlans.isEmpty()) && nowRecordMode == PLAN_RECORD_TYPE) {
                    showConfirmDialog(
                        msg = getString(RES_R.string.no_record_plan_tip),
                        sureBtnText = ""
                    )
                }
            }

            // On success the plan is removed locally and the list is requested again. On failure
            // the adapter is left untouched.
            viewMode.deleteRecordPlanLiveData.observe(this) { resp ->
                hindLoading()
                //删除
                if (resp.result == 0) {
                    showSuccessMsg(getString(RES_R.string.del_success))
                    willDeleteRecordPlan?.let { adapter.delete(it) }
                    viewMode.getTimeRecordPlanList()
                } else {
                    showErrorMsg(getString(RES_R.string.del_fail))
                }
            }
        }

        // A null or non-zero result counts as failure. On success, CloudCardClearTf is posted,
        // which this fragment also receives in switchToRepairFragmentEvent to reload the capacity.
        viewMode.tfLiveData.observe(this){
            hindLoading()
            if (it == null || it != 0){
                showErrorMsg(getString(RES_R.string.tf_format_fail))
            }else{
                EventBusUtil.eventBus.post(com.ixroto.base.event.Event.CloudCardClearTf(viewMode.deviceInfo.did))
                showSuccessMsg(getString(RES_R.string.tf_format_success))
            }
        }

        // The buy entry shows only when the device supports cloud storage and has none yet.
        buyState = viewMode.deviceInfo.isSupportCloud() && !viewMode.deviceInfo.isHaveCloudStorage()

        // Returns at once for local cards.
        addCloudTfRecordDate()
    }

    /**
     * Shows free as a whole percent of total. For example, free 300 and total 1200 give 25.0,
     * formatted as "25%". DecimalFormat("0") rounds half-even, so 12.5 gives "12". Cloud callers
     * pass total 100, so the shown percent equals free.
     */
    private fun setSdFree(free: Int, total: Int) {

        val df = DecimalFormat("0")
        val percent: String = df.format((free.toFloat() / total * 100).toDouble())

        binding.tvStorageTotal.setText("$percent%")
        binding.pbFree.setMax(total)
        binding.pbFree.setProgress(free)

        // Caches the values so that initTFCardState can show them at once on the next entry.
        DeviceInfoSp.setDeviceSdCardFree(viewMode.deviceInfo.did, free)
        DeviceInfoSp.setDeviceSdCardTotal(viewMode.deviceInfo.did, total)

        binding.tvBuyCloud.setText(getString(RES_R.string.tf_update_cloud))
    }

    /**
     * The activity's right button formats or deletes the card. The same listener is installed
     * again in onHiddenChanged whenever the fragment becomes visible.
     */
    override fun onViewBing() {
        (requireActivity() as DeviceSettingActivity).setRightOnClickListener {
            val did = viewMode.deviceInfo.did
            if (did.isCloudTfCard()) {
                // 云存卡
                showDelSdDialog {
                    viewMode.delCloudCard(did)
                }
            } else {
                // 本地存储卡
                if (!isHaveTF && !isTfIsAnomaly) {
                    val dialog = NormalDialog(requireContext())
                    dialog.setMsg(getString(RES_R.string.device_no_tf_care))
                    dialog.show()
                } else {
                    showDelSdDialog {
                        viewMode.formatTf()
                    }
                }
            }
        }

        updateBuyCloudUI()

        // 不管本地tf卡还是云存卡都能购买云存
        binding.tvBuyCloud.setOnClickListener {
            // The low-power flag is passed here but not in the buy button inside showDelSdDialog.
            WebViewUtil.gotoBuyCloud(
                requireContext(),
                viewMode.deviceInfo,
                DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)
            )
        }

        binding.rvRecordPlanList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecordPlanList.adapter = adapter
        // The delete runs only after confirmation. willDeleteRecordPlan is read later by the
        // delete observer.
        adapter.setItemClickListener(object : PlanListAdapter.ItemClickListener {
            override fun onDeleteClick(timerPlan: TimerPlan) {
                showConfirmDialog(
                    getString(RES_R.string.place_sure_delete),
                    {
                        showLoading()
                        viewMode.deleteTimeRecordPlan(timerPlan = timerPlan)
                        willDeleteRecordPlan = timerPlan
                    })
            }

            override fun onItemClick(timerPlan: TimerPlan) {
                // A non-null nowEditPlan means edit; the add row clears it to null for a new plan.
                viewMode.nowEditPlan = timerPlan
                (requireActivity() as DeviceSettingActivity).showDeviceRecordPlanAddFragment(timerPlan)
            }
        })
        // Low-power devices hide the record mode selection entirely.
        if (DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType)) {
            binding.tvPlayBackWay.visibility = View.GONE
            binding.rgRecordModeLayout.visibility = View.GONE
        }
        // Each branch sets the plan list's visibility before the early return, so a programmatic
        // check from the mode response still shows or hides the list. After a real change,
        // nowRecordMode is updated right away, and the response observer fetches the mode again.
        binding.rgRecordModeLayout.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_close_record -> {
                    binding.llRecordTimeListLayout.visibility = View.GONE
                    LogUtils.e("nowRecordMode = $nowRecordMode")
                    if (nowRecordMode == CLOSE_RECORD_TYPE) {
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setRecordMode(CLOSE_RECORD_TYPE)
                    nowRecordMode = CLOSE_RECORD_TYPE
                }

                R.id.rb_all_record -> {
                    binding.llRecordTimeListLayout.visibility = View.GONE
                    LogUtils.e("nowRecordMode = $nowRecordMode")
                    if (nowRecordMode == ALL_RECORD_TYPE) {
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setRecordMode(ALL_RECORD_TYPE)
                    nowRecordMode = ALL_RECORD_TYPE
                }

                R.id.rb_alarm_record -> {
                    binding.llRecordTimeListLayout.visibility = View.GONE
                    LogUtils.e("nowRecordMode = $nowRecordMode")
                    if (nowRecordMode == ALARM_RECORD_TYPE) {
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setRecordMode(ALARM_RECORD_TYPE)
                    nowRecordMode = ALARM_RECORD_TYPE
                }

                R.id.rb_plan_record -> {
                    binding.llRecordTimeListLayout.visibility = View.VISIBLE
                    LogUtils.e("nowRecordMode = $nowRecordMode")
                    if (nowRecordMode == PLAN_RECORD_TYPE) {
                        return@setOnCheckedChangeListener
                    }
                    viewMode.setRecordMode(PLAN_RECORD_TYPE)
                    nowRecordMode = PLAN_RECORD_TYPE
                }
            }
            // Reached only after a real change; the setRecordModeLiveData observer hides it.
            showLoading()
        }
        binding.rlAddRecordPlan.setOnClickListener {
            viewMode.nowEditPlan = null
            (requireActivity() as DeviceSettingActivity).showDeviceRecordPlanAddFragment(null)
        }
        // Registers the stream-quality observers before getRecordMode, whose response requests the
        // stream setting.
        initQualityModelLayout()

        addCloudTfRecordUI()

        getRecordMode()
        // Shows the cached capacity until fresh device info arrives.
        initTFCardState()
    }

    /**
     * Casts the layout params to LinearLayout.LayoutParams, so tvBuyCloud must sit in a
     * LinearLayout. Reassigning them applies the 30dp or 0dp top margin.
     */
    private fun updateBuyCloudUI() {
        binding.tvBuyCloud.apply {

            // 有购买条件并且未开通云存才显示购买云存
            visibility = if (buyState) {
                View.VISIBLE
            } else {
                View.GONE
            }

            layoutParams.apply {
                (this as LinearLayout.LayoutParams).topMargin =
                    if (buyState) Screen.dip2px(context, 30f) else Screen.dip2px(context, 0f)
                binding.tvBuyCloud.layoutParams = this
            }
        }
    }

    /**
     * With a buy entry, a dialog offering purchase or format appears first, and format then needs
     * a second confirmation. Otherwise one confirmation is enough. Loading is shown before action
     * runs.
     */
    private fun showDelSdDialog(action: () -> Unit = {}) {
        // 有购买入口才显示购买云存的弹框
        if (buyState) {
            TfFormatAdDialog(requireContext()).apply {
                this.setCloudTf(isCloudTf())
                setBtnBuyState(buyState)
                setGoToFormatListener {
                    dismiss()
                    NormalDialog(requireContext()).apply {
                        this.setMsg(getString(RES_R.string.host_setting_formate_tip))
                        this.setSureListener {
                            dismiss()
                            showLoading()
                            action()
                        }
                    }.show()
                }
                setBuyListener {
                    dismiss()
                    WebViewUtil.gotoBuyCloud(
                        requireContext(),
                        viewMode.deviceInfo
                    )
                }
            }.show()
        } else {
            // 没有购买条件，普通的弹框即可
            showConfirmDialog(getString(RES_R.string.please_sure_format_tf),
                {
                    showLoading()
                    action()
                })
        }
    }

    /**
     * Reads the cached free and total. A total of -10 is shown as a percent of 100 for cloud cards
     * (free 40 gives "40%") and as "failed" for local ones. Any other negative total means
     * abnormal, and 0 means no info. The buy text set first is replaced by setSdFree whenever
     * capacity is shown.
     */
    private fun initTFCardState() {
        val free = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
        val total = DeviceInfoSp.getDeviceSdCardTotal(viewMode.deviceInfo.did)

        // 刚进来的时候先标记为需要购买云存
        binding.tvBuyCloud.setText(RES_R.string.update_cloud)

        if (total == -10) {
            if (isCloudTf()) {
                // 云存卡
                setSdFree(free, 100)
            } else {
                binding.tvStorageTotal.text = getString(RES_R.string.failed)
            }
        } else if (total < 0) {
            binding.tvStorageTotal.setText(RES_R.string.tf_abnormal)
        } else {
            if (total == 0) {
                binding.tvStorageTotal.setText(RES_R.string.tf_no_info)
                binding.pbFree.setProgress(0)
            } else {
                setSdFree(free, total)
            }
        }
    }

    /**
     * Cloud cards pass the current nowRecordMode along. Local cards fetch both the mode and the
     * plan list.
     */
    private fun getRecordMode(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }
        val did = viewMode.deviceInfo.did
        if (did.isCloudTfCard()) {
            // 获取云存卡录像模式
            viewMode.getCloudTfRecordMode(did, nowRecordMode)
        } else {
            viewMode.getRecordMode()
            viewMode.getTimeRecordPlanList()
        }
    }

    /**
     * Becoming visible again reinstalls the right-button listener and reloads the record mode.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (requireActivity() as DeviceSettingActivity).setRightOnClickListener {
                val did = viewMode.deviceInfo.did
                if (did.isCloudTfCard()) {
                    // 云存卡
                    showDelSdDialog {
                        viewMode.delCloudCard(did)
                    }
                } else {
                    // 本地存储卡
                    if (!isHaveTF && !isTfIsAnomaly) {
                        val dialog = NormalDialog(requireContext())
                        dialog.setMsg(getString(RES_R.string.device_no_tf_care))
                        dialog.show()
                    } else {
                        showDelSdDialog {
                            viewMode.formatTf()
                        }
                    }
                }
            }
            getRecordMode()
        }
    }

    override fun getViewBind() = SettingDeviceTfRecordFragmentBinding.inflate(layoutInflater)


    /**
     * The quality layout stays hidden until a stream response arrives. Then it shows only for a
     * present local card. A response of 0 checks HD and 1 checks SD. Other values leave the
     * switches as they are.
     */
    private fun initQualityModelLayout() {

        binding.qualityModelLayout.visibility = View.GONE

        viewMode.getTFCardRecordStreamData.observe(this) {
            hindLoading()
            LogUtils.e("it = $it")
            // 0：高清优先，1：标清优先
            if (it == 0) {
                binding.ibtnSd.setChecked(false)
                binding.ibtnHd.setChecked(true)
            } else if (it == 1) {
                binding.ibtnSd.setChecked(true)
                binding.ibtnHd.setChecked(false)
            }
            binding.qualityModelLayout.visibility = if (isHaveTF && !isCloudTf()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewMode.setTFCardRecordStreamData.observe(this) {
            showSuccessMsg(getString(RES_R.string.setting_success))
            // 重新请求更新结果
            getTFCardRecordStream()
        }

        // The image buttons forward to their rows with callOnClick, so each option has a single
        // handler.
        binding.ibtnSd.setOnClickListener {
            binding.llSdPriority.callOnClick()
        }
        binding.llSdPriority.setOnClickListener {
            setTFCardRecordStream(1)
        }

        binding.ibtnHd.setOnClickListener {
            binding.llHdPriority.callOnClick()
        }
        binding.llHdPriority.setOnClickListener {
            setTFCardRecordStream(0)
        }
    }

    /**
     * Loading is hidden by the get-stream observer after the refetch that follows the set
     * response, not by the set observer itself.
     */
    private fun setTFCardRecordStream(videoRecordChn: Byte) {
        showLoading()
        viewMode.setTFCardRecordStream(videoRecordChn)
    }

    private fun getTFCardRecordStream(isShowLoading: Boolean = false) {
        if (isShowLoading) {
            showLoading()
        }
        viewMode.getTFCardRecordStream()
    }

    private fun isCloudTf() = viewMode.deviceInfo.did.isCloudTfCard()

    private fun addCloudTfRecordDate() {
        if (!isCloudTf()) {
            return
        }

        // Each mode response updates the radios and posts SwitchCloudState.
        viewMode.getCloudTfRecordModeLiveData.observe(this) { mode ->
            hindLoading()
            setCurrCloudTfRecordMode(mode)

        }

        // Only a successful change fetches the mode again. A failure leaves the radios and
        // nowRecordMode as they are.
        viewMode.setCloudTfRecordModeLiveData.observe(this) { result ->
            hindLoading()
            if (result != 0) {
                showErrorMsg(getString(RES_R.string.setting_fail))
            } else {
                showSuccessMsg(getString(RES_R.string.setting_success))
                getRecordMode(isShowLoading = false)
            }
        }
    }

    /**
     * Swaps the local and cloud layouts. Row clicks drive selection because the inner radios are
     * made unclickable. The default alarm mode is set without posting an event, which moves
     * nowRecordMode off 0 so that the "all" row is not ignored before a response.
     */
    private fun addCloudTfRecordUI() {
        val cloudTf = isCloudTf()
        binding.llCloudTf.visibility = if (cloudTf) View.VISIBLE else View.GONE
        binding.llTf.visibility = if (cloudTf) View.GONE else View.VISIBLE
        binding.tvSdCareRecordFill.visibility = if (cloudTf) View.VISIBLE else View.GONE
        if (!cloudTf) {
            return
        }

        binding.llCloudTfAlarmRecord.apply {
            binding.rbCloudTfAlarmRecord.isClickable = false  //点击由外层布局处理
            setOnClickListener {
                if (nowRecordMode == ALARM_RECORD_CLOUD_TF_TYPE) {
                    return@setOnClickListener
                }
                setCloudTfRecordMode(ALARM_RECORD_CLOUD_TF_TYPE)
            }
        }
        binding.llCloudTfAllRecord.apply {
            binding.rbCloudTfAllRecord.isClickable = false  //点击由外层布局处理
            setOnClickListener {
                if (nowRecordMode == ALL_RECORD_CLOUD_TF_TYPE) {
                    return@setOnClickListener
                }
                setCloudTfRecordMode(ALL_RECORD_CLOUD_TF_TYPE)
            }
        }
        setCurrCloudTfRecordMode(ALARM_RECORD_CLOUD_TF_TYPE, false)

        getCloudTfFree()
    }

    /**
     * Switching to all-time recording needs confirmation in showAllModeTip; alarm mode is sent
     * directly.
     */
    private fun setCloudTfRecordMode(mode: Int) {
        if (mode == ALL_RECORD_CLOUD_TF_TYPE) {
            showAllModeTip {
                viewMode.setCloudTfRecordMode(
                    viewMode.deviceInfo.did,
                    mode
                )
            }
        } else {
            viewMode.setCloudTfRecordMode(
                viewMode.deviceInfo.did,
                mode
            )
        }
    }

    /**
     * The dialog's cancel button carries the tip text and its confirm button the commit-change
     * text.
     */
    private fun showAllModeTip(action: () -> Unit = {}) {
        showConfirmDialog(
            getString(RES_R.string.cloud_tf_change_tip),
            {
                action()
            },
            sureBtnText = getString(RES_R.string.commit_change),
            cancelBtnMsg = getString(RES_R.string.tip))
    }


    /**
     * remainCapacity is treated as a percent of 100. Errors show the returned message, and the
     * final callback does nothing.
     */
    private fun getCloudTfFree() {
        viewMode.getCloudCardCapacity(
            viewMode.deviceInfo.did, {
                val available = it.remainCapacity
                val all = 100
                setSdFree(available.toInt(), all)
            },
            { _, msg ->
                showErrorMsg(msg)
            }
        ) {
        }
    }

    /**
     * Stores the mode even when it matches neither code, in which case the radios are left
     * unchanged. isSend is false only for the initial default.
     */
    private fun setCurrCloudTfRecordMode(it: Int, isSend: Boolean=true) {
        nowRecordMode = it
        if (it == ALL_RECORD_CLOUD_TF_TYPE) {//全时模式
            binding.rbCloudTfAlarmRecord.isChecked = false
            binding.rbCloudTfAllRecord.isChecked = true
        } else if (it == ALARM_RECORD_CLOUD_TF_TYPE) {//报警模式
            binding.rbCloudTfAllRecord.isChecked = false
            binding.rbCloudTfAlarmRecord.isChecked = true
        }
        if (isSend) {
            EventBusUtil.eventBus.post(com.ixroto.base.event.Event.SwitchCloudState(viewMode.deviceInfo.did, nowRecordMode))
        }
    }

    override fun isRegisterEvent() = true

    @Subscribe
    fun switchToRepairFragmentEvent(event: com.ixroto.base.event.Event.CloudCardClearTf) {
        if (isCloudTf()) {
            getCloudTfFree()
        } else {
            viewMode.getDeviceInfo_2()
        }
    }

    @Subscribe
    fun onAiAlarmRefresh(event: com.ixroto.base.event.Event.CloudStorageRefresh) {
        // Only the event for this device hides the buy entry.
        if (event.did == viewMode.deviceInfo.did) {
            buyState = false
            updateBuyCloudUI()
        }
    }
}
