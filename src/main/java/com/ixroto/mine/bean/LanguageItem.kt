/*
 * Holds one selectable language entry: its display title, a tag and a mutable selection flag.
 */
package com.ixroto.mine.bean

data class LanguageItem(val title: String, val tag: String, var select: Boolean = false)
