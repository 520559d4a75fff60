/*
 * Serialises the parameter map to JSON and returns the delete-device API response unchanged.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

suspend fun deleteDeviceRequest(params: Map<String, String>): BaseRepo<Any?> {
    return HttpClient.api.deleteDev(params.json())
}
