/*
 * Backs the device-sharing screens. It pages through the user's device list, fetches how many
 * times each device is shared, and lists, adds, edits or removes the accounts a device is shared
 * with. It also requests the sign behind an invitation QR code. Public methods set mLoading to
 * true, then call httpRequest directly or through a private helper, passing success, error and
 * final callbacks; results and error messages go out through the MutableLiveData fields. The
 * paging state (page, mTotal, mDevData, mDevType) is shared by refresh, loadMore and
 * getDeviceList. Most requests AES-encrypt the device id before sending it.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.bean.QrcodeSign
import com.ixroto.base.bean.ShareUser
import com.ixroto.base.bean.UserDevShareNum
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.aesEncrypt
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.toJson
import com.ixroto.base.http.ShareRequest
import com.ixroto.base.utils.AesUtil
import com.ixroto.mine.bean.ShareDevNum
import com.ixroto.mine.bean.ShareDevice
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ppcs.sdk.P2pSDK

/**
 * 设备分享 ViewModel
 */
class DeviceShareViewModel : ViewModel() {

    /**
     * Lazily fetched SDK singleton; in this class only getDevType reads it, to look up a device's
     * type locally.
     */
    internal val p2pSdk: P2pSDK by lazy { P2pSDK.getInstance() }

    /**
     * 通过账号邀请二维码
     */
    val mQrCode: MutableLiveData<QrcodeSign> by lazy { MutableLiveData<QrcodeSign>() }

    /**
     * 被分享者权限
     */
    val mAuth: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * 通过账号邀请被分享者账号
     */
    val mToAccount: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 错误提示信息
     */
    val mErrorValue: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * loading
     */
    val mLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取二维码签名成功时隐藏重试
     */
    val mHideRetry: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 当前设备分享状态
     */
    val mShareDeviceData = MutableLiveData<List<ShareDevice>>()

    /**
     * 当前设备被分享者账号列表
     */
    val mShareUserData = MutableLiveData<List<ShareUser>>()

    /**
     * Share counts per device, written by queryShareNum after each page of devices arrives.
     */
    val mShareNumData = MutableLiveData<List<UserDevShareNum>>()

    /**
     * 1-based page number sent with the device query; refresh resets it to 1 and loadMore
     * increments it.
     */
    var page = 1

    var pageSize = 20

    /**
     * Total device count reported by the server for the current list. A value of 0 makes
     * isLoadMore return false.
     */
    var mTotal = 0

    /**
     * Every device loaded so far across pages. It is cleared when a page-1 response arrives, and
     * deleteDeviceInfo removes entries from it.
     */
    var mDevData = mutableListOf<ShareDevice>()

    /**
     * tabType sent with the device query: 1 by default, 2 when refresh is called with isShareDev
     * true.
     */
    var mDevType = 1

    /**
     * 刷新列表
     */
    fun refresh(isShareDev: Boolean = false) {
        // Restarts paging. The old mDevData stays until the page-1 response clears it, so a failed
        // refresh leaves the previous list in place.
        page = 1
        mDevType = 1
        if (isShareDev) {
            mDevType = 2
        }
        getDeviceList()
    }

    fun loadMore() {
        // mDevData only fills through getDeviceList, so a refresh must run first. With pageSize 20
        // and mTotal 45, loading continues at 20 and 40 loaded and stops at 45.
        if (!isLoadMore()) return
        page += 1
        getDeviceList()
    }

    fun isLoadMore(): Boolean {
        // Returns false while nothing is loaded or the server total is still 0.
        return mDevData.isNotEmpty() && mTotal != 0 && mDevData.size < mTotal
    }

