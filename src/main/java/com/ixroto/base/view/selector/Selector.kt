package com.ixroto.base.view.selector

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.beltevik.philips.iot.res.R

/**
 * A selectable item of a SelectorGroup. A subclass builds its look in onCreateView, reads its own
 * attributes in onObtainAttrs and redraws in onSwitchSelected. The view is built once the
 * subclass is constructed (after inflation, or when attached), so the subclass's fields are ready.
 */
abstract class Selector : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    /**
     * This item's tag, reported to the group's listener.
     */
    var selectorTag: String = ""

    /**
     * The group this item belongs to; items with the same group tag are chosen among.
     */
    var groupTag: String = ""
        private set

    private var selectorGroup: SelectorGroup? = null
    private var typedArray: TypedArray? = null
    private var viewCreated = false

    private fun initAttrs(attrs: AttributeSet?) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.Selector)
        setOnClickListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        createView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createView()
    }

    private fun createView() {
        if (viewCreated) return
        viewCreated = true
        typedArray?.let {
            it.getString(R.styleable.Selector_tag)?.let { tag -> selectorTag = tag }
            onObtainAttrs(it)
            it.recycle()
        }
        typedArray = null
        addView(onCreateView())
        onSwitchSelected(isSelected)
    }

    fun setGroup(groupTag: String, group: SelectorGroup?): Selector {
        this.groupTag = groupTag
        this.selectorGroup = group
        return this
    }

    override fun onClick(v: View?) {
        selectorGroup?.onSelectorClick(this)
    }

    override fun setSelected(selected: Boolean) {
        val changed = isSelected != selected
        super.setSelected(selected)
        if (changed && viewCreated) onSwitchSelected(selected)
    }

    open fun onObtainAttrs(typedArray: TypedArray) {}

    abstract fun onCreateView(): View

    abstract fun onSwitchSelected(isSelect: Boolean)
}
