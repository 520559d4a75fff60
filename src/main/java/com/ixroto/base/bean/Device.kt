/*
 * Holds one device's fields as immutable, non-null String values with no defaults, so even
 * flag-like fields such as isSharedDev are text that callers compare as strings, not booleans.
 */
package com.ixroto.base.bean

/**
 * As a data class, equals, hashCode and copy() cover all twenty constructor fields.
 */
data class Device(
    val devName: String,             //设备名
    val did: String,                 //设备id
    val devType: String,
    val pwd: String,
    val isSharedDev: String,
    val sharedDevId: String,
    val sharedAuth: String,
    val fromAccount: String,
    val fromId: String,
    val fromAuth: String,
    val toId: String,
    val isCsto: String,
    val iccid: String,
    val simType: String,
    val appletId: String,
    val simBuyUrl: String,
    val simState: String,
    val alertStop: String,
    val cstoSuitState: String,
    val isCstoSuitAutoFee: String,
)
