/*
 * Passes a ready RequestBody straight to the api, with no json() conversion.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.http.HttpClient
import okhttp3.RequestBody

internal suspend fun getUserSharedNumWithDidCall(
    params: RequestBody
) = HttpClient.api.getUserSharedNumWithDid(params)
