/*
 * Runs after a device delete succeeds: shows a success message, posts DeleteDeviceFinish on the
 * shared event bus, then finishes the host's activity.
 */
package com.ixroto.live.fragment

import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.beltevik.philips.iot.res.R

class SingleLiveFragmentOnDateDeleteSuccess(private val host: SingleLiveFragment) : () -> Unit {
    override fun invoke() {
        host.showSuccessMsg(host.getString(R.string.delete_device_success))
        EventBusUtil.eventBus.post(Event.DeleteDeviceFinish())
        host.requireActivity().finish()
    }

}
