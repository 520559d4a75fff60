/*
 * Adds a device shared by QR code. It encrypts the sharer id and the device id with AesUtil and
 * posts them to the backend with the other share fields. The response is converted into a
 * DeviceInfo, stored in Room and handed to the caller, while the error and complete callbacks are
 * passed straight through to httpRequest.
 */
package com.ixroto.add.viewmode

import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.QrcodeShareInfo
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil

class BleAddDeviceViewModel : ViewModel() {


    /**
     * 扫码添加
     */
    fun shareByQrcode(
        shareInfo: QrcodeShareInfo,
        result: (DeviceInfo) -> Unit,
        error: suspend (String?, String?) -> Unit,
        complete: suspend () -> Unit,
    ) {
        // fromId and did are encrypted with two different keys, and every other field goes out
        // unencrypted.
        val newFromId = AesUtil.encrypt(shareInfo.fromId, "AES_KEY_PLACEHOLDER")
        val newDid = AesUtil.encrypt(shareInfo.did, "YOUR_AES_KEY_16B")
        val params = mapOf(
            "fromId" to newFromId,
            "did" to newDid,
            "auth" to "${shareInfo.auth}",
            "devId" to shareInfo.devId,
            "time" to shareInfo.time,
            "sign" to shareInfo.sign
        )
        httpRequest({
            HttpClient.api.shareByQrcode(params.json())
        }, {
            val device = it.convertDeviceInfo()
            // The insert runs before result, so the caller receives a device that is already saved
            // locally.
            RoomDataBase.insertDeviceInfo(device)//添加
            result(device)
        }, { code, msg ->
            error(code, msg)
        }, {
            complete()
        })
    }
}
