package com.ixroto.media.bean

import com.ixroto.media.helper.parseDateStr

/**
 * A file of the local album: its path and, for a video, its length in ms (0 for a picture).
 */
data class Album(
    val path: String,
    val duration: Long = 0
)

/**
 * Fills the item's date ("yyyy-MM-dd") and time of day ("HH:mm:ss") from the time in its file name.
 */
fun localTime(item: AlbumItem): AlbumItem {
    item.date = item.path.parseDateStr("yyyy-MM-dd")
    item.time = item.path.parseDateStr("HH:mm:ss")
    return item
}

/**
 * The day the item was saved, from the time in its file name.
 */
fun localDate(item: AlbumItem): String = item.path.parseDateStr("yyyy-MM-dd")
