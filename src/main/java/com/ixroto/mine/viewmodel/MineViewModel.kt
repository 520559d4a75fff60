package com.ixroto.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.Device
import com.ixroto.base.bean.QrcodeShareInfo
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.convertDeviceInfo
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil

class MineViewModel : ViewModel() {

    fun shareByQrcode(
        shareInfo: QrcodeShareInfo,
        result: (DeviceInfo) -> Unit,
        error: suspend (String, String) -> Unit,
        complete: suspend () -> Unit,
    ) {
        val dataMap = mapOf(
            "fromId" to AesUtil.encrypt(shareInfo.fromId, "AES_KEY_PLACEHOLDER"),
            "did" to AesUtil.encrypt(shareInfo.did, "YOUR_AES_KEY_16B"),
            "auth" to "${shareInfo.auth}",
            "devId" to shareInfo.devId,
            "time" to shareInfo.time,
            "sign" to shareInfo.sign,
        )

        val request: suspend () -> BaseRepo<Device> = { HttpClient.api.shareByQrcode(json(dataMap)) }
        val onDataChange: suspend (Device) -> Unit = { data ->
            val dbData = data.convertDeviceInfo()
            RoomDataBase.insertDeviceInfo(dbData)
            result(dbData)
        }
        httpRequest(request, onDataChange, { code, msg -> error(code, msg) }, { complete() })
    }

}
