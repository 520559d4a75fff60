/*
 * Serializes the string map to JSON and returns HttpClient.api.updatepush's BaseRepo result.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

suspend fun updatepush( params: Map<String, String>): BaseRepo<Any?> {

    return HttpClient.api.updatepush(params.json())
}
