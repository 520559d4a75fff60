/*
 * Wraps a list callback as a suspend lambda that forwards the UserDevShareNum list unchanged.
 */
package com.ixroto.mine.viewmodel

import com.ixroto.base.bean.UserDevShareNum

internal inline fun deliverUserSharedNum(
    crossinline result: (List<UserDevShareNum>) -> Unit
): suspend (List<UserDevShareNum>) -> Unit = { list -> result(list) }
