/*
 * Wraps one warning message with mutable selection and edit-mode flags.
 */
package com.ixroto.news.bean

import com.ixroto.base.bean.MsgWithEtype

data class WarnMsgInfo(
    var msg: MsgWithEtype,
    var select: Boolean = false,
    var isEdit: Boolean = false
)
