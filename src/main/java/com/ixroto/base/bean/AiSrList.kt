/*
 * Keeps one shared AiSr list and returns the first entry whose did matches, or null.
 */
package com.ixroto.base.bean

import java.util.Vector

val AiSrList: Vector<AiSr> by lazy { Vector<AiSr>() }


fun String.AiSrData():AiSr?{
    AiSrList.forEach {
        if (it.did == this){
            return it
        }
    }
    return null
}
