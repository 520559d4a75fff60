package com.ixroto.base.view.edit

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides a password: every character shows as a dot at once, the last typed one included.
 */
class WordReplacement private constructor() : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence = Masked(source)

    private class Masked(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length

        override fun get(index: Int): Char = DOT

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            Masked(source.subSequence(startIndex, endIndex))

        override fun toString(): String = DOT.toString().repeat(length)
    }

    companion object {
        private const val DOT = '\u2022'
        private val replacement: WordReplacement by lazy { WordReplacement() }

        fun getInstance(): WordReplacement = replacement
    }
}
