/*
 * Passes params through the json extension to HttpClient.api.queryDevPage, suspending until it
 * returns a BaseRepo<DeviceArray>.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.DeviceArray
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

suspend inline fun queryDevTypeCall(params : MutableMap<String, String>): BaseRepo<DeviceArray> = HttpClient.api.queryDevPage(params.json())
