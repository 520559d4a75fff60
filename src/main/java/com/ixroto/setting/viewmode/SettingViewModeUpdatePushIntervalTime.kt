/*
 * Sends the params map as JSON through the updatePushTimeInterval API call.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

internal suspend fun updatePushIntervalTime(params: Map<String, String>) = HttpClient.api.updatePushTimeInterval(params.json())
