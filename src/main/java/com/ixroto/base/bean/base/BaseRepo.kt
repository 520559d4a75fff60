/*
 * Generic response wrapper: a code, a message and a typed data payload.
 */
package com.ixroto.base.bean.base

data class BaseRepo<T>(
    val code: String,
    val msg: String,
    val data: T
)
