/*
 * Shows a centered countdown dialog that closes when the user taps cancel or when the timer
 * callback reports a value equal to the configured time. onCreate inflates the layout, wires the
 * cancel button and starts the timer. Each tick rewrites the remaining-seconds label, and dismiss
 * also cancels the timer.
 */
package com.ixroto.add.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.ixroto.base.utils.CountTime
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.add.R
import java.util.concurrent.TimeUnit

/**
 * Countdown dialog with a cancel button; it closes itself when the timer callback reports the configured time.
 */
class SearchLoadingDialog : AppCompatDialog {

    private val countTime by lazy { CountTime() }

    /**
     * Countdown length in seconds, 12 unless the two-argument constructor overrides it.
     */
    private var time = 12

    constructor(context: Context) : super(context) {

        window?.let {
            // Color 0 is fully transparent, so only the layout's own background shows behind the
            // content.
            it.decorView.setBackgroundColor(0)
            it.attributes = it.attributes
            it.setGravity(Gravity.CENTER)
        }
    }

    constructor(context: Context, time: Int) : super(context) {

        window?.let {
            it.decorView.setBackgroundColor(0)
            it.attributes = it.attributes
            it.setGravity(Gravity.CENTER)
        }
        this.time = time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.add_search_loading_dialog)
        this.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            this.dismiss()
        }
        startCountTime()
    }

    private fun startCountTime() {
        // Skips registering and starting again when countTime reports it is already running.
        if (countTime.isCountTiming()) {
            return
        }
        countTime.call { l, timeUnit ->
            if (l == time.toLong()) {
                this@SearchLoadingDialog.dismiss()
            }
            this@SearchLoadingDialog.findViewById<PhilipsTextView>(R.id.tv_time)
                ?.let {
                    it.text = "${time - l}s"
                }
        }
        // The total is the same time value the callback compares against, counted in one-second
        // steps.
        countTime.setTime(time.toLong(), 1, TimeUnit.SECONDS)
        countTime.start()
    }

    private fun stopCountTime() {
        countTime.cancel()
    }

    override fun dismiss() {
        super.dismiss()
        stopCountTime()
    }
}
