/*
 * Holds a device's did, type, password and capability flags.
 */
package com.ixroto.add.bean

data class AddDevice(val did:String, var deviceType:String, var pwd:String, var isSupportRecordDownLoad:Boolean, var isSupportCloud:Boolean,var isSensor2To3:Boolean)
