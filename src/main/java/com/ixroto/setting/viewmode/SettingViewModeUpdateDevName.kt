/*
 * Sends the params map, serialized with json(), through the updateDevName API call.
 */
package com.ixroto.setting.viewmode

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

internal suspend fun updateDevName(params: Map<String, String>) = HttpClient.api.updateDevName(params.json())
