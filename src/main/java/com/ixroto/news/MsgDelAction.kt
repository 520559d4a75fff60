/*
 * Closes the playback screen, then posts a DeleteDeviceMsg event on the shared event bus for its
 * subscribers.
 */
package com.ixroto.news

import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil

class MsgDelAction(
    private val activity: DeviceNewsPlayBackActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
        EventBusUtil.eventBus.post(
            Event.DeleteDeviceMsg()
        )
    }

}
