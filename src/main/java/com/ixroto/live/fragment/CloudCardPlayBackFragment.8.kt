package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.event.Event
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.live.bean.TsItem
import com.ixroto.live.dialog.CardRecordUparedDialog
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding

class CloudCardPlayBackFragment(private val fragment: Fragment? = null) :
    BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    private var online: Boolean = false                         //是否在线

    private var isShowRecordCloudA = false

    private var nowPlayTs: Ts? = null
    private var earliestPlayTs: Ts? = null
    private var nowSelectDayTime: String = ""

    override fun isRegisterEvent() = true

    private fun showUpgradeRecordCloudAd(){
        if (!DeviceInfoSp.getDeviceCloudRecordTimeShow(viewMode.deviceInfo.did)) return
        if (!viewMode.deviceInfo.isSupportCloud()) return
        if (viewMode.deviceInfo.isHaveCloudStorage()) return
        val deviceSdCardFree = DeviceInfoSp.getDeviceSdCardFree(viewMode.deviceInfo.did)
        // A negative free value, or 50 and above, skips the dialog.
        if (deviceSdCardFree < 0 || deviceSdCardFree >= 50)return
        viewMode.getCloudTfRecordMode(viewMode.deviceInfo.did){
            // The dialog is offered only when the returned record mode is 0.
            if (it == 0){
                CardRecordUparedDialog(requireContext()).apply {
                    setSureListener {
                        WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
                    }
                    setCancelListener {  }
                }.show()
                // Stores the time this dialog was shown, keyed by the device did.
                DeviceInfoSp.setDeviceCloudRecordTimeShow(viewMode.deviceInfo.did, System.currentTimeMillis())
            }
        }
    }

    /**
     * 远程录像页面悬浮状态
     * **/
    private fun dealTimeRecordCloudAd(isShow : Boolean = true){
        //横屏时去掉
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        if (isShow
            && DeviceInfoSp.getDeviceCloudCardStateShow(
                viewMode.deviceInfo.did,
                "CloudUpgreade"
            )
            && viewMode.deviceInfo.isSupportCloud()
            && !viewMode.deviceInfo.isHaveCloudStorage()
        ){
            var ref = false
            if (viewMode.monthDayList.value == null) {
                // Assumes nowSelectDayTime starts with a yyyy-MM-dd date; characters 0-3 and 5-6
                // join into yyyyMM, and an empty or shorter string throws.
                val selectMonth = nowSelectDayTime.substring(0, 4) + nowSelectDayTime.substring(5, 7)
                viewMode.getCouldMonthFlg(viewMode.deviceInfo.did, selectMonth, {
                    if (it.monthFlgs.first() == nowSelectDayTime.substring(0,10)){
                        ref = true
                    }
                }, { _, _ -> }, { }, isCloudCard())
            }else{
                if (viewMode.monthDayList.value?.first() == nowSelectDayTime.substring(0,10)){
                    ref = true
                }
            }

            if (nowPlayTs == null) return
            if (earliestPlayTs == null) return
            // The banner shows only when the playing segment is the earliest one and the selected
            // day matches the first entry of the month flags.
            if (nowPlayTs!!.ts == earliestPlayTs!!.ts && ref){
                isShowRecordCloudA = true
                binding.iUpgreadeRecordCloudAd.root.visibility = View.VISIBLE
                binding.iUpgreadeRecordCloudAd.tvGoBuyCloud.setOnClickListener {
                    WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
                }
                binding.iUpgreadeRecordCloudAd.icCloseHint.setOnClickListener {
                    isShowRecordCloudA = false
                    binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
                    // Closing stores the time under "CloudUpgreade", the same key checked before
                    // showing the banner.
                    DeviceInfoSp.setDeviceCloudCardStateShow(viewMode.deviceInfo.did, System.currentTimeMillis(),"CloudUpgreade")
                }
            } else{
                isShowRecordCloudA = false
                binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
            }
        } else{
            isShowRecordCloudA = false
            binding.iUpgreadeRecordCloudAd.root.visibility = View.GONE
        }
    }


    private fun getCloudTfFree(){
        viewMode.getCloudCardCapacity(viewMode.deviceInfo.did){
            // Below 20 the red hint still depends on the "SdState" flag; 20 and above always hides
            // it.
            if (it < 20){
                binding.vRedHint.visibility = if (
                    DeviceInfoSp.getDeviceCloudCardStateShow(viewMode.deviceInfo.did,"SdState")
                ) View.VISIBLE else View.GONE
            } else binding.vRedHint.visibility = View.GONE
            binding.iCloudCardTotalAd.tvFreePercent.text = "$it%"
            // online is read when the one-second delay fires, not when it is scheduled.
            binding.vRedHint.postDelayed({
                if (!online) return@postDelayed
                showUpgradeRecordCloudAd()
            }, 1000)
        }
    }

    /********************************************************************************
     *************************************消息******************************************
     ********************************************************************************/
    @Subscribe
    fun switchToRepairFragmentEvent(event: Event.CloudCardClearTf) = runOnUI {
        // Events for another device's did are ignored.
        if (event.mac != viewMode.deviceInfo.did) return@runOnUI
        switchToRepairFragmentEvent1(event, this@CloudCardPlayBackFragment)
    }

    private fun checkPayResult(){

    }

    private fun copyToPicture(tsItem: TsItem){
    }

    /**
     * The list and the playback bar are always shown or hidden together.
     */
    internal fun showTagAndMessage(isShow : Boolean){
        binding.rvCouldPlayBackList.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tbPlaybackBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
