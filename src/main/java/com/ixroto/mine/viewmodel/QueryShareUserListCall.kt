package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.ShareUser
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

/**
 * The list and each of its elements may be null in the response.
 */
suspend inline fun queryShareUserListCall(params : MutableMap<String, String>): BaseRepo<List<ShareUser?>?> = HttpClient.api.queryShareUserList(json(params))
