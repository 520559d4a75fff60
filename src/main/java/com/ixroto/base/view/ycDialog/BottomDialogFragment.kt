package com.ixroto.base.view.ycDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog built from a layout, placed at an edge or the centre of the screen (DialogLocal).
 * Either subclass it (getLayoutRes, onViewCreated) or configure one through create(manager) with
 * setLayoutRes and a ViewListener. The setters return the dialog so that they chain; show() uses
 * the fragment manager given to create or setFragmentManager.
 */
open class BottomDialogFragment(private var local: DialogLocal = DialogLocal.BOTTOM) : DialogFragment() {

    companion object {
        fun create(manager: FragmentManager): BottomDialogFragment {
            return BottomDialogFragment().setFragmentManager(manager)
        }
    }

    fun interface ViewListener {
        fun bindView(v: View)
    }

    private var mFragmentManager: FragmentManager? = null
    private var viewListener: ViewListener? = null

    @LayoutRes
    private var layoutRes = 0
    private var dimAmount = 0.2f
    private var cancelOutside = true
    private var height = 0
    private var widthMatch = false

    open fun getLayoutRes(): Int = layoutRes

    fun setLayoutRes(@LayoutRes layoutRes: Int): BottomDialogFragment {
        this.layoutRes = layoutRes
        return this
    }

    fun setFragmentManager(manager: FragmentManager): BottomDialogFragment {
        mFragmentManager = manager
        return this
    }

    fun setViewListener(listener: ViewListener): BottomDialogFragment {
        viewListener = listener
        return this
    }

    fun setDimAmount(dim: Float): BottomDialogFragment {
        dimAmount = dim
        return this
    }

    fun setCancelOutside(cancel: Boolean): BottomDialogFragment {
        cancelOutside = cancel
        return this
    }

    /**
     * Height in pixels; 0 leaves the layout's own height.
     */
    fun setHeight(heightPx: Int): BottomDialogFragment {
        height = heightPx
        return this
    }

    fun setWidthMatch(match: Boolean): BottomDialogFragment {
        widthMatch = match
        return this
    }

    fun setLocal(local: DialogLocal): BottomDialogFragment {
        this.local = local
        return this
    }

    /** Whether the dialog has what create(), setLayoutRes or a subclass's page gave it. */
    open fun isSetUp(): Boolean = getLayoutRes() != 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without what create(), setLayoutRes or its page gave it: it closes.
        if (!isSetUp()) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutRes() == 0) return null
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewListener?.bindView(view)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.dimAmount = dimAmount
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.width = if (widthMatch || local == DialogLocal.TOP || local == DialogLocal.BOTTOM) {
            WindowManager.LayoutParams.MATCH_PARENT
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
        params.height = if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = when (local) {
            DialogLocal.TOP -> Gravity.TOP
            DialogLocal.CENTER -> Gravity.CENTER
            DialogLocal.BOTTOM -> Gravity.BOTTOM
            DialogLocal.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
            DialogLocal.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
        }
        window.attributes = params
        window.decorView.setPadding(0, 0, 0, 0)
    }

    fun show() {
        val manager = mFragmentManager ?: return
        show(manager, "BottomDialogFragment")
    }

    /**
     * Closes the dialog when it is showing; safe to call after the page saved its state.
     */
    fun dismissDialogFragment() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
