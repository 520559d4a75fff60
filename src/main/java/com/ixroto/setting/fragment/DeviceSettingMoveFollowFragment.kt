/*
 * Shows and changes a device's motion-follow switch and, for some camera types, its gun-ball
 * linkage switch. Clicks send set requests through the view model shared with the activity.
 * Results come back on its LiveData and update the switches, the messages and whether the linkage
 * row is shown. A get request runs when the view is bound and again each time the fragment is
 * shown.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceMoveFollowFragmentBinding

class DeviceSettingMoveFollowFragment : BaseFragment<SettingDeviceMoveFollowFragmentBinding>() {

    private val viewMode : SettingViewMode by lazy {
        ViewModelProvider(requireActivity()).get(SettingViewMode::class.java)
    }

    /**
     * Last confirmed motion-follow state. It comes from get results, or from requestedMoveFollow
     * after a set succeeds.
     */
    private var moveFollowIsOpen = false

    /**
     * Value of the latest click, kept until the set result arrives, because that result carries
     * only a status code.
     */
    private var requestedMoveFollow = false

    override fun getViewBind(): SettingDeviceMoveFollowFragmentBinding {
        return SettingDeviceMoveFollowFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // A value of 1 means on: the switch is checked, the state is stored as open and the
        // linkage row may appear. Any other value hides the row.
        viewMode.getFlowMotionLiveData.observe(this){
            hindLoading()
            binding.mivMove.switchChecked(it == 1)
            moveFollowIsOpen = it == 1
            if(it == 1){
                showBallAssociation()
            }else{
                binding.mivBallAssociation.visibility = View.GONE
            }
        }

        viewMode.setFlowMotionLiveData.observe(this){
            hindLoading()
            if(it == 0){
                // Result 0 is success; the stored state takes the value that was requested.
                moveFollowIsOpen = requestedMoveFollow // 保存开关的最新状态
                showSuccessMsg(getString(R.string.setting_success))
                if(moveFollowIsOpen){
                    showBallAssociation()
                }else{
                    binding.mivBallAssociation.visibility = View.GONE
                }
            }else{
                showErrorMsg(getString(R.string.setting_fail))
            }
        }

        // The linkage switch is updated only inside the block handed to isSupportGunBallLinkage
        // for this device type.
        viewMode.getLinkMovetionLiveData.observe(this){resp->
            DeviceUtil.isSupportGunBallLinkage(viewMode.deviceInfo.devType){
                binding.mivBallAssociation.switchChecked(resp.result == 1)
            }
        }
        viewMode.setLinkMovetionLiveData.observe(this){
            if(it.result == 0){
                showSuccessMsg(getString(R.string.setting_success))
            }else{
                showErrorMsg(getString(R.string.setting_fail))

            }
        }
    }

    override fun onViewBing() {
        // The row starts hidden, and only showBallAssociation makes it visible, after motion
        // follow is known to be open.
        binding.mivBallAssociation.visibility = View.GONE
        binding.mivMove.setOnCheckedChangeListener { _, isChecked ->
            showLoading()
            requestedMoveFollow = isChecked
            // Checking the switch sends 1 and unchecking it sends 0. The loading indicator stays
            // until setFlowMotionLiveData reports.
            viewMode.setFlowMotion(if(isChecked) 1 else 0)
        }

        binding.mivBallAssociation.setOnCheckedChangeListener { _, isChecked ->
            DeviceUtil.isSupportGunBallLinkage(viewMode.deviceInfo.devType){
                viewMode.setLinkMoveTrackerOnOFF(if(isChecked) 1 else 0)
            }
        }
        getMoveFlow()
    }

    private fun getMoveFlow(){
        showLoading()
        viewMode.getFlowMotion()
        // Linkage state is requested only for these device types; other types get no linkage
        // query.
        if(DeviceUtil.isDoubleCamera(viewMode.deviceInfo.devType) || DeviceUtil.isRealThree(viewMode.deviceInfo.devType) || DeviceUtil.isFakeThree(viewMode.deviceInfo.devType) || DeviceUtil.isXc00FakeThree(viewMode.deviceInfo.devType)){
            viewMode.getLinkMoveTrackerOnOFF()
        }
    }

    /**
     * 枪球联动
     */
    private fun showBallAssociation(){
        val model = viewMode.deviceInfo.devType
        // Showing the row needs a gun-ball model and the block from isSupportGunBallLinkage;
        // otherwise its visibility is left unchanged.
        if (DeviceUtil.isGunBall(model))
        {
            DeviceUtil.isSupportGunBallLinkage(model){
                binding.mivBallAssociation.visibility = View.VISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-reads both states whenever the fragment becomes visible again, so the switches follow
        // the device's current values.
        if(!hidden){
            getMoveFlow()
        }
    }
}
