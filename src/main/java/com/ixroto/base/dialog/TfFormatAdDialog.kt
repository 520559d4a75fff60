/*
 * Builds a white, rounded confirmation panel in code. It stacks a title, a message chosen by
 * isCloudTf, a buy button and a format button. The setters only store fields, and onCreate reads
 * them once when the content is built. Each button only calls its stored lambda. Neither button
 * dismisses the dialog, so the lambdas decide whether it closes.
 */
package com.ixroto.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R as RES_R

/**
 * Shown before an SD card is formatted on a device that can buy cloud storage: formatting erases
 * the card's recordings, and the buy button offers cloud storage instead. The listeners decide
 * what each button does; set everything before the first show.
 */
class TfFormatAdDialog(context: Context) : AppCompatDialog(context) {

    private var isCloudTf = false
    /**
     * Defaults to true, so the buy button shows unless setBtnBuyState(false) is called before the
     * first show.
     */
    private var btnBuyState = true
    /**
     * Both listeners default to empty lambdas, so a click before a listener is set does nothing.
     */
    private var goToFormatListener: () -> Unit = {}
    private var buyListener: () -> Unit = {}

    init {
        window?.apply {
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = Screen.dip2px(context, 20f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = Screen.dip2px(context, 12f).toFloat()
            }
        }
        layout.addView(TextView(context).apply {
            // The title reuses the tf_format string that also labels the format button.
            setText(RES_R.string.tf_format)
            setTextColor(context.getColor(RES_R.color.color_000000))
            textSize = 17f
            gravity = Gravity.CENTER
        })
        layout.addView(TextView(context).apply {
            // A cloud card keeps its recordings in the cloud; a plain card loses them.
            setText(if (isCloudTf) RES_R.string.format_tip else RES_R.string.please_sure_format_tf)
            setTextColor(context.getColor(RES_R.color.color_424F5C))
            setPadding(0, padding / 2, 0, padding)
        })
        layout.addView(button(RES_R.string.buy_cloud, RES_R.color.color_0072DB).apply {
            // GONE rather than INVISIBLE, so a hidden buy button leaves no empty gap above the
            // format button.
            visibility = if (btnBuyState) View.VISIBLE else View.GONE
            setOnClickListener { buyListener() }
        })
        layout.addView(button(RES_R.string.tf_format, RES_R.color.color_666666).apply {
            setOnClickListener { goToFormatListener() }
        })
        // The panel is 300 dp wide and as tall as its content; the window gravity set in init
        // centres it.
        setContentView(layout, ViewGroup.LayoutParams(
            Screen.dip2px(context, 300f), ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Makes a borderless text button. text and color are resource ids, resolved here, and 12 dp of
     * padding above and below enlarges the tap area.
     */
    private fun button(text: Int, color: Int): TextView {
        return TextView(context).apply {
            setText(text)
            setTextColor(context.getColor(color))
            gravity = Gravity.CENTER
            val vertical = Screen.dip2px(context, 12f)
            setPadding(0, vertical, 0, vertical)
        }
    }

    fun setCloudTf(cloudTf: Boolean) {
        isCloudTf = cloudTf
    }

    fun setBtnBuyState(state: Boolean) {
        btnBuyState = state
    }

    fun setGoToFormatListener(listener: () -> Unit) {
        goToFormatListener = listener
    }

    fun setBuyListener(listener: () -> Unit) {
        buyListener = listener
    }
}
