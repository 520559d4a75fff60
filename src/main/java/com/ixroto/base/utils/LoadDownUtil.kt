/*
 * Runs one file download at a time through the downloader library and forwards its events to a
 * single LoadDownCallBack. The manager, the current DownloadInfo, filePath and the callback all
 * live in this object. A new downFile therefore replaces the tracked download, and pauseDown and
 * stopDown act on the last one started. Set the callback before calling downFile. Any existing
 * file at the target path is deleted before the download starts, and again after a removal or
 * failure.
 */
package com.ixroto.base.utils

import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.ixroto.base.app.App

import java.io.File

object LoadDownUtil {
    var loadManager: DownloadManager? = null

    var downloadInfo: DownloadInfo? = null
    /**
     * This is the target of the current download, and delFile deletes whatever file sits at this
     * path.
     */
    var filePath = ""

    /**
     * Only one receiver is supported, so assigning it replaces the previous one. While it is null,
     * events are dropped.
     */
    public var loadDownCallBack: LoadDownCallBack? = null

    var downloadListener: DownloadListener = object : DownloadListener {

        override fun onStart() {
            loadDownCallBack?.onStart()
        }

        override fun onPaused() {
            loadDownCallBack?.onPaused()
        }

        override fun onDownloading(progress: Long, size: Long) {
            // This converts bytes to a percentage; for example, 512 of 2048 bytes gives 25.0.
            val p: Double = progress.toDouble() / size * 100
            loadDownCallBack?.onDownloading(p.toFloat())

        }

        override fun onRemoved() {
            // The file is deleted before the callback runs, so the receiver already sees it gone.
            delFile()
            loadDownCallBack?.onRemoved()
        }

        override fun onDownloadSuccess() {
            loadDownCallBack?.onDownloadSuccess()
        }

        override fun onDownloadFailed(e: DownloadException?) {
            delFile()
            loadDownCallBack?.onDownloadFailed()
        }

        // The waiting state is not forwarded to the callback.
        override fun onWaited() {}
    }

    private fun delFile()
    {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }
    public fun downFile(downUrl: String, path: String) {
        // An empty URL only reports onError; nothing is queued and filePath is left unchanged.
        if (downUrl.isEmpty()) {
            loadDownCallBack?.onError()
            return
        }

        filePath = path
        // This clears a leftover file at the new path before the download writes there.
        delFile()
        this.loadManager = DownloadService.getDownloadManager(App.app)
        val builder = DownloadInfo.Builder()
        builder.setUrl(downUrl)
            .setPath(filePath)
        downloadInfo = builder.build()
        // The listener is attached before the download is handed to the manager, so all its events
        // reach this object.
        this.downloadInfo?.downloadListener = this.downloadListener
        this.loadManager?.download(this.downloadInfo)
    }

    public fun pauseDown() {
        // This does nothing until downFile has run at least once.
        if (this.downloadInfo != null && this.loadManager != null) {
            this.loadManager!!.pause(this.downloadInfo)
        }
    }

    public fun stopDown() {
        if (this.downloadInfo != null && this.loadManager != null) {
            // A removal reported back through onRemoved deletes the file at filePath.
            this.loadManager!!.remove(this.downloadInfo)
        }
    }


    /**
     * The progress value runs from 0 to 100. onError fires only for an empty URL, and
     * onDownloadFailed fires after the partial file has been deleted.
     */
    interface LoadDownCallBack {
        fun onDownloading(process: Float)

        fun onStart()

        fun onPaused()

        fun onRemoved()

        fun onDownloadSuccess()

        fun onDownloadFailed()

        fun onError()
    }
}
