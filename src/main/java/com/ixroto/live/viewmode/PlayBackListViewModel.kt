package com.ixroto.live.viewmode

import com.ixroto.base.bean.M3u8Record
import com.sdk.media.MediaInterface
import ppcs.sdk.cmd.SAvEvent2
import ppcs.sdk.cmd.STimeDay

/**
 * The playback file list and its player (PlayBackListActivity): the device's recordings of one
 * day, or a cloud card's records turned into the same list, one of them played at a time.
 */
class PlayBackListViewModel : LiveViewModel() {
    // 显示回放画面的通道
    private var viewChannel = 0

    // 等待设备回复文件大小后写入的路径
    private var downLoadFilePath = ""

    fun setViewChannel(viewChannel: Int) {
        this.viewChannel = viewChannel
    }

    // 正在播放的文件名
    val playBackFileFileName: String
        get() = nowPlayAvSent2?.sTimeDay?.toString() ?: ""

    fun addPlayBackMediaInterface(mediaInterface: MediaInterface?) {
        if (viewChannel == 0) {
            setPlayBackMediaInterface(mediaInterface)
        } else {
            setPlayBackMediaInterface2(mediaInterface)
        }
    }

    // 下载一个文件：设备先回复大小(33069)，随后数据写入这个路径
    fun startDownLoadFile(downLoadFilePath: String, sTimeDay: STimeDay) {
        this.downLoadFilePath = downLoadFilePath
        downLoadFile(nowChannel, sTimeDay)
    }

    fun stopDownLoadFile() {
        downLoadFilePath = ""
        stopDownLoadFile(nowChannel)
    }

    // NVR 的录像按画面通道回放
    fun startNvrPlayBack(channel: Int, params: Int, sTimeDay: STimeDay, event: Byte, viewCh: Int) {
        startPlayBack(viewCh, params, sTimeDay, event)
    }

    fun stopNvrPlayBack(
        channel: Int, params: Int, sTimeDay: STimeDay, event: Byte, stopData: Boolean, viewCh: Int
    ) {
        stopPlayBack(viewCh, params, sTimeDay, event, stopData)
    }

    /**
     * The cloud card's records of the day sDay (their ts already parsed by getCloudPlay) as
     * playback events, one per ts, each carrying its Ts as tag.
     */
    fun getPlayBackCloudTf(record: M3u8Record, sDay: STimeDay) {
        val list = mutableListOf<SAvEvent2>()
        record.records.forEach { m3u8 ->
            m3u8.list.forEach { ts ->
                list.add(SAvEvent2().apply {
                    did = deviceInfo.did
                    sTimeDay = STimeDay().apply {
                        year = sDay.year
                        month = sDay.month
                        day = sDay.day
                        hour = (ts.startTime / 3600).toByte()
                        minute = (ts.startTime / 60 % 60).toByte()
                        second = (ts.startTime % 60).toByte()
                    }
                    event = ts.type.toByte()
                    recTime = ts.recTime.toShort()
                    tag = ts
                })
            }
        }
        playbackLiveData.postValue(list)
    }

    override fun onCmdCall(did: String, cmdType: Int, cmd: Any) {
        super.onCmdCall(did, cmdType, cmd)
        if (cmdType == 33069 && downLoadFilePath.isNotEmpty()) {
            startDownLoadFile(downLoadFilePath)
        }
    }
}
