/*
 * Mutable device entry whose devName defaults to the given did, unselected.
 */
package com.ixroto.media.bean

data class DeviceItem(
    var did:String = "",
    var devName:String = did,
    var select:Boolean = false,
)
