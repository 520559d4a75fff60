/*
 * Holds one shared in-memory list of SAvEvent2 records that grows in batches, keeps duplicates,
 * and answers membership through equalSAvEven2 rather than equals until cleared.
 */
package com.ixroto.base.extra

import ppcs.sdk.cmd.SAvEvent2

/**
 * 文件名：com.ixroto.base.extra.DownLoadRecord
 * 描述：下载录像记录
 */
object DownLoadRecord {

    //下载录像列表
    private val downLoadList: ArrayList<SAvEvent2> by lazy { ArrayList<SAvEvent2>() }

    fun addDownLoadRecord(list: List<SAvEvent2>) {
        downLoadList.addAll(list)
    }

    fun containsRecord(record: SAvEvent2): Boolean {
        // Filters the whole list, then reports whether at least one entry matched.
        return downLoadList.filter {
            it.equalSAvEven2(record)
        }.isNotEmpty()
    }

    fun clearDownLoadRecord() {
        downLoadList.clear()
    }
}
