/*
 * Holds how many times one device, keyed by did, has been shared.
 */
package com.ixroto.base.bean

data class UserDevShareNum(
    val did: String,
    val sharedNum: Int
)
