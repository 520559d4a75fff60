/*
 * Downloads a list of segment URLs one at a time into numbered .ts files in the cache m3u8 folder,
 * then joins them and converts the result to mp4 through a native call. createDownLoadInfo must
 * run before the view is created, because onViewCreated starts segment 0 from the lists it fills.
 * Each success callback moves the shared downLoadIndex forward and starts the next segment. After
 * the last segment, merging and conversion run on the IO dispatcher and finish reports the result.
 * A failure or a cancel deletes the segment files.
 */
package com.ixroto.live.dialog

import android.os.Bundle
import android.view.View
import com.belsato.own.app.JNI
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.ixroto.base.app.App
import com.ixroto.base.extra.copyFileToAnyWhere
import com.ixroto.base.extra.createVideoPath
import com.sdk.debug.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class M3U8DownLoadDialog : DownLoadFragmentDialog(), DownloadListener {

    /**
     * Position of the segment now downloading in the parallel lists below; only onDownloadSuccess
     * advances it.
     */
    private var downLoadIndex = 0
    private var nowDownLoadInfo: DownloadInfo? = null
    private var nowDownLoadUrls: MutableList<String>? = null
    private val downLoadManager: DownloadManager by lazy {
        DownloadService.getDownloadManager(App.app)
    }
    /**
     * The URL, DownloadInfo and path lists share one order, so segment i downloads to path i and
     * is merged in that position.
     */
    private val m3u8DownLoadUrlList: ArrayList<String> by lazy {
        ArrayList<String>()
    }
    private val m3u8DownInfoList: ArrayList<DownloadInfo> by lazy {
        ArrayList<DownloadInfo>()
    }
    private val m3u8DownTsFilePathList: ArrayList<String> by lazy {
        ArrayList<String>()
    }
    /**
     * Single merge target, deleted before each merge and again after conversion.
     */
    private val allTsFilePath: String by lazy {
        App.app.cacheDir.absolutePath + "/m3u8/allTsFile.ts"
    }
    private var did = ""

    var finish: (success: Boolean) -> Unit = {}
    private var toMp4FileName = ""
    private var toMp4FilePath = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startDownLoad(downLoadIndex)
        binding.btnCancel.setOnClickListener {
            downLoadManager.pauseAll()
            clearTsCache()
            dismiss()
        }
    }

    /**
     * The lists are only appended to, never cleared, so a second call adds more segments after the
     * first ones.
     */
    fun createDownLoadInfo(
        downLoadUrls: MutableList<String>,
        did: String,
        finish: (success: Boolean) -> Unit
    ) {
        this.did = did
        nowDownLoadUrls = downLoadUrls
        this.finish = finish
        // URLs are added before the infos are built, so that createDownLoad can look up each URL's
        // position here.
        m3u8DownLoadUrlList.addAll(downLoadUrls)
        downLoadUrls.forEach {
            m3u8DownInfoList.add(createDownLoad(it))
        }
    }

    /**
     * Needs at least one URL, since index 0 is read directly from the list.
     */
    private fun startDownLoad(index: Int) {
        val downLoadInfo = m3u8DownInfoList[index]
        downLoadInfo.downloadListener = this
        downLoadManager.download(downLoadInfo)
        nowDownLoadInfo = downLoadInfo
    }

    private fun createDownLoad(downLoadUrl: String): DownloadInfo {
        // The file name is the URL's position, so the third URL is written to 2.ts.
        val currentFilePath =
            createFile("${(m3u8DownLoadUrlList.indexOf(downLoadUrl).toString())}" + ".ts")
        m3u8DownTsFilePathList.add(currentFilePath)
        val downloadInfo = DownloadInfo.Builder()
            .setUrl(downLoadUrl)
            .setPath(currentFilePath)
            .build()
        return downloadInfo
    }

    /**
     * Creates the m3u8 folder and an empty file if they are missing, and returns the full path.
     */
    private fun createFile(fileName: String): String {
        val fileFolder = App.app.cacheDir.absolutePath + "/m3u8"
        val m3U8Folder = File(fileFolder)
        if (!m3U8Folder.exists()) {
            m3U8Folder.mkdir()
        }
        val fileFullName = "$fileFolder/" + fileName
        val file = File(fileFullName)
        if (!file.exists()) {
            file.createNewFile()
        }
        return fileFullName
    }

    /**
     * Copies the converted mp4 to the path that createVideoPath gives with false; clearing the
     * name turns a repeat call into a no-op.
     */
    private fun copyToPicture() {
        if (toMp4FileName.isNotEmpty()) {
            val toPictureFilePath = createVideoPath(toMp4FileName, did, false)
            copyFileToAnyWhere(toMp4FilePath, toPictureFilePath)
            toMp4FileName = ""
        }
    }

    // Joins all downloaded ts segments into one file and converts it natively to mp4
    private fun toMp4(): Int {
        try {
            val allTsFile = File(allTsFilePath)
            if (allTsFile.exists()) {
                allTsFile.delete()
            }
            allTsFile.createNewFile()

            // Appends every segment in list order and deletes each one once its bytes are written;
            // each segment is read fully into memory.
            FileOutputStream(allTsFile, true).use { fos ->
                m3u8DownTsFilePathList.forEach {
                    val nowTsFile = File(it)
                    FileInputStream(nowTsFile).use { tsFileStream ->
                        fos.write(tsFileStream.readBytes())
                    }
                    nowTsFile.delete()
                }
                fos.flush()
            }

            toMp4FileName = "${System.currentTimeMillis()}" + ".mp4"
            toMp4FilePath = createVideoPath(toMp4FileName, did)
            val toMp4File = File(toMp4FilePath)
            if (toMp4File.exists()) {
                toMp4File.delete()
            }
            LogUtils.e("开始转换")
            // onDownloadSuccess treats 0 as success, and any exception above returns -1 instead.
            return JNI.getInstance().ts2Mp4(allTsFilePath, toMp4FilePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * Only deletes files that still exist, since segments already merged are gone.
     */
    private fun clearTsCache() {
        m3u8DownTsFilePathList.forEach {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    override fun onDownloadSuccess() {
        LogUtils.e("下载成功:" + downLoadIndex)
        progress(20){
            finish.invoke(true)
        }
        // With three URLs, indices 0, 1 and 2 start downloads; after the third success the index
        // is 3, which is past size - 1 = 2, so merging begins.
        downLoadIndex++
        if (downLoadIndex <= m3u8DownLoadUrlList.size - 1) {
            startDownLoad(downLoadIndex)
        } else {
            // Merge, conversion and copy run on IO, while the callbacks and dismiss stay on Main.
            GlobalScope.launch(Dispatchers.Main) {
                if (withContext(Dispatchers.IO) { toMp4() } == 0) {
                    withContext(Dispatchers.IO) { copyToPicture() }
                    progress(20){
                        finish.invoke(true)
                    }
                } else {
                    finish.invoke(false)
                    dismissAllowingStateLoss()
                }
                // The merged file is removed whether conversion succeeded or failed.
                val allTsFile = File(allTsFilePath)
                if (allTsFile.exists()) {
                    allTsFile.delete()
                }
            }
        }
    }

    override fun onDownloading(progress: Long, size: Long) {
        LogUtils.e("下载成功:$progress")
    }

    /**
     * One failed segment ends the whole job and removes every segment file.
     */
    override fun onDownloadFailed(e: DownloadException?) {
        LogUtils.e("下载失败:" + e?.message)
        clearTsCache()
        finish.invoke(false)
        dismissAllowingStateLoss()
    }

    override fun onPaused() {
    }

    override fun onRemoved() {
    }

    override fun onWaited() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the download manager when the dialog is destroyed.
        downLoadManager.destroy()
    }
}
