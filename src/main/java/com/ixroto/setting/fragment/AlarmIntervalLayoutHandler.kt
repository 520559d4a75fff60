/*
 * Opens a custom-height confirm dialog around the given layout for the alarm push interval. On OK
 * it shows loading and passes the fragment's pushTimeInterval to updatePushIntervalTime, together
 * with three callbacks.
 */
package com.ixroto.setting.fragment

import android.view.View
import com.ixroto.base.dialog.ConfirmDialog
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 报警推送间隔布局 click handler。
 * 闭包：fragment。
 */
internal class AlarmIntervalLayoutHandler(
    private val fragment: DeviceAlarmSettingFragment,
) : (View) -> Unit {
    override fun invoke(layout: View) {
        fragment.showConfirmDialog(
            title = fragment.getString(RES_R.string.alarm_msg_interval),
            height = ConfirmDialog.ConfirmType.CUSTOM,
            addView = layout,
            onOkClick = {
                fragment.showLoading()
                fragment.viewMode.updatePushIntervalTime(
                    fragment.pushTimeInterval,
                    {
                        // The success callback calls getPushAlarmInterval before showing the
                        // success message. The third callback hides the loading indicator.
                        fragment.getPushAlarmInterval()
                        fragment.showSuccessMsg(fragment.getString(RES_R.string.setting_success))
                    },
                    { _, _ -> },
                    { fragment.hindLoading() },
                )
            },
        )
    }
}
