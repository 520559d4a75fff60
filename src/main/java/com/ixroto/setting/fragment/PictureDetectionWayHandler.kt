/*
 * Handles the primary detection-way item by showing the given layout in a custom-height confirm
 * dialog. On OK, pictureAway1 sets the text of the first setting row and whether the gun checkbox
 * is shown. It then shows loading and calls setPersonDetect with 0 and pictureAway1, so
 * pictureAway1 must already hold the choice made in the layout.
 */
package com.ixroto.setting.fragment

import android.view.View
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.limitSize
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 主摄像头检测方式 click handler。
 * 确认后按 pictureAway1 更新显示的检测方式，并设置人形检测。
 */
internal class PictureDetectionWayHandler(
    private val fragment: DeviceAlarmSettingFragment,
) : (View) -> Unit {
    override fun invoke(layout: View) {
        fragment.showConfirmDialog(
            title = fragment.getString(RES_R.string.picture_detection_way),
            height = ConfirmDialog.ConfirmType.CUSTOM,
            addView = layout,
            onOkClick = {
                if (fragment.pictureAway1 == 0) {
                    // A pictureAway1 of 0 means motion detection and hides the gun checkbox. Any
                    // other value, for example 1, shows humanoid detection and the checkbox.
                    fragment.binding.mivPictureDetectionSetting.setContent(
                        fragment.getString(RES_R.string.move_detection).limitSize()
                    )
                    fragment.showGunCheckBox(false)
                } else {
                    fragment.binding.mivPictureDetectionSetting.setContent(
                        fragment.getString(RES_R.string.humanoid_detection).limitSize()
                    )
                    fragment.showGunCheckBox(true)
                }
                fragment.showLoading()
                fragment.viewMode.setPersonDetect(0, fragment.pictureAway1)
            },
        )
    }
}
