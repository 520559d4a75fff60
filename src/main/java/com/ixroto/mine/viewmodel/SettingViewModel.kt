/*
 * Keeps the settings screen's toggle states, version name and update-check results as LiveData
 * backed by stored preferences. initState reads each stored value, then routes it through the
 * matching update method, which saves it and posts it. checkAppVersion raises mLoading, runs the
 * request through httpRequest, reports via mIsUpdate, mCheckVer or mErrorValue, then clears
 * mLoading.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.app.App
import com.ixroto.base.bean.CheckVer
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.sp.setting.AppSettingSp
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

class SettingViewModel : ViewModel() {

    val noticeState by lazy { MutableLiveData<Boolean>() }
    val decodeState by lazy { MutableLiveData<Boolean>() }
    val floatVideoState by lazy { MutableLiveData<Boolean>() }
    val serviceState by lazy { MutableLiveData<Boolean>() }
    val version by lazy { MutableLiveData<String>() }

    val mLoading by lazy { MutableLiveData<Boolean>() }
    val mErrorValue by lazy { MutableLiveData<String>() }
    val mCheckVer by lazy { MutableLiveData<CheckVer>() }

    val mIsUpdate by lazy { MutableLiveData<String>() }

    fun initState() {
        // Each saved flag defaults to false on first run; passing it through the update method
        // rewrites the same value and gives observers an initial state.
        updateNotice(SharedPreferencesUtil.getBoolean("notice_open", false))
        updateDecode(SharedPreferencesUtil.getBoolean("decode_open", false))
        updateFloatVideo(SharedPreferencesUtil.getBoolean("float_video_open", false))
        updateService(AppSettingSp.getGlobalServerState())
        version.postValue(appVersionName())
    }

    fun updateNotice(state: Boolean) {
        SharedPreferencesUtil.putBoolean("notice_open", state)
        // postValue lets this run on any thread, but observers receive the value later on the main
        // thread.
        noticeState.postValue(state)
    }

    fun updateDecode(state: Boolean) {
        SharedPreferencesUtil.putBoolean("decode_open", state)
        decodeState.postValue(state)
    }

    fun updateFloatVideo(state: Boolean) {
        SharedPreferencesUtil.putBoolean("float_video_open", state)
        floatVideoState.postValue(state)
    }

    fun updateService(state: Boolean) {
        AppSettingSp.setGlobalServerState(state)
        serviceState.postValue(state)
    }

    /**
     * Any exception from the package lookup yields the fixed fallback "0.0.1".
     */
    private fun appVersionName(): String {
        return try {
            App.app.packageManager.getPackageInfo(App.app.packageName, 0).versionName
        } catch (e: Exception) {
            "0.0.1"
        }
    }

    /**
     * mIsUpdate is always set on success, but mCheckVer only when autoCheck is false. mLoading is
     * set directly, so call this from the main thread.
     */
    fun checkAppVersion(autoCheck: Boolean = false) {
        mLoading.value = true
        val map = mapOf("isActiveClick" to "1")
        httpRequest (
            block = {
                HttpClient.api.checkVer(map.json())
            },
            result = {
                mIsUpdate.value = it.isUpdate
                if (!autoCheck) mCheckVer.value = it
            },
            error = { _, msg ->
                mErrorValue.value = msg
            },
            complete = {
                mLoading.value = false
            }
        )
    }
}
