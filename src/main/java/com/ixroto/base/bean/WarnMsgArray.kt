/*
 * Carries one page of warning messages, with the overall count in total.
 */
package com.ixroto.base.bean

data class WarnMsgArray(
    val list: List<MsgWithEtype>,
    val total: Int
)
