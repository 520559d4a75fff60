/*
 * Each call is a suspend function that returns whatever HttpClient.api returns. Most turn a String
 * map into a body with json(); checkDeviceVer serialises a ready JsonObject, and
 * queryPushIntervalTime passes the did directly.
 */
package com.ixroto.base.http

import com.google.gson.JsonObject
import com.ixroto.base.bean.DeviceVer
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 设备设置页的请求：参数拼成 JSON 后交给 Api
 */
object ApiService {

    /**
     * The body is the JsonObject's text sent as UTF-8 JSON, and the return type is spelled out as
     * a list of versions.
     */
    suspend fun checkDeviceVer(json: JsonObject): BaseRepo<List<DeviceVer>> =
        HttpClient.api.checkDeviceVer(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))

    suspend fun updateDevName(params: Map<String, String>) = HttpClient.api.updateDevName(params.json())

    suspend fun deleteDeviceInfo(params: Map<String, String>) = HttpClient.api.deleteDev(params.json())

    suspend fun updatepush(params: Map<String, String>) = HttpClient.api.updatepush(params.json())

    suspend fun queryPushIntervalTime(did: String) = HttpClient.api.queryPushTime(did)

    suspend fun updatePushIntervalTime(params: Map<String, String>) =
        HttpClient.api.updatePushTimeInterval(params.json())
}
