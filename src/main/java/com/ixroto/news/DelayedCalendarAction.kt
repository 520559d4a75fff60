/*
 * Defers a date callback by 500 ms through the root view's delayAction, wrapping it in a
 * DelayedDayAction that carries the fixed date.
 */
package com.ixroto.news

import com.ixroto.base.extra.delayAction
import java.time.LocalDate

class DelayedCalendarAction(
    private val activity: DeviceNewsPlayBackActivity,
    private val action: (LocalDate) -> Unit,
    private val date: LocalDate
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.root.delayAction(
            duration = 500L,
            action = DelayedDayAction(action, date)
        )
    }
}
