/*
 * Handles a share request for the message now playing: a message with no video URL gets an error,
 * and otherwise the boolean chooses between a dialog whose confirm button shares the file and a
 * notice dialog that shares nothing.
 */
package com.ixroto.news

import com.ixroto.base.dialog.ConfirmDialog
import com.beltevik.philips.iot.res.R

class ShareVideoConfirm(
    private val activity: DeviceNewsPlayBackActivity
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Nothing happens when no message is playing.
        activity.currPlayMsg?.let { msgWithEtype ->
            if (msgWithEtype.videoUrl.isNullOrEmpty()) {
                activity.showErrorMsg(activity.getString(R.string.the_news_not_supported_share))
            } else {
                if (checked) {
                    // The file is shared only after the user confirms this dialog, through its
                    // sureListener.
                    activity.showConfirmDialog(
                        content = activity.getString(R.string.video_share_hint2),
                        sureListener = {
                            activity.shareFile(msgWithEtype)
                        },
                        sure = activity.getString(R.string.i_know),
                        title = activity.getString(R.string.tip),
                    )

                } else {
                    // No sure listener is passed here, so this path never shares.
                    activity.showConfirmDialog(
                        content = activity.getString(R.string.video_share_hint1),
                        sure = activity.getString(R.string.i_know),
                        title = activity.getString(R.string.tip),
                        confirmType = ConfirmDialog.ConfirmType.SURE
                    )
                }
            }
        }
    }
}
