package com.ixroto.base.bean

/**
 * 云存储某一天的播放记录，每条记录一个 m3u8 播放地址和它的 ts 片段
 */
data class M3u8Record(
    val records: MutableList<M3u8> = ArrayList()
) {
    data class M3u8(
        val playUrl: String = "",
        val list: MutableList<Ts> = ArrayList()
    )
}
