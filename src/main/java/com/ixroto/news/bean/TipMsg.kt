package com.ixroto.news.bean

/**
 * An error to show: the server's code and its message.
 */
data class TipMsg(
    val code: String,
    val msg: String
)
