/*
 * Holds six read-only String values as one data class with generated equality and copy.
 */
package com.ixroto.base.bean

data class Login(
    val uid: String,
    val pwd: String,
    val email: String,
    val phone: String,
    val tk: String,
    val userType: String
)
