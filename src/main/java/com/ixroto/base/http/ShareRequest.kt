/*
 * Each suspend call forwards to HttpClient.api and returns its result unchanged; every call except
 * getUserSharedNumWithDid builds its body from a String map with json().
 */
package com.ixroto.base.http

import com.ixroto.base.extra.json
import okhttp3.RequestBody

/**
 * 设备分享页的请求：参数拼成 JSON 后交给 Api
 */
object ShareRequest {

    suspend fun queryShareDevice(params: Map<String, String>) = HttpClient.api.queryDevPage(params.json())

    suspend fun queryShareUserList(params: Map<String, String>) =
        HttpClient.api.queryShareUserList(params.json())

    suspend fun updateaccess(params: Map<String, String>) = HttpClient.api.updateaccess(params.json())

    suspend fun addShareUser(params: Map<String, String>) = HttpClient.api.addShareUser(params.json())

    suspend fun delShareUser(params: Map<String, String>) = HttpClient.api.delShareUser(params.json())

    suspend fun getSign(params: Map<String, String>) = HttpClient.api.getSign(params.json())

    /**
     * Calls the same deleteDev endpoint as ApiService.deleteDeviceInfo.
     */
    suspend fun deleteDeviceInfo(params: Map<String, String>) = HttpClient.api.deleteDev(params.json())

    /**
     * Takes a ready RequestBody, so the caller chooses both the JSON and its media type.
     */
    suspend fun getUserSharedNumWithDid(json: RequestBody) = HttpClient.api.getUserSharedNumWithDid(json)
}
