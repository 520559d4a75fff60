/*
 * Binds a date to a date callback so it can later run with no arguments.
 */
package com.ixroto.news

import java.time.LocalDate

class DelayedDayAction(
    private val action: (LocalDate) -> Unit,
    private val date: LocalDate
) : Function0<Unit> {
    override fun invoke() {
        action.invoke(date)
    }
}
