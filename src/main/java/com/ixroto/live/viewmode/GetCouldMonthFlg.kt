/*
 * Fetches month flag data for the given did and ym from the HTTP API.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.bean.MonthFlg
import com.ixroto.base.bean.base.BaseRepo
import com.ixroto.base.http.HttpClient

suspend fun getCouldMonthFlg(did: String, ym: String): BaseRepo<MonthFlg> {
    return HttpClient.api.getMonthFlg(did, ym)
}
