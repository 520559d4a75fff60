/*
 * Runs when a device delete succeeds: it shows the success message, posts DeleteDeviceFinish on
 * the shared event bus, then finishes the hosting activity.
 */
package com.ixroto.live.fragment

import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.beltevik.philips.iot.res.R

/**
 * DoubleLiveFragment设备删除成功回调
 */
class DoubleLiveFragmentDeleteSuccess(private val liveFragment: DoubleLiveFragment) : () -> Unit {

    /**
     * 删除成功
     */
    override fun invoke() {
        liveFragment.apply {
            showSuccessMsg(getString(R.string.delete_device_success))
            EventBusUtil.eventBus.post(Event.DeleteDeviceFinish())
            requireActivity().finish()
        }
    }
}
