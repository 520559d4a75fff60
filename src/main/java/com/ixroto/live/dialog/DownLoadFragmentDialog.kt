/*
 * Shows a download dialog with a running percentage that outside taps cannot close. The caller
 * sets maxProgress, shows the dialog through show, then passes increments to progress. Each
 * increment updates the label on the UI thread and runs finish once the summed total equals
 * maxProgress exactly. The cancel button forwards its click to the listener from
 * setBtnOnClickListener and then dismisses, while onDismissCallBack fires from onDestroy.
 */
package com.ixroto.live.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.live.databinding.LiveDownloadFragmentDialogBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

open class DownLoadFragmentDialog : DialogFragment() {
    /**
     * Sum of every increment passed to progress; nothing here resets it.
     */
    private var progressing: Float = 0F
    /**
     * Set it through maxProgress before the view is created, since the label divides by it.
     */
    private var maxProgress: Float = 0F
    private var onClickListener: View.OnClickListener? = null
    protected lateinit var binding: LiveDownloadFragmentDialogBinding
    var onDismissCallBack: DialogInterface.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveDownloadFragmentDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener gets null instead of a DialogInterface, and runs when the fragment is
        // destroyed.
        onDismissCallBack?.onDismiss(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes the same text as progress, so increments that arrived before the view existed are
        // already shown.
        binding.tvProgress.text = getString(R.string.downloading_now_progress) + java.lang.String.format(Locale.ENGLISH, "%.0f",progressing/maxProgress*100) + "%"
        binding.btnCancel.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Fixed 310 by 208 dp window, converted to pixels for the current screen.
        dialog.window?.setLayout(Screen.dip2px(requireContext(), 310f), Screen.dip2px(requireContext(), 208f))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun setBtnOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun progress(i: Int, finish:()->Unit) {
        // Increments that arrive while the fragment is not added are dropped, so they never count
        // toward the total.
        if (this.isAdded) {
            runOnUI {
                progressing += i
                binding.tvProgress.text =getString(R.string.downloading_now_progress)+java.lang.String.format(Locale.ENGLISH, "%.0f",progressing/maxProgress*100) + "%"
                // With maxProgress 200 and steps of 50, the label reads 25, 50, 75 and 100, and
                // finish runs on the fourth call; a total that skips past 200 never finishes.
                if (progressing == maxProgress) {
                    finish()
                }
            }
        }
    }

    /**
     * As progress(i, finish), but a total that steps past maxProgress can no longer finish: the
     * download is given up through onCancel.
     */
    fun progress(i: Int, onCancel: () -> Unit, finish: () -> Unit) {
        progress(i, finish)
        if (this.isAdded) {
            runOnUI {
                if (progressing > maxProgress) {
                    onCancel()
                }
            }
        }
    }

    fun maxProgress(maxProgress: Int) {
        // Stored as a Float so the percentage keeps fractions; 1 of 3 shows 33.
        this.maxProgress = maxProgress.toFloat()
    }

    fun show(fragmentManager: FragmentManager) {
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.add(this, "DownLoadFragmentDialog")
        // Lets the add go through even after the host has saved its state.
        beginTransaction.commitAllowingStateLoss()
    }
}
