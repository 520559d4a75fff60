/*
 * Groups five mutable fields, where only did and msgDate must be passed to construct it.
 */
package com.ixroto.base.bean

data class Mesger(
    var id: String="",
    var did: String,
    var etype: Int = 0,
    var msgDate: String,
    var msgTime: String = ""
)
