/*
 * Converts the delete parameters to JSON with the json extension and sends them to the delete API.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

/**
 *删除设备
 */
suspend fun deleteDevice(params: Map<String, String>):BaseRepo<Any?>{
    return HttpClient.api.deleteDev(params.json())
}
