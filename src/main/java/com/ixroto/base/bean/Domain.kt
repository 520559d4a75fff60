/*
 * Groups eight non-null String values, one per purpose such as cloud, privacy or push, none with a
 * default.
 */
package com.ixroto.base.bean

data class Domain(
    val cloud: String,
    val cancellation: String,
    val privacy: String,
    val cloudStorgeWeb: String,
    val user: String,
    val version: String,
    val support: String,
    val push: String,
)
