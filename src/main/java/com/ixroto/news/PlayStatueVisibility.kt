/*
 * Shows the play-status icon when given true, and sets it to GONE, so it takes no layout space,
 * when given false.
 */
package com.ixroto.news

import android.view.View

class PlayStatueVisibility(
    private val activity: DeviceNewsPlayBackActivity
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        activity.binding.ivPlayStatue.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
