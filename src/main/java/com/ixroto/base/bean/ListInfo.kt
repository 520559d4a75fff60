/*
 * Mutable holder of an integer type, defaulting to 0, and a list of strings whose default is a
 * fresh empty ArrayList per instance.
 */
package com.ixroto.base.bean

data class ListInfo(
    var type:Int=0,
    var contents:List<String> =ArrayList()
)