    /**
     * 获取设备列表
     */
    private fun getDeviceList() {
        mLoading.value = true
        queryDevice(
            { des ->
                val shareDevs = des.map { data ->
                    ShareDevice(
                        title = data.devName,
                        did = data.did,
                        dev = data
                    )
                }.toMutableList()
                // Only the newly fetched page is posted here; the accumulated list is kept in
                // mDevData.
                mShareDeviceData.value = shareDevs
                // Page 1 replaces the accumulated list; later pages append to it.
                if (page == 1) {
                    mDevData.clear()
                }
                mDevData.addAll(shareDevs)
                // Share counts are then requested for this page's devices only.
                queryShareNum(shareDevs)
            },
            { _, msg ->
                mErrorValue.value = msg
            },
            {
                mLoading.value = false
            },
            mDevType
        )
    }

    fun queryShareNum(devs: List<ShareDevice>) {
        // Empty dids are dropped, so the request can carry fewer ids than devs has entries. Errors
        // and completion are ignored: a failed count query leaves mShareNumData unchanged and
        // never touches mLoading.
        val encryptList = devs.map { it.did }.filter { it.isNotEmpty() }
            .map { it.aesEncrypt("YOUR_AES_KEY_16B") }.toMutableList()
        getUserSharedNumWithDid(ShareDevNum(encryptList),
            { nums ->
                mShareNumData.value = nums
            }, { _, _ -> }, {}
        )
    }

    fun queryDevType(did: String, result: (String) -> Unit) {
        mLoading.value = true
        // Searches the share list with the did as the key and a page size of 1. result receives
        // the first match's devType, and is not called at all when the list comes back empty.
        val map = mapOf("page" to "1", "pageSize" to "1", "tabType" to "0", "key" to did)
        httpRequest(
            {
                ShareRequest.queryShareDevice(map)
            },
            { array: DeviceArray ->
                array.list.firstOrNull()?.let { result(it.devType) }
            },
            { _, msg ->
                mErrorValue.value = msg
            },
            {
                mLoading.value = false
            }
        )
    }

    /**
     * Reports whether every user the device is shared with holds the permission "3" (device with
     * an LCD) or "2" (otherwise). With no shared users it reports true, because all() on an empty
     * list is true. Any request error reports false.
     */
    fun shareAllState(did: String, isHaveLcd: Boolean, action: (Boolean) -> Unit) {
        mLoading.value = true
        val auth = if (isHaveLcd) "3" else "2"
        queryShareUserList(did,
            { users ->
                action(users.all { it.auth.toString() == auth })
            },
            { _, _ ->
                action(false)
            }
        ) {
            mLoading.value = false
        }
    }

    fun getShareUser(did: String) {
        mLoading.value = true
        queryShareUserList(did,
            { data ->
                data.reverse()
                mShareUserData.value = data
            },
            { _, msg ->
                mErrorValue.value = msg
            }
        ) {
            mLoading.value = false
        }
    }

    fun updateShareUser(shareId: String, auth: Int, result: () -> Unit = {}) {
        mLoading.value = true
        // On success result is invoked with no arguments; error messages go to mErrorValue.
        updateaccess(shareId, auth, result,
            { _, msg: String ->
                mErrorValue.value = msg
            }) {
            mLoading.value = false
        }
    }

    fun delShareUser(did: String, shareId: String, result: () -> Unit) {
        mLoading.value = true
        // Calls the private overload of the same name, which also takes error and completion
        // callbacks.
        delShareUser(did, shareId, { result() },
            { _, msg: String ->
                mErrorValue.value = msg
            }) {
            mLoading.value = false
        }
    }

    fun addShareUser(did: String, result: () -> Unit) {
        mLoading.value = true
        // The invitee account comes from mToAccount and the permission from mAuth; an unset mAuth
        // defaults to 1.
        addShareUser(
            mToAccount.value.toString(),
            did, mAuth.value ?: 1, result,
            { _, msg: String ->
                mErrorValue.value = msg
            }) {
            mLoading.value = false
        }
    }

