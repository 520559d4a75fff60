/*
 * A predicate that keeps the messages whose date equals the view model's current mDate value,
 * compared with equals.
 */
package com.ixroto.news

import com.ixroto.base.bean.MsgWithSign
import com.ixroto.news.viewmodel.WarnMsgViewModel

class MatchMsgDate(
    private val model: WarnMsgViewModel
) : Function1<MsgWithSign, Boolean> {
    override fun invoke(msgWithSign: MsgWithSign): Boolean {
        return msgWithSign.msgDate == model.mDate.value
    }
}
