package com.ixroto.setting.viewmode

import com.ixroto.base.http.HttpClient

/**
 * 查询推送间隔时间
 */
suspend fun queryPushIntervalTime(params: String) =  HttpClient.api.queryPushTime(params)
