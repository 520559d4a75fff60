/*
 * Adapts a plain MonthFlg lambda into a suspend function type, forwarding each received value
 * unchanged to result.
 */
package com.ixroto.live.viewmode

import com.ixroto.base.bean.MonthFlg

/** success callback for LiveViewModel.getCouldMonthFlg */
private class CouldMonthFlgCallback(private val result: (MonthFlg) -> Unit) :
    suspend (MonthFlg) -> Unit {
    override suspend fun invoke(flg: MonthFlg) {
        result.invoke(flg)
    }

}
