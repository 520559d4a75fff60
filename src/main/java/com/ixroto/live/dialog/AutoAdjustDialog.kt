/*
 * Shows a fixed-size progress dialog that counts up to 100% from a CountTime timer, then shows a
 * success toast and closes itself. The progress starts from onViewCreated. Each tick updates the
 * text. The Cancel button closes the dialog early, and onDestroy cancels the timer so no more
 * ticks arrive.
 */
package com.ixroto.live.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixroto.base.toast.CustomToast
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.live.databinding.LiveAutoAdjustFragmentDialogBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class AutoAdjustDialog : DialogFragment() {

    private lateinit var binding : LiveAutoAdjustFragmentDialogBinding

    companion object{
        /**
         * Serves as both the duration handed to the timer and the divisor for the percentage, so
         * the dialog closes when a tick value equals exactly this number.
         */
        const val PROGRESS_MAX = 25F
    }

    /**
     * Built lazily with PROGRESS_MAX units at a one-second step; onDestroy cancels it.
     */
    private val countTime : CountTime by lazy {
        val count = CountTime()
        count.setTime(PROGRESS_MAX.toLong(),1,TimeUnit.SECONDS)
        count
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveAutoAdjustFragmentDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { dismiss() }
        startProgress()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The size is fixed at 311 by 208 dp, converted to pixels, rather than following the
        // layout's own measurements.
        dialog.window?.setLayout(Screen.dip2px(requireContext(), 311f),Screen.dip2px(requireContext(), 208f))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun startProgress() {
        countTime.call { l: Long, _: TimeUnit ->
            val c =l.toFloat()
            // The percentage is tick / PROGRESS_MAX * 100, rounded to no decimals: a tick of 10
            // gives 10 / 25 * 100 = 40, shown as "40%". Locale.ENGLISH keeps the digits Latin
            // whatever the device locale.
            binding.tvProgress.text = getString(R.string.auto_adjusting) + String.format(Locale.ENGLISH,"%.0f",c / PROGRESS_MAX * 100) + "%"
            // Exact float equality holds because each tick is a whole Long converted to Float.
            if ((c == PROGRESS_MAX)) {
                CustomToast.makeText(getString(R.string.auto_adjust_success),requireContext())
                dismiss()
            }
        }
        countTime.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without the cancel, later ticks would touch binding and requireContext after the
        // fragment is gone.
        countTime.cancel()
    }

    fun show(fragmentManager: FragmentManager) {
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(this, "DownLoadFragmentDialog")
        // Allowing state loss lets show run after the host has saved its state, but the add can
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
