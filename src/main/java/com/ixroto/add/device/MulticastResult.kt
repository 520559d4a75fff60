/*
 * Holds one searched device's did, mac, ip and presence flag.
 */
package com.ixroto.add.device

data class MulticastResult(val did:String, val mac:String, val ip:String, val isHave:Boolean)
