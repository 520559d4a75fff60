/*
 * Handles a download request for the message now playing: a message with no video URL gets an
 * error, and otherwise the boolean chooses between starting the download and showing a notice
 * dialog.
 */
package com.ixroto.news

import com.ixroto.base.dialog.ConfirmDialog
import com.beltevik.philips.iot.res.R

class DownloadVideoConfirm(
    private val activity: DeviceNewsPlayBackActivity
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // Nothing happens when no message is playing.
        activity.currPlayMsg?.let { msgWithEtype ->
            if (msgWithEtype.videoUrl.isNullOrEmpty()) {
                activity.showErrorMsg(activity.getString(R.string.the_news_not_supported_download))
            } else {
                if (checked) {
                    activity.showDownload(msgWithEtype)
                } else {
                    // No sure listener is passed, so confirming this dialog starts no download.
                    activity.showConfirmDialog(
                        content = activity.getString(R.string.video_download_hint),
                        sure = activity.getString(R.string.i_know),
                        title = activity.getString(R.string.tip),
                        confirmType = ConfirmDialog.ConfirmType.SURE
                    )
                }
            }
        }
    }
}
