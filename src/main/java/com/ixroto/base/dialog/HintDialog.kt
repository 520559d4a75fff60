/*
 * Builds the whole notice in code, with no layout file. init clears the window's decor background
 * so that only the rounded panel drawn in onCreate shows. onCreate reads msg and hintType once to
 * pick the icon and text, so the setters do not change a dialog that has already been created.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R as RES_R

/**
 * A small centred notice: an icon over a message. Hint type 1 shows the success icon, any other
 * type the error icon. Set the message and type before the first show.
 */
class HintDialog(context: Context) : AppCompatDialog(context) {

    private var msg: String = ""
    private var hintType = 0

    init {
        window?.apply {
            // Without a transparent decor, the default dialog frame would show around the rounded
            // panel.
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 20 dp in pixels: used as the panel padding on every side, and halved as the gap above
        // the text.
        val padding = Screen.dip2px(context, 20f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // Black with 0xCC alpha, about 80% opaque, so the screen behind shows faintly
                // through.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = Screen.dip2px(context, 8f).toFloat()
            }
        }
        // The icon is a fixed 40 dp square, whatever the mipmap's own size.
        val size = Screen.dip2px(context, 40f)
        layout.addView(ImageView(context).apply {
            setImageResource(if (hintType == 1) RES_R.mipmap.ic_success else RES_R.mipmap.ic_error)
        }, LinearLayout.LayoutParams(size, size))
        layout.addView(TextView(context).apply {
            text = msg
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, 0)
        })
        setContentView(layout)
    }

    fun setMsg(msg: String) {
        this.msg = msg
    }

    fun setHintType(type: Int) {
        this.hintType = type
    }
}
