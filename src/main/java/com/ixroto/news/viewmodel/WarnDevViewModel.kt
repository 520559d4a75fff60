/*
 * Loads devices from the Room database into a paged warning-device list, exposes loading, edit and
 * tip state through LiveData, and deletes warning messages for chosen devices over HTTP. refresh
 * and loadMore set page and call getWarnDevList, whose callback fills mAllData and publishes the
 * batch to mData. Edit state is kept twice: isEditState, set by editState, blocks paging, while
 * editMode flips the items and the isEdit LiveData.
 */
package com.ixroto.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.news.bean.TipMsg
import com.ixroto.news.bean.WarnDevInfo
import com.ixroto.news.helper.parseTime
import kotlinx.coroutines.launch

class WarnDevViewModel : ViewModel() {
    val mTip: MutableLiveData<TipMsg> by lazy { MutableLiveData<TipMsg>() }
    val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val isEdit: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val mData: MutableLiveData<List<WarnDevInfo>> by lazy {
        MutableLiveData<List<WarnDevInfo>>()
    }

    fun editState(edit: Boolean) {
        isEditState = edit
    }

    //页数 总数
    private var page = 1
    private var count = 10
    private var mTotal = 0//总数据量
    private var isEditState = false//是否处于编辑状态
    private var isClearAll = false//全部清空
    private val mAllData = mutableListOf<WarnDevInfo>()//user所有设备集合


    fun isRefreshPage(): Boolean {
        return page == 1
    }


    fun refresh() {
        page = 1
        getWarnDevList()
    }

    fun loadMore() {
        if (!isLoadMore()) return
        page++
        getWarnDevList()
    }


    /**
     * Has a side effect: once the last device was cleared, it resets the flag and refreshes
     * instead of paging. Example: a refresh returning 5 devices leaves mAllData at 5 and mTotal at
     * 5, so no further page loads.
     */
    fun isLoadMore(): Boolean {
        //只要是处于编辑状态,则不进行加载更多操作
        if (isEditState) return false
        if (isClearAll) {
            isClearAll = false
            refresh()
            return false
        }
        //是否还有更多数据
        return mAllData.size > 0 && mTotal != 0 && mAllData.size < mTotal
    }

    //数据处理
    fun clearDevById(did: String) {
        //删除集合中对应的设备,并更新界面
        mAllData.removeIf { it.did == did }
        // Lets the next isLoadMore call reload from page one once the list is empty.
        isClearAll = mAllData.isEmpty()
    }

    fun isClearWarnDev(action: (clear: Boolean) -> Unit) {
        action(mAllData.isEmpty())
    }


    //数据处理
    private fun getWarnDevList() {
        // Uses setValue, so this must run on the main thread; the Room callback later clears it
        // with postValue.
        isLoading.value = true
        RoomDataBase.getAllDeviceInfo(object :
            ObserverSelect {
            override fun onSelect(list: MutableList<DeviceInfo>) {
                val warnDevs = mutableListOf<WarnDevInfo>()
                mTotal = list.size
                list.forEach { device ->
                    val warnDev = WarnDevInfo()
                    // A device with a null did or devName throws here.
                    warnDev.did = device.did!!
                    warnDev.devName = device.devName!!
                    warnDev.deviceInfo = device
                    warnDevs.add(warnDev)
                }
                //存储集合
                val tempData = mAllData
                if (page == 1) {
                    tempData.clear()
                }
                tempData.addAll(warnDevs)
                // Only the new batch goes to mData, not the accumulated mAllData.
                refreshAlbumData(warnDevs)
                isLoading.postValue(false)
            }

        }
        )

    }

    fun delWarnDev(
        data: List<WarnDevInfo>,
        action: () -> Unit = {},
    ) {
        isLoading.value = true
        data.apply {
            // Blank dids are dropped, so a1, empty and b2 give a1,b2. The length check skips the
            // request for an empty or one-character string and just ends loading and edit mode.
            val joinToString = map { it.did }.filter { it.isNotEmpty() }.joinToString(",")
            if (joinToString.length > 1) {
                delWarnMessage(
                    joinToString,
                    result = {
                        action()
                    },
                    error = { code, errMsg ->
                        mTip.value = TipMsg(code, errMsg)
                    },
                    compiler = {
                        isLoading.value = false
                        editMode(false)
                    })
            } else {
                isLoading.value = false
                editMode(false)
            }
        }
    }

    //删除报警信息
    fun delWarnMessage(
        didList: String,
        result: () -> Unit,
        error: (code: String, errMsg: String) -> Unit,
        compiler: () -> Unit
    ) {
        val params = mapOf(
            "dids" to didList
        )
        // The three lambdas after the request get result, error and compiler in that order;
        // delWarnDev relies on compiler to end loading and leave edit mode.
        httpRequest({
            HttpClient.api.delMessage(params.json())
        }, {
            result()
        }, { code, errMsg ->
            error(
                code,
                errMsg
            )
        }, {
            compiler()
        })
    }

    fun editMode(open: Boolean) {
        // Every item also loses its selection, so each mode change starts with nothing selected;
        // isEditState is not touched here.
        mAllData.forEach {
            it.isEdit = open
            it.select = false
        }
        isEdit.value = open
    }

    private fun refreshAlbumData(warnDevs: MutableList<WarnDevInfo>) {
        //主线程，使用ViewModel中提供的viewModelScope
        viewModelScope.launch {
            mData.value = warnDevs
        }
    }


    private fun sortWarnMsg(list: MutableList<WarnDevInfo>) {
        // Sorts ascending by parsed time, then reverses for newest first; lists of zero or one
        // item are only reversed, which leaves them unchanged.
        if (list.size > 1) {
            list.sortBy {
                it.warnTime.parseTime()
            }
        }
        list.reverse()
    }
}
