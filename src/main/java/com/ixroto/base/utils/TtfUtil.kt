package com.ixroto.base.utils

import android.graphics.Typeface
import android.widget.TextView
import com.ixroto.base.app.App

object TtfUtil {

    /**
     * Loaded from assets on first use, then reused.
     */
    val medium: Typeface by lazy {
        Typeface.createFromAsset(App.app.assets, "fonts/Medium.ttf")
    }

    val regular: Typeface by lazy {
        Typeface.createFromAsset(App.app.assets, "fonts/Regular.ttf")
    }

    enum class TtfType(val type:Int){
        Medium(0),
        Regular(1),
    }


    fun TextView.textByFontType(content:String? = "", ttfType: TtfType = TtfType.Regular){
        // Empty or null content keeps the current text and only switches the typeface.
        if(!content.isNullOrEmpty()){
            text = content
        }
        typeface = when(ttfType){
            TtfType.Medium -> medium
            TtfType.Regular -> regular
        }
    }

    /**
     * The same for callers that pass the view; a null type is Regular.
     */
    @JvmName("textByFontTypeOf")
    fun textByFontType(view: TextView, content: String? = "", fontType: TtfType? = TtfType.Regular) {
        view.textByFontType(content, fontType ?: TtfType.Regular)
    }
}
