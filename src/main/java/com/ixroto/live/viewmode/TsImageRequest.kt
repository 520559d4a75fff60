/*
 * Sends the stored JsonObject as a JSON request body to getPlayUrlImg and returns the resulting
 * BaseRepo of TsImg items as a suspend call.
 */
package com.ixroto.live.viewmode

import com.google.gson.JsonObject
import com.ixroto.base.bean.TsImg
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.http.HttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** issues the img request */
private class TsImageRequest(private val params: JsonObject) :
    suspend () -> BaseRepo<List<TsImg>> {
    /**
     * params is serialized only at invoke time, so edits made before then are sent.
     */
    override suspend fun invoke(): BaseRepo<List<TsImg>> =
        HttpClient.api.getPlayUrlImg(
            params.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        )
}
