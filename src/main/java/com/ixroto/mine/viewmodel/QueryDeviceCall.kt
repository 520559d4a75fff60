/*
 * Same request as queryDevTypeCall: params go through json to queryDevPage, returning the
 * suspended BaseRepo<DeviceArray> answer.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

suspend inline fun queryDeviceCall(params : MutableMap<String, String>): BaseRepo<DeviceArray> = HttpClient.api.queryDevPage(params.json())
