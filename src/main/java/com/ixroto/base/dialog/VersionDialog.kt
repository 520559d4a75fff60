/*
 * Drives one dialog through four layouts of a single inflated view: update prompt (3), download
 * progress (2), success (0) and failure (1). Callers construct it, often through the companion
 * factories, and may set showSkipBtn and dismissEvent. They then call build(), which looks up the
 * views, creates the SimpleDialog and applies the initial stateType. Later, loadSuc, loadFail and
 * loadDown reuse the same views: they toggle groups by state and rebind the click handlers.
 * dismiss() before build() throws, because dialog is lateinit.
 */
package com.ixroto.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.base.R as BASE_R

/**
 * stateType picks the state build() shows first, and is the only value the dismiss listener
 * checks. Later state changes update curState but never stateType.
 */
class VersionDialog constructor(var context: Context, var titleStr: String = context.getString(R.string.update_tip), var contentStr: String = "", var sureEvent: View.OnClickListener? = null, var cancelEvent: View.OnClickListener? = null, var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null, var stateType: Int = 3) {
    lateinit var dialog: SimpleDialog
    var tvTitle: TextView? = null
    var slTip: ScrollView? = null
    var tvTip: TextView? = null
    var btnUpdate: Button? = null
    var btnSkip: TextView? = null
    var tvState: TextView? = null
    var btnState: Button? = null
    var ivState: ImageView? = null
    var ivClose: ImageView? = null
    var vLoading: LinearLayout? = null
    var vBottom: View? = null
    var tvProgress: TextView? = null
    var seekUpdate: SeekBar? = null
    var tvLoading: TextView? = null
    /**
     * Written by resetVisibility on every state change.
     */
    var curState = 3//0: 成功；1：失败；2：更新中；3：更新提示
    /**
     * Read by build() for cancelability, and by each state-3 load for the skip button's
     * visibility.
     */
    var showSkipBtn: Boolean = false
    var dismissEvent: () -> Unit = {}

    companion object {
        fun failType(context: Context): VersionDialog {
            return VersionDialog(context, stateType = 1)
        }

        fun sucType(context: Context): VersionDialog {
            return VersionDialog(context, stateType = 0)
        }

        fun loadingType(context: Context): VersionDialog {
            return VersionDialog(context, stateType = 2)
        }

        /**
         * Keeps the default title and stateType 3, so the update prompt shows content as its body.
         */
        fun updateType(context: Context, content: String): VersionDialog {
            return VersionDialog(context, contentStr = content)
        }
    }

    fun build(): SimpleDialog {
        val view = LayoutInflater.from(context).inflate(BASE_R.layout.version, null)
        tvTitle = view.findViewById(BASE_R.id.tv_title)
        slTip = view.findViewById(BASE_R.id.sl_tip)
        tvTip = view.findViewById(BASE_R.id.tv_tip)
        btnUpdate = view.findViewById(BASE_R.id.btn_update)
        btnSkip = view.findViewById(BASE_R.id.tv_cancel)
        tvState = view.findViewById(BASE_R.id.tv_load_state)
        btnState = view.findViewById(BASE_R.id.btn_state)
        ivState = view.findViewById(BASE_R.id.iv_load_state)
        ivClose = view.findViewById(BASE_R.id.iv_close)
        vLoading = view.findViewById(BASE_R.id.v_loading)
        vBottom = view.findViewById(BASE_R.id.v_bottom)
        tvProgress = view.findViewById(BASE_R.id.tv_progress)
        seekUpdate = view.findViewById(BASE_R.id.seekbar_progress)
        tvLoading = view.findViewById(BASE_R.id.tv_loading)

        // The default arguments pass a dim of -1, so the window keeps its default dim.
        dialog = SimpleDialog.create(context, view)
        // The back key cancels the dialog only when the skip button is offered.
        dialog.setCancelable(showSkipBtn)
        // Tests the construction-time stateType, not curState. A dialog built as the update prompt
        // and later moved to state 2 by loadDown neither runs dismissEvent nor resets progress
        // here.
        dialog.setOnDismissListener {
            if (stateType == 2) {
                dismissEvent.invoke()
                seekUpdate?.progress = 0
            }
        }
        loadState(stateType)
        return dialog
    }