    private fun queryDevice(
        result: (List<DeviceInfo>) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit,
        tabType: Int = 1
    ) {
        // page and pageSize are read at call time, which is why refresh and loadMore set page
        // before calling in.
        val queryParam = mapOf("page" to page.toString(), "pageSize" to pageSize.toString(),
            "tabType" to tabType.toString())
        httpRequest(
            {
                ShareRequest.queryShareDevice(queryParam)
            },
            { array: DeviceArray ->
                val infos = array.list.map {
                    it.convertDeviceInfo()
                }
                infos.reversed()
                result(infos.toMutableList())
                // mTotal is assigned after result runs, so code inside result still sees the
                // previous total.
                mTotal = array.total
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    private fun queryShareUserList(
        did: String,
        result: (MutableList<ShareUser>) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // Only the encrypted did is sent.
        val queryParam = mapOf("did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"))
        httpRequest(
            {
                ShareRequest.queryShareUserList(queryParam)
            },
            { users: MutableList<ShareUser> ->
                result(users)
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    private fun updateaccess(
        shareId: String, auth: Int, result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // The share id is encrypted, and the new permission is sent as a decimal string.
        val updateMap = mapOf("shareId" to AesUtil.encrypt(shareId, "YOUR_AES_KEY_16B"), "auth" to auth.toString())
        httpRequest(
            {
                ShareRequest.updateaccess(updateMap)
            },
            { _ ->
                result()
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    private fun addShareUser(
        toAccount: String,
        did: String,
        auth: Int,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val map =
            mapOf(
                "toAccount" to toAccount,
                "did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"),
                "auth" to auth.toString()
            )
        httpRequest(
            {
                ShareRequest.addShareUser(map)
            },
            { _ ->
                result()
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    private fun delShareUser(
        did: String, shareId: String,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        // did is encrypted; shareId and did together identify the share to remove.
        val delMap = mapOf("shareId" to shareId, "did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"))
        httpRequest(
            {
                ShareRequest.delShareUser(delMap)
            },
            { _ ->
                result()
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    /**
     * Requests an invitation sign for did at the given permission. mHideRetry is true on success
     * and false on failure, so the screen can hide or show its retry control.
     */
    fun getSign(did: String, auth: Int) {
        mLoading.value = true
        val param = mapOf(
            "did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"),
            "auth" to auth.toString()
        )
        httpRequest(
            {
                ShareRequest.getSign(param)
            },
            { sign: QrcodeSign ->
                mQrCode.value = sign
                mHideRetry.value = true
            },
            { _, msg: String ->
                mErrorValue.value = msg
                mHideRetry.value = false
            }) {
            mLoading.value = false
        }
    }

    /**
     * Does not touch mLoading; the caller supplies all three callbacks. isSharedDev is sent as
     * "true" or "false" alongside the encrypted did.
     */
    fun deleteDeviceInfo(
        deviceInfo: DeviceInfo,
        result: () -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val did = deviceInfo.did
        val param =
            mapOf("did" to AesUtil.encrypt(did, "YOUR_AES_KEY_16B"), "isSharedDev" to deviceInfo.isSharedDev.toString())
        httpRequest(
            {
                ShareRequest.deleteDeviceInfo(param)
            },
            { _ ->
                mDevData.removeAll { it.did == deviceInfo.did }
                result()
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

    fun getDevType(did: String): String {
        val dev = p2pSdk.getDevice(did)
        // Returns "-1" when the SDK has no device for this did.
        return if (dev != null) dev.type else "-1"
    }

    fun getUserSharedNumWithDid(
        didList: ShareDevNum,
        result: (List<UserDevShareNum>) -> Unit,
        error: (String, String) -> Unit,
        compiler: () -> Unit
    ) {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The did list is serialised to JSON and sent as a raw request body, rather than as a
        // parameter map like the other requests.
        val requestBody = didList.toJson().toRequestBody(mediaType)
        httpRequest(
            {
                ShareRequest.getUserSharedNumWithDid(requestBody)
            },
            { nums: List<UserDevShareNum> ->
                result(nums)
            },
            { code, msg ->
                error(code, msg)
            },
            {
                compiler()
            }
        )
    }

}
