/*
 * Converts the parameter map with json() and sends it through HttpClient.api.deleteDev.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

internal suspend fun deleteDeviceInfoCall(
    params: Map<String, String>
) = HttpClient.api.deleteDev(params.json())
