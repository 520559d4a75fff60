/*
 * Keeps the album screen's state in LiveData and rebuilds the visible list whenever the media type
 * or a filter changes. Every load goes through queryAlbum, which pulls raw albums from the
 * registered LocalQueryCallBack and keeps those whose path passes the time and device filters. It
 * then passes them to refreshAlbumData, which publishes mData, rebuilds both filter lists and
 * clears isLoading. Edit mode and deletion rewrite the items in mData and republish them the same
 * way.
 */
package com.ixroto.media.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixroto.media.bean.Album
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.bean.DeviceItem
import com.ixroto.media.helper.parseDateStr
import com.ixroto.media.helper.queryAlbumDevice
import com.ixroto.media.helper.queryAlbumTime
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class AlbumViewModel : ViewModel() {

    /**
     * Supplies albums and performs deletions; while it is null, queries change neither mData nor
     * isLoading.
     */
    private var localQueryCallBack: LocalQueryCallBack? = null

    val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val isEdit: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val mTimeToggle: MutableLiveData<Boolean> by lazy { MutableLiveData(); }

    val mDeviceToggle: MutableLiveData<Boolean> by lazy { MutableLiveData(); }

    val mQueryTime: MutableLiveData<String> by lazy { MutableLiveData(); }

    val mQueryDevice: MutableLiveData<String> by lazy { MutableLiveData() }

    val mData: MutableLiveData<List<AlbumItem>> by lazy { MutableLiveData() }

    val mDeviceData: MutableLiveData<MutableList<DeviceItem>> by lazy { MutableLiveData() }

    val mTimeData: MutableLiveData<List<String>> by lazy { MutableLiveData() }

    var isQueryPic: Boolean = true

    val queryAlbumData: MutableLiveData<List<Album>> by lazy { MutableLiveData() }

    fun addLocalQueryCallBack(callBack: LocalQueryCallBack) {
        localQueryCallBack = callBack
    }

    /**
     * Clears only the time filter and keeps the current device filter and media type.
     */
    fun resetQueryTime() {
        mQueryTime.value = "allTime"
        queryAlbum(isQueryPic, mQueryTime.value, mQueryDevice.value)
    }

    fun getAlbumList() {
        resetQueryConfig()
        queryAlbum(isQueryPic, mQueryTime.value, mQueryDevice.value)
    }

    fun getPicList() {
        resetQueryConfig()
        queryAlbum(true, mQueryTime.value, mQueryDevice.value)
    }

    fun getVideoList() {
        resetQueryConfig()
        queryAlbum(false, mQueryTime.value, mQueryDevice.value)
    }

    /**
     * Reloads with no time or device filter and without refresh, so the filter lists and edit
     * state stay as they are. The action runs only once the callback has returned data.
     */
    fun getQueryItem(action: () -> Unit = {}) {
        queryAlbum(isQueryPic, null, null, false) { action() }
    }

    /**
     * Runs in viewModelScope so the LiveData values are set on the main dispatcher. Each filter
     * list is rebuilt against the other filter's current choice, falling back to allDev or allTime
     * when none is set.
     */
    internal fun refreshAlbumData(list: List<AlbumItem>, refresh: Boolean = true) {
        viewModelScope.launch {
            mData.value = list
            if (refresh) {
                // rebuild the time and device filter lists from the new data
                queryTimes(list, mQueryDevice.value ?: "allDev")
                queryDevs(list, mQueryTime.value ?: "allTime")
            }
            isLoading.value = false
        }
    }

    internal fun queryTimes(items: List<AlbumItem>, queryStr: String) {
        mTimeData.value = queryAlbumTime(items, queryStr, "allDev").toMutableList()
    }


    internal fun queryDevs(items: List<AlbumItem>, queryStr: String) {
        mDeviceData.value = queryAlbumDevice(items, queryStr, "allTime").map { DeviceItem(it) }.toMutableList()
    }

    /**
     * Overwrites isQueryPic so that later reloads from selectTime or selectDevice keep the same
     * media type. A refresh also leaves edit mode.
     */
    private fun queryAlbum(isPic: Boolean, time: String?, device: String?, refresh: Boolean = true, action: () -> Unit = {}) {
        if (refresh) isEdit.postValue(false)
        isQueryPic = isPic
        val list = arrayListOf<AlbumItem>()
        var max = 0
        queryLocalAlbum { callback ->
            callback.value?.apply {
                max = size
                forEach {
                    if (addAlbum(it.path, time, device)) {
                        // Treats the duration as milliseconds and formats it in UTC, so 75000
                        // gives 01:15. Because only mm is kept, 3725000 gives 02:05.
                        val duration = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it.duration)
                        list.add(AlbumItem(path = it.path, time = duration, isVideo = !isPic))
                    }
                }
                refreshAlbumData(list, refresh)
                action()
            }
        }

    }


    /**
     * A null or empty filter, or one containing allTime or allDev, matches every path. Otherwise
     * the time must occur in the path's yyyy-MM-dd date string and the device text must occur in
     * the path itself; for example, cam1 matches any path containing cam1. Both conditions must
     * hold.
     */
    internal fun addAlbum(album: String, time: String?, device: String?): Boolean {
        val isTimeMatch: Boolean = time.run {
            if (this.isNullOrEmpty() || this.indexOf("allTime") != -1) {
                true
            } else {
                album.parseDateStr("yyyy-MM-dd").indexOf(this.toString()) != -1
            }
        }

        val isDeviceMatch: Boolean = device.run {
            if (this.isNullOrEmpty() || this.indexOf("allDev") != -1) {
                true
            } else {
                album.indexOf(this.toString()) != -1
            }
        }
        return isTimeMatch && isDeviceMatch
    }

    /**
     * Calls the callback synchronously on the caller's thread and stores the result in
     * queryAlbumData before handing it to action.
     */
    private fun queryLocalAlbum(action: (MutableLiveData<List<Album>>) -> Unit) {
        localQueryCallBack?.apply {
            queryAlbumData.value = queryAlbum(isQueryPic)
            action(queryAlbumData)
        }
    }

    fun timeToggle(toggle: Boolean) {
        mTimeToggle.postValue(toggle)
    }

    fun deviceToggle(toggle: Boolean) {
        mDeviceToggle.value = toggle
    }

    private fun resetQueryConfig() {
        mQueryTime.value = "allTime"
        mQueryDevice.value = "allDev"
    }

    /**
     * A null choice is ignored; otherwise the device filter and media type stay as they are.
     */
    fun selectTime(time: String?) {
        time?.let {
            mQueryTime.value = time
            queryAlbum(isQueryPic, mQueryTime.value, mQueryDevice.value)
        }
    }

    fun selectDevice(item: DeviceItem?) {
        item?.let {
            mQueryDevice.value = item.did
            queryAlbum(isQueryPic, mQueryTime.value, mQueryDevice.value)
        }
    }

    /**
     * Opening edit mode on an empty list is refused, and closing it also clears every selection.
     * isLoading is set to true here and back to false in refreshAlbumData.
     */
    fun editMode(open: Boolean) {
        mData.value?.let {
            if (it.size < 1 && open) {
                return
            }
            isEdit.postValue(open)
            isLoading.value = true
            it.forEach { item ->
                item.isEdit = open
                if (!open) {
                    item.select = false
                }
            }
            refreshAlbumData(it)

        }
    }


    fun del(data: List<AlbumItem>) {

        mData.value?.toMutableList()?.let { list ->
            isLoading.value = true
            // Holds the items for which delAlbum returned true; only these are removed from the
            // copy before it is published.
            val listToDel = arrayListOf<AlbumItem>()
            val callBacks = list.filterNot { data.contains(it) }.map {
                localQueryCallBack?.apply {
                    if (delAlbum(it)) {
                        listToDel.add(it)
                    }
                }
            }
            if (listToDel.isNotEmpty()) {
                list.removeAll { listToDel.contains(it) }
            }
            list.forEach { it.select = false; it.isEdit = false }
            refreshAlbumData(list)
        }
        isEdit.postValue(false)
    }

    /**
     * The host implements this: queryAlbum returns the albums for one media type, and delAlbum
     * removes one item and reports whether it succeeded.
     */
    interface LocalQueryCallBack {
        fun queryAlbum(isPic: Boolean): List<Album>
        fun delAlbum(item: AlbumItem): Boolean
    }
}
