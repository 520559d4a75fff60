package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.ShareUser
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient

/**
 * The share users of the device in params, as Api.queryShareUserList answers.
 */
suspend inline fun queryShareUserListCall(params : MutableMap<String, String>): BaseRepo<MutableList<ShareUser>> = HttpClient.api.queryShareUserList(params.json())
