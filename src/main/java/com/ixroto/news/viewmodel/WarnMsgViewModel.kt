/*
 * Loads warning messages page by page for one device and date, and fetches month flags that decide
 * which calendar days show a dot. getMessage starts a fresh query from the current time, and
 * loadMore moves to the next page once isLoadMore allows it. Both go through getWarnMsgList, which
 * sorts each page, can filter it, and hands it to pushData. Deleting the last local message makes
 * the next isLoadMore refetch page one.
 */
package com.ixroto.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.MonthFlg
import com.ixroto.base.bean.MsgWithSign
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.news.bean.Msg
import com.ixroto.news.bean.WarnMsgInfo
import com.ixroto.news.bean.WarnMsgRequest
import com.ixroto.news.bean.body
import com.ixroto.news.helper.parseMsgDate
import java.time.LocalDate

class WarnMsgViewModel : ViewModel() {
    val mError by lazy { MutableLiveData<String>() }
    val isLoading by lazy { MutableLiveData<Boolean>() }
    val isEdit by lazy { MutableLiveData<Boolean>() }  //是否开启编辑
    val mData by lazy { MutableLiveData<MutableList<WarnMsgInfo>>() }  //消息数据
    /**
     * Total as reported by the server; isLoadMore compares it with the size of mAllData.
     */
    var mTotal = 0  //消息总数
    var isEditState = false  //是否处于编辑中

    var mMsgWithSign = mutableListOf<MsgWithSign>()
    var deviceInfo: DeviceInfo? = null  //当前设备对象
    val mDid by lazy { MutableLiveData<String>() }
    val mDate by lazy { MutableLiveData<String>() }
    var isClearAll = false  //是否已清空


    var page = 1
    var count = 10
    var startMsgTime = ""
    /**
     * Holds every page received since the last page-one load, unlike mData, which holds only the
     * latest page.
     */
    val mAllData = mutableListOf<WarnMsgInfo>()

    fun getMessage(loading: Boolean = true, isHasUrl: Boolean = false) {
        page = 1
        // Later loadMore calls reuse this timestamp, so every page is queried against the same
        // starting time.
        startMsgTime = System.currentTimeMillis().toString()
        getWarnMsgList(loading, isHasUrl)
    }


    /**
     * 上拉加载，时间时钟不变
     */
    fun loadMore(loading: Boolean = true, isHasUrl: Boolean = false) {
        if (!isLoadMore(isHasUrl)) return
        page++
        getWarnMsgList(loading, isHasUrl)
    }


    //判断是否还能加载更多
    fun isLoadMore(isHasUrl: Boolean = false): Boolean {

        if (isEditState) return false
        // When the list was emptied locally, paging on would skip messages, so the flag is
        // consumed and page one is fetched again instead.
        if (isClearAll) {
            isClearAll = false
            getMessage(isHasUrl = isHasUrl)
            return false
        }
        // For example, with 20 items held and a total of 20 there is nothing left, so the result
        // is false.
        if (mAllData.isEmpty() || mTotal == 0 || mAllData.size >= mTotal) return false
        else return true
    }

    /**
     * 按id移除单条消息，列表被清空时标记isClearAll
     */
    fun clearMsgById(id: String) {
        mAllData.removeIf { it.msg.id == id }
        // This is true only when the removal left no message behind.
        isClearAll = mAllData.isNullOrEmpty()
    }

    /**
     * 获取警报消息列表
     */
    private fun getWarnMsgList(loading: Boolean = true, isHasUrl: Boolean = false) {
        if (loading) isLoading.value = true
        val request =
            WarnMsgRequest(page.toString(), count.toString(), Msg(mDid.value.toString(), mDate.value.toString()), startMsgTime)
        val params = body(request)
        httpRequest({ HttpClient.api.getMessage(params) }, {
            var msgList = it.list.map { item -> WarnMsgInfo(item) }.toMutableList()
            sortWarnMsg(msgList)
            // Filtering runs after sorting, so the page stays newest first.
            if (isHasUrl) msgList = msgList.filter { item -> item.msg.imgPath.isNotEmpty() || item.msg.videoUrl.isNotEmpty() }.toMutableList()
            pushData(msgList, it.total)
        }, { _, err -> mError.value = err }, { isLoading.value = false })
    }


    /**
     * 刷新警告消息
     */
    fun pushData(data: MutableList<WarnMsgInfo>, total: Int) {
        mTotal = total
        mData.value = data
        // A page-one result replaces the accumulated list, while later pages are appended to it.
        if (page == 1) mAllData.clear()
        data.forEach { mAllData.add(it) }
    }

    /**
     * 删除警报消息
     */
    fun delWarnMessage(idList: String, result: () -> Unit) {
        isLoading.value = true
        val map = mapOf("ids" to idList)
        httpRequest({ HttpClient.api.delMessage(map.json()) }, { result() }, { _, msg -> mError.value = msg }, { isLoading.value = false })
    }


    /**
     * 编辑状态
     */
    fun editMode(isOpen: Boolean) {
        mAllData.forEach {
            it.isEdit = isOpen
            it.select = false
        }
        // Re-sorting here keeps mAllData newest first after the flags change.
        sortWarnMsg(mAllData)
        isEdit.value = isOpen
    }

    //消息排序
    fun sortWarnMsg(list: MutableList<WarnMsgInfo>) {
        if (list.size > 1)
            // Sorting ascending by numeric msgTime and then reversing gives newest first. For
            // example, times 5, 9 and 7 become 5, 7, 9 and then 9, 7, 5.
            list.sortBy { it.msg.msgTime.toLong() }
        list.reverse()
    }


    /**
     * 获取当前月消息标记分组
     */
    fun getMsgWithSign(day: LocalDate? = null, isLoading: Boolean = true, showLoading: Boolean = true, result: () -> Unit) {
        // The isLoading parameter shadows the LiveData field, so the field is reached through
        // this; showLoading only decides whether loading is switched on, and isLoading whether it
        // is switched off.
        if (showLoading) this.isLoading.value = true


        var map = mapOf("did" to mDid.value.toString())
        // msgDate is sent only when a day is given.
        day?.let {
            map = mapOf("did" to mDid.value.toString(), "msgDate" to it.parseMsgDate())
        }

        httpRequest({ HttpClient.api.getMsgWithSign(map.json()) }, { it: MonthFlg ->
            mMsgWithSign.clear()
            val monthFlgs = it.monthFlgs
            if (!monthFlgs.isNullOrEmpty()) {
                monthFlgs.toList().forEach { item ->
                    mMsgWithSign.add(MsgWithSign("", "", item))
                }
            }
            result()
        }, { _, err -> mError.value = err }, { if (isLoading) this.isLoading.value = false })
    }

    //日期是否显示红点标识
    fun isPoint(day: LocalDate): Boolean {
        val str = day.parseMsgDate()
        // A day shows a dot when any entry's msgDate equals its formatted date string.
        return mMsgWithSign.map { it.msgDate }.contains(str)
    }


}
