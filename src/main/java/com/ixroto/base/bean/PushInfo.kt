/*
 * Carries three read-only String values, with ispush kept as a String rather than a Boolean.
 */
package com.ixroto.base.bean

data class PushInfo(
    val did: String,
    val alias: String,
    val ispush: String
)
