package com.ixroto.base.view.selector

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.beltevik.philips.iot.base.databinding.ShareSingleButtonBinding
import com.beltevik.philips.iot.res.R

/**
 * A share-level choice: a button with its label and an underline that shows while chosen.
 */
class ShareSingleButton : Selector {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var binding: ShareSingleButtonBinding? = null
    private var text: String? = null

    override fun onObtainAttrs(typedArray: TypedArray) {
        text = typedArray.getString(R.styleable.Selector_text)
    }

    override fun onCreateView(): View {
        val b = ShareSingleButtonBinding.inflate(LayoutInflater.from(context), this, false)
        binding = b
        b.btn.text = text
        b.btn.isEnabled = isEnabled
        // The button passes clicks on to this item, so the group sees them.
        b.btn.setOnClickListener { performClick() }
        return b.root
    }

    override fun onSwitchSelected(isSelect: Boolean) {
        binding?.apply {
            btn.isSelected = isSelect
            line.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding?.btn?.isEnabled = enabled
    }
}
