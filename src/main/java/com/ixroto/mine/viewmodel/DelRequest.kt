/*
 * Sends the params map as JSON through HttpClient.api.del and returns the result.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

suspend fun delRequest(params: Map<String, String>) = HttpClient.api.del(params.json())
