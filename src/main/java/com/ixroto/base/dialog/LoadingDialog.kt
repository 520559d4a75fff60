/*
 * A centered loading dialog with a transparent window and no dimming, which shows the loading
 * layout. Nothing here changes whether it can be cancelled, so the dialog's default setting
 * applies.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.beltevik.philips.iot.base.R

class LoadingDialog(context: Context) : AppCompatDialog(context) {
    init {
        window?.apply {
            decorView.setBackgroundColor(Color.TRANSPARENT)
            // The window parameters are changed in place and then assigned back, so that the
            // window applies the new value.
            attributes = attributes.apply {
                dimAmount = 0f    //设置对话框背景黑度为0
            }
            setGravity(Gravity.CENTER)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading)
    }
}
