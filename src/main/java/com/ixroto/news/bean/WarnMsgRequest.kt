package com.ixroto.news.bean

import com.ixroto.base.extra.toJson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The device and day whose alarm messages are asked for; an empty date asks for every day.
 */
data class Msg(
    val did: String,
    val date: String
)

/**
 * Body of Api.getMessage: one page of count messages no newer than startMsgTime (ms).
 */
data class WarnMsgRequest(
    val page: String,
    val count: String,
    val msg: Msg,
    val startMsgTime: String
)

/**
 * The request as a JSON body.
 */
fun body(request: WarnMsgRequest): RequestBody =
    request.toJson().toRequestBody("application/json; charset=utf-8".toMediaType())
