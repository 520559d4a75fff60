/*
 * Helpers for the news screens: copying a WarnDev into a WarnDevInfo, turning millisecond
 * timestamps into text and date strings into longs, opening the media preview for a message, and
 * choosing icons by an Int code. The String overload of parseDateStr hands off to the Long
 * overload, which jumpAction uses to split a message time into its clock part.
 */
package com.ixroto.news.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.bean.MsgWithEtype
import com.ixroto.base.bean.WarnDev
import com.ixroto.news.bean.WarnDevInfo
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun WarnDev.convertWarnDevInfo(): WarnDevInfo {
    val info = WarnDevInfo()
    info.did = did
    info.devName = devName
    info.etypeStr = etypeStr
    info.warnTime = warnTime
    return info
}
 //解析Date类型字符串时间
fun String.parseDateStr(pattern: String = "yyyy年MM月dd日 HH:mm:ss"): String =
    toLong().parseDateStr(pattern)

/**
 * Formats with Locale.ENGLISH; if formatting throws, the raw millisecond number comes back as text
 * instead.
 */
fun Long.parseDateStr(pattern: String = "yyyy年MM月dd日 HH:mm:ss"): String {
    var patternStr = this.toString()
    try {
        val date = Date(this)
        patternStr = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return patternStr
}

//解析Date类型字符串
fun String.parseTime(): Long {
    // Any string that Date(String) rejects yields 0, so sortWarnMsg treats such times as the
    // oldest.
    return try {
        Date(this).time
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

 fun MsgWithEtype.jumpAction() {
    //跳转图片预览
    val improPath = imgPath
    val videoPath = videoUrl
    // Navigation happens only when there is media; an image path wins over a video URL when both
    // are set.
    if (improPath.isNotEmpty() || videoPath.isNotEmpty()) {
        val router = ARouter.getInstance().build("/media/AlbumPreViewActivity")
        if (improPath.isNotEmpty()) {
            router.withString("url", improPath)
        } else if (videoPath.isNotEmpty()) {
            router.withString("url", videoPath)
            router.withString("date", msgDate)
            // The pattern puts a pipe between date and clock, so index 1 is the clock, such as
            // 08:15:30; if formatting failed, the raw number has no pipe and time is sent empty.
            val timeList = msgTime.parseDateStr("yyyy-MM-dd|HH:mm:ss").split("|")
            router.withString("time", if (timeList.size > 1) timeList[1] else "")
            //是视频文件
            router.withBoolean("isVideo",true)
        }
        router.navigation()
    }
}
 fun LocalDate.parseMsgDate(pattern: String = "yyyy-MM-dd"): String {
    return format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
}
fun Int.showOvalIcon(): Boolean {
    // Codes 10 through 14 hide the oval icon; every other code shows it.
    return when (this) {
        10,
        11,
        12,
        13,
        14 -> false
        else -> true
    }
}

 fun Int.showPictureIcon(): Boolean {
    return when (this) {
        10,
        11,
        12,
        13,
        14 -> true
        else -> true
    }
}
