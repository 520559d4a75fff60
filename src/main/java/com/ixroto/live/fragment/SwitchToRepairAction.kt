/*
 * When invoked, this switches the playback fragment to its error view, but only if the event's did
 * matches the fragment's device.
 */
package com.ixroto.live.fragment

import android.view.View
import com.ixroto.base.event.Event
import com.beltevik.philips.iot.res.R

//接收命令，转换到修复卡片状态UI
internal class SwitchToRepairAction(private val event: Event.CloudCardClearTf, private val fragment: CloudCardPlayBackFragment): () -> Unit {
    override fun invoke() {
        //如果摄像机相同，则变换
        if (event.did == fragment.viewMode.deviceInfo.did) {
            // Hides the loading view and the solution and upgrade links, shows the error layout
            // with the no-record text, disables the menu buttons and clears the record times on
            // both playback bars.
            fragment.binding.llLoading.visibility = View.GONE
            fragment.binding.llErrorLayout.visibility = View.VISIBLE
            fragment.binding.tvSolution.visibility = View.GONE
            fragment.binding.tvCloudUpgrade.visibility = View.GONE
            fragment.binding.tvErrorDes.text = fragment.getString(R.string.this_day_no_record)
            fragment.switchMenuBtnToEnable(false)
            fragment.dealLocalErrorView(true)
            fragment.dealSdStateView(false)
            fragment.binding.tbPlaybackBar.clearRecordTime()
            fragment.binding.tbvHpPlaybackBar.clearRecordTime()
            fragment.showTagAndMessage(false)
        }
    }
}
