/*
 * Bundles twelve fields, each with a default, so it can be built with no arguments at all.
 */
package com.ixroto.base.bean

/**
 * Only imgPath is a var and can be reassigned after construction, while msgTime alone defaults to
 * the text "0".
 */
data class MsgWithEtype(
    val id: String = "",
    val did: String = "",
    val dname: String = "",
    val dsname: String = "",
    val etype: Int = 0,
    val dsIndex: Int = 0,
    var imgPath: String = "",
    val msgTime: String = "0",
    val msgDate: String = "",
    val suitState: String="",
    val isShareDevice: String="",
    val videoUrl: String=""
)
