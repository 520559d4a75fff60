/*
 * Carries one page of warning devices, with the overall count in total.
 */
package com.ixroto.base.bean

data class WarnDevArray(
    val list: List<WarnDev>,
    val total: Int
)
