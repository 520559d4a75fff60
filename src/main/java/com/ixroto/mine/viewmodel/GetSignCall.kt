/*
 * Converts the parameter map with json() and sends it through HttpClient.api.getSign.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

internal suspend fun getSignCall(
    params: Map<String, String>
) = HttpClient.api.getSign(params.json())
