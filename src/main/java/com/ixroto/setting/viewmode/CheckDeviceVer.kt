/*
 * Sends a JSON object to the firmware version check API and returns the parsed response to the
 * suspending caller.
 */
package com.ixroto.setting.viewmode

import com.google.gson.JsonObject
import com.ixroto.base.bean.DeviceVer
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.http.HttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 检测固件版本信息
 */
suspend fun checkDeviceVer(jsonObject: JsonObject) : BaseRepo<List<DeviceVer>>{
    // The object is serialized with toString and sent as a UTF-8 JSON request body.
    return HttpClient.api.checkDeviceVer(jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
}