    /**
     * State 3 shows the title, tip, update and skip buttons. States 0 and 1 show the icon, message
     * and action button. State 1 alone shows the close icon and hides vBottom. State 2 shows only
     * the loading block and vBottom. For example, state 1 leaves ivState, tvState, btnState and
     * ivClose visible and vBottom gone.
     */
    private fun resetVisibility(state: Int) {
        tvTitle?.visibility = if (state != 3) View.GONE else View.VISIBLE
        slTip?.visibility = if (state != 3) View.GONE else View.VISIBLE
        btnUpdate?.visibility = if (state != 3) View.GONE else View.VISIBLE
        btnSkip?.visibility = if (state != 3) View.GONE else View.VISIBLE
        ivState?.visibility = if (state > 1) View.GONE else View.VISIBLE
        tvState?.visibility = if (state > 1) View.GONE else View.VISIBLE
        btnState?.visibility = if (state > 1) View.GONE else View.VISIBLE
        ivClose?.visibility = if (state != 1) View.GONE else View.VISIBLE
        vLoading?.visibility = if (state != 2) View.GONE else View.VISIBLE
        vBottom?.visibility = if (state != 1) View.VISIBLE else View.GONE
        // If an earlier state-2 load attached the listener, this reset reports progress 0 to it
        // and to seekBarChangeListener before the new state applies.
        seekUpdate?.progress = 0 //清空数据
        curState = state
    }

    fun loadFail() {
        loadState(1)
    }

    fun loadSuc() {
        loadState(0)
    }

    /**
     * Each call reruns the full state-2 setup. Going from 30 to 50 first resets the bar to 0, then
     * sets 50, and then attaches a fresh listener. The set value reaches tvProgress only through a
     * listener left by an earlier call.
     */
    fun loadDown(progress: Int) {
        loadState(2, progress)
    }

    /**
     * Requires build() to have run first.
     */
    fun dismiss() {
        dialog.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun loadState(state: Int, progress: Int = 0) {
        resetVisibility(state)
        when (state) {
            0 -> {
                ivState?.setImageResource(R.mipmap.ic_success)
                tvState?.text = context.getString(R.string.load_success)
                tvState?.setTextColor(context.getColor(R.color.color_1bc7cf))
                btnState?.text = context.getString(R.string.sure)
                btnState?.setOnClickListener {
                    if (sureEvent == null) {
                        dialog.dismiss()
                    } else {
                        sureEvent?.onClick(it)
                    }
                }
            }

            1 -> {
                ivState?.setImageResource(R.mipmap.ic_error)
                tvState?.text = context.getString(R.string.load_fail)
                tvState?.setTextColor(context.getColor(R.color.color_f0511f))
                btnState?.text = context.getString(R.string.load_retry)
                btnState?.setOnClickListener {
                    if (sureEvent == null) {
                        dialog.dismiss()
                    } else {
                        sureEvent?.onClick(it)
                    }
                }
                ivClose?.setOnClickListener {
                    if (cancelEvent == null) {
                        dialog.dismiss()
                    } else {
                        cancelEvent?.onClick(it)
                    }
                }
            }

            2 -> {
                tvLoading?.text = context.getString(R.string.updating)
                // Disabled so the bar cannot be dragged, and progress changes only from code.
                seekUpdate?.isEnabled = false
                seekUpdate?.setPadding(0, 0, 0, 0)
                // Set before the listener below is attached, so only a previously attached
                // listener sees this value.
                seekUpdate?.progress = progress
                seekUpdate?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Shows the percentage before forwarding to the caller's listener, so
                        // tvProgress reads 75% when progress is 75.
                        tvProgress?.text = "$progress%"
                        seekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        seekBarChangeListener?.onStartTrackingTouch(seekBar)
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        seekBarChangeListener?.onStopTrackingTouch(seekBar)
                    }
                })
            }

            3 -> {
                tvTitle?.text = titleStr
                tvTip?.text = contentStr
                btnUpdate?.setOnClickListener {
                    if (sureEvent == null) {
                        dialog.dismiss()
                    } else {
                        sureEvent?.onClick(it)
                    }
                }
                btnSkip?.setOnClickListener {
                    if (cancelEvent == null) {
                        dialog.dismiss()
                    } else {
                        cancelEvent?.onClick(it)
                    }
                }
                // Runs after resetVisibility made the skip button visible, so showSkipBtn has the
                // final say.
                btnSkip?.visibility = if (!showSkipBtn) View.GONE else View.VISIBLE
            }
        }
    }

}
