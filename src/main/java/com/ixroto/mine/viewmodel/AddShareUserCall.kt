/*
 * Converts the parameter map with json() and sends it through HttpClient.api.addShareUser.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

internal suspend fun addShareUserCall(
    params: Map<String, String>
) = HttpClient.api.addShareUser(params.json())
