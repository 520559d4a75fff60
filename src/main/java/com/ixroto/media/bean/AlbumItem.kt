/*
 * Mutable album entry holding selection and media flags, a path and date/time strings, each with a
 * default.
 */
package com.ixroto.media.bean

data class AlbumItem(
    var select:Boolean = false,
    var img:Int = 0,
    var isVideo:Boolean = false,
    var isEdit:Boolean = false,
    var path:String = "",
    var date:String = "",
    var time:String = "",
    var barTime:String = "",
    var timeStr:String = "",
)
