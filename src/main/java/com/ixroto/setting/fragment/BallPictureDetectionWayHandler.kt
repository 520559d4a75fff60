/*
 * Handles the secondary detection-way item by showing the given layout in a custom-height confirm
 * dialog. On OK, pictureAway2 sets the text of the second setting row and whether the ball
 * checkbox is shown. It then shows loading and calls setPersonDetect with 1 and pictureAway2, so
 * pictureAway2 must already hold the choice made in the layout.
 */
package com.ixroto.setting.fragment

import android.view.View
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.limitSize
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 副摄像头检测方式 click handler。与 PictureDetectionWayHandler 对称，调用 showBallCheckBox / pictureAway2。
 */
internal class BallPictureDetectionWayHandler(
    private val fragment: DeviceAlarmSettingFragment,
) : (View) -> Unit {
    override fun invoke(layout: View) {
        fragment.showConfirmDialog(
            title = fragment.getString(RES_R.string.picture_detection_way),
            height = ConfirmDialog.ConfirmType.CUSTOM,
            addView = layout,
            onOkClick = {
                if (fragment.pictureAway2 == 0) {
                    // A pictureAway2 of 0 means motion detection and hides the ball checkbox. Any
                    // other value, for example 1, shows humanoid detection and the checkbox.
                    fragment.binding.mivPictureDetectionSetting2.setContent(
                        fragment.getString(RES_R.string.move_detection).limitSize()
                    )
                    fragment.showBallCheckBox(false)
                } else {
                    fragment.binding.mivPictureDetectionSetting2.setContent(
                        fragment.getString(RES_R.string.humanoid_detection).limitSize()
                    )
                    fragment.showBallCheckBox(true)
                }
                fragment.showLoading()
                fragment.viewMode.setPersonDetect(1, fragment.pictureAway2)
            },
        )
    }
}
