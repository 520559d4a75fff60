/*
 * A dialog fragment first shows an update message, then switches between a download panel, a
 * failure panel and a success panel as the host page calls setDownLoading, setDownLoadFail and
 * setDownLoadFinish. The host must register a click listener before the fragment is created,
 * because onCreate closes the dialog when none is set. The Update, Sure and Retry buttons pass
 * their clicks to that one listener, so the host tells them apart by the clicked view. The state
 * setters write to the view binding, so they only work after onViewCreated has run.
 */
package com.ixroto.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.TtfType.Medium
import com.beltevik.philips.iot.base.databinding.FlashVersionUpdateBinding
import com.beltevik.philips.iot.res.R
import java.util.concurrent.TimeUnit

/**
 * updateContent is the message text shown on the first panel; it defaults to empty.
 */
class FlashVersionUpdateDialog(val updateContent: String = "") : DialogFragment() {
    private lateinit var binding: FlashVersionUpdateBinding
    private var onClickListener: View.OnClickListener? = null
    /**
     * Holds one of the companion constants. Only the three state setters change it, and it is
     * public so the host can read the current phase.
     */
    var downLoadState = DOWNLOAD_IDLE
    /**
     * Both strings are loaded from resources in onViewCreated; before that, getRateStr returns the
     * bare number.
     */
    var downLoadPrefix: String = ""
    var downLoadSuffix:String =""


    companion object {
        const val DOWNLOADING = 0
        const val DOWNLOAD_FINISH = 1
        const val DOWNLOAD_FAIL = 2
        const val DOWNLOAD_IDLE = -1

        /**
         * Seconds given to the ticker, and also the divisor that turns the ticker's time into a
         * percentage.
         */
        const val MAX_WAIT_TIME = 90L
    }


    /**
     * Created lazily, on the first use by a state setter, with a step of one second.
     */
    private val countTime: CountTime by lazy {
        CountTime().apply { setTime(MAX_WAIT_TIME, 1, TimeUnit.SECONDS) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the listener that its page gave it: it closes.
        if (onClickListener == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FlashVersionUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets a long update message scroll inside the fixed-height dialog set in onCreateDialog.
        binding.tvUpdateMessage.movementMethod = ScrollingMovementMethod.getInstance()
        with(TtfUtil) { binding.tvUpdateMessage.textByFontType(updateContent) }
        // Cancel only closes the dialog; the listener is not told.
        binding.btnCancel.setOnClickListener{
            dismiss()
        }
        binding.btnUpdate.setOnClickListener {
            onClickListener?.onClick(it)
        }
        // Sure notifies the listener and then closes. Update and Retry leave the dialog open so
        // the host can move it to another panel.
        binding.btnSure.setOnClickListener{
            onClickListener?.onClick(it)
            dismiss()
        }

        binding.btnRetryUpdate.setOnClickListener{
            onClickListener?.onClick(it)
        }

        // Read here rather than in a field initializer, because resources need the fragment to be
        // attached.
        downLoadPrefix = resources.getString(R.string.system_updating_prefix)
        downLoadSuffix = resources.getString(R.string.system_updating_suffix)
        initTypeFace()
    }

    private fun initTypeFace(){
        with(TtfUtil) {
            // The title, the failure text and all buttons use the Medium type; the remaining views
            // get the default from the call without arguments.
            binding.tvTitle.textByFontType(null, Medium)
            binding.tvFailState.textByFontType(null, Medium)
            binding.btnRetryUpdate.textByFontType(null, Medium)
            binding.btnUpdate.textByFontType(null, Medium)
            binding.btnSure.textByFontType(null, Medium)
            binding.btnCancel.textByFontType(null, Medium)
            binding.tvProgress.textByFontType()
            binding.tvSuccessState.textByFontType()
            binding.tvUpdateMessage.textByFontType()
            binding.tvUpdatingMessage.textByFontType()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent decor view lets the layout's own background show; the window is fixed at
        // 300 by 355 dp, converted to pixels for this device.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.window?.setLayout(
            Screen.dip2px(requireContext(),300.0F),
            Screen.dip2px(requireContext(),355.0F)
        )
        // A touch outside does not close the dialog, but the fragment stays cancelable, so the
        // back key still can.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun setDownLoadFail(){
        downLoadState = DOWNLOAD_FAIL
        binding.llDownloadLayout.visibility = View.GONE
        binding.llSuccessLayout.visibility = View.GONE
        binding.llHintMessageLayout.visibility = View.VISIBLE
        binding.tvUpdateMessage.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.btnUpdate.visibility = View.GONE
        binding.tvFailState.visibility = View.VISIBLE
        binding.btnRetryUpdate.visibility= View.VISIBLE
        countTime.cancel()
    }

    fun setDownLoading(finish:()->Unit){
        // Stops any earlier countdown, for example one left running before a retry, before the new
        // callback is registered and started.
        countTime.cancel()
        downLoadState = DOWNLOADING
        binding.llDownloadLayout.visibility = View.VISIBLE
        binding.llSuccessLayout.visibility = View.GONE
        binding.llHintMessageLayout.visibility = View.GONE
        binding.tvProgress.text = getRateStr(0)
        binding.seekbarProgress.progress = 0
        countTime.call { timeLeft, timeUnit ->
            val rate = (timeLeft / MAX_WAIT_TIME.toFloat()) * 100
            binding.tvProgress.text = getRateStr(rate.toInt())
            binding.seekbarProgress.progress = rate.toInt()
            // finish runs only when timeLeft equals MAX_WAIT_TIME exactly, which is also the tick
            // that shows 100.
            if(timeLeft == MAX_WAIT_TIME){
                finish.invoke()
            }
        }
        countTime.start()
    }

    private fun getRateStr(rate : Int) :String{
        return downLoadPrefix+rate+downLoadSuffix
    }

    fun setDownLoadFinish(){
        downLoadState = DOWNLOAD_FINISH
        // Stopping the ticker keeps later ticks from writing to the hidden progress views.
        countTime.cancel()
        binding.llSuccessLayout.visibility = View.VISIBLE
        binding.llDownloadLayout.visibility = View.GONE
        binding.llHintMessageLayout.visibility = View.GONE
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state has been saved.
     */
    fun show(fragmentManager: FragmentManager) {
        val ft = fragmentManager.beginTransaction()
        ft.add(this, "DownLoadFragmentDialog")
        ft.commitAllowingStateLoss()
    }
}
