/*
 * Shows a modal download dialog with a circular progress bar, a status text and two buttons, and
 * records whether it is downloading, finished or failed in downLoadType. The caller sets
 * maxProgress before the view is created, shows the dialog through show, then calls setDownLoad,
 * progress or setDownLoadFail, each of which wraps its view changes in runOnUI. Both buttons
 * dismiss the dialog and pass the clicked view to one shared listener, which can read downLoadType
 * to choose what to do next.
 */
package com.ixroto.news.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixroto.base.extra.runOnUI
import com.beltevik.philips.iot.news.databinding.NewsDownloadFragmentDialogBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

open class DownLoadFragmentDialog : DialogFragment() {
    /**
     * The possible values of downLoadType, set by setDownLoad, progress and setDownLoadFail.
     */
    companion object{
        const val DOWNLOADING = 0
        const val DOWNLOAD_FINISH = 1
        const val DOWNLOAD_FAIL = 2
    }
    /**ViewBinding*/
    protected lateinit var binding: NewsDownloadFragmentDialogBinding
    /**最大进度**/
    private var maxProgress: Int = 0
    /**当前下载状态**/
    var downLoadType = 0

    /**
     * One listener serves both buttons, so it must tell them apart by the view it receives.
     */
    private var onClickListener: View.OnClickListener? = null

    /**
     * The bar's maximum is copied only here, so maxProgress(...) must be called before the view is
     * inflated; later calls change the percentage math but not the bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = NewsDownloadFragmentDialogBinding.inflate(layoutInflater).also {
        binding = it
        binding.cpbDownloadProgress.progressMax = maxProgress.toFloat()
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissal runs before the listener, so the listener sees a dialog already on its way
        // out.
        binding.btnSure.setOnClickListener {
            dismiss()
            onClickListener?.onClick(it)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            onClickListener?.onClick(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Only the buttons close the dialog; a touch outside it does nothing.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun setBtnOnClickListener(onClickListener: View.OnClickListener){
        this.onClickListener = onClickListener
    }

    fun setDownLoadFail(){
        runOnUI {
            binding.tvProgress.setText(R.string.download_fail)
            binding.btnSure.setText(R.string.download_retry)
            binding.btnCancel.visibility = View.VISIBLE
            binding.cpbDownloadProgress.visibility = View.GONE
            downLoadType = DOWNLOAD_FAIL
        }
    }

    fun setDownLoad() {
        runOnUI {
            // Resets the text to 0% and turns the confirm button into a cancel button for the
            // running download.
            binding.tvProgress.text = String.format(Locale.ENGLISH, getString(R.string.news_msg_down_progress),0,"%")
            binding.btnSure.setText(R.string.cancel)
            binding.btnCancel.visibility = View.GONE
            binding.cpbDownloadProgress.visibility = View.VISIBLE
            downLoadType = DOWNLOADING
        }
    }

    /**
     * i is the absolute position on the bar (0..maxProgress).
     * Finish is detected only when it exactly equals maxProgress.
     */
    fun progress(i: Int) {
        runOnUI {
            binding.cpbDownloadProgress.progress = i.toFloat()
            // Percent is bar position over maxProgress; for example, a position of 50 with a
            // maxProgress of 200 gives 50 / 200 * 100 = 25, shown as "25%".
            val progress = binding.cpbDownloadProgress.progress / maxProgress.toFloat() * 100
            binding.tvProgress.text = String.format(
                Locale.ENGLISH,
                getString(R.string.news_msg_down_progress), progress.toInt(), "%"
            )
            // Reaching the maximum swaps the bar for a success message and relabels the confirm
            // button to go check the download.
            if (binding.cpbDownloadProgress.progress.toInt() == maxProgress) {
                downLoadType = DOWNLOAD_FINISH
                binding.cpbDownloadProgress.visibility = View.GONE
                binding.btnSure.setText(R.string.goto_check)
                binding.tvProgress.setText(R.string.download_success)
            } else {
                // While progress is still below the maximum, only the single button stays visible.
                binding.btnCancel.visibility = View.GONE
            }
        }
    }

    fun maxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
    }

    fun show(fragmentManager: FragmentManager){
        val transaction = fragmentManager.beginTransaction()
        // Added under a fixed tag, so the dialog can be looked up by that tag later.
        transaction.add(this,"DownLoadFragmentDialog")
        // Committing while allowing state loss lets the dialog be shown even after the host has
        // saved its state.
        transaction.commitAllowingStateLoss()
    }
}
