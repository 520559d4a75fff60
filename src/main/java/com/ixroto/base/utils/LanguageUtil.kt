/*
 * Gives the language code of the Locale that getLocaleByCountry matches to the current country,
 * recomputed on every call.
 */
package com.ixroto.base.utils

import com.ixroto.base.extra.getCountry
import com.ixroto.base.extra.getLocaleByCountry

/**
 * 语言管理
 * */
object LanguageUtil {


    fun getNowLanguage(): String {
        val locale = getLocaleByCountry(getCountry())
        return locale.language
    }

    val nowLanguage: String
        @JvmName("nowLanguageCode") get() = getNowLanguage()
}
