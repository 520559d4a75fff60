/*
 * Shows the sensitivity layout in a custom-height confirm dialog and, on OK, passes the fragment's
 * current sensitivity to setMotionDetect.
 */
package com.ixroto.setting.fragment

import android.view.View
import com.ixroto.base.dialog.ConfirmDialog
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 画面检测灵敏度 click handler。
 * 确认后调用 viewMode.setMotionDetect，联动报警时类型为 3，否则为 2。
 */
internal class PictureDetectionSensitivityHandler(
    private val fragment: DeviceAlarmSettingFragment,
) : (View) -> Unit {
    override fun invoke(layout: View) {
        // The first argument is chosen when OK is pressed: 3 if isLinkAlarm is true, otherwise 2.
        // This handler shows no loading indicator.
        fragment.showConfirmDialog(
            title = fragment.getString(RES_R.string.picture_detection_sensitivity),
            height = ConfirmDialog.ConfirmType.CUSTOM,
            addView = layout,
            onOkClick = {
                fragment.viewMode.setMotionDetect(if (fragment.isLinkAlarm) 3 else 2, fragment.sensitivity)
            },
        )
    }
}
