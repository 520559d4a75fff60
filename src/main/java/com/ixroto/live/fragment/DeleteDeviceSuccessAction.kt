/*
 * Handles a successful device deletion: shows a success message, broadcasts DeleteDeviceFinish,
 * then finishes the hosting activity.
 */
package com.ixroto.live.fragment

import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.beltevik.philips.iot.res.R

class DeleteDeviceSuccessAction(
    private val fragment: FakeThreeLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showSuccessMsg(fragment.getString(R.string.delete_device_success))
        // 发送设备删除事件
        EventBusUtil.eventBus.post(Event.DeleteDeviceFinish())
        // requireActivity throws if the fragment is already detached.
        fragment.requireActivity().finish()
    }
}
