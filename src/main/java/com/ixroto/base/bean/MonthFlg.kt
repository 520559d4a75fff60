package com.ixroto.base.bean

/**
 * Pairs an Int total with a read-only List of String entries in one data class.
 */
data class MonthFlg(
    val total: Int,
    val monthFlgs: List<String>
)
