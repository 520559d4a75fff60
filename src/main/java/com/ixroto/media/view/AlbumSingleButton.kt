/*
 * A selector view that shows a text label and a small marker view, both mirroring the selector's
 * selected state. The label comes from the Selector_text attribute, the layout is inflated and
 * bound as unselected, and each later selection switch rebinds both views.
 */
package com.ixroto.media.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ixroto.base.view.selector.Selector
import com.beltevik.philips.iot.res.R

class AlbumSingleButton : Selector {

    constructor(context: Context): super(context)
    constructor(context: Context, attr: AttributeSet): super(context, attr)
    constructor(context: Context, attr: AttributeSet, def: Int): super(context, attr, def)

    private var btn: TextView? = null
    private var point: View? = null
    private var text: String? = null

    /**
     * Both views get the same flag, so the label and the marker always change state together. The
     * safe calls skip a view that has not been found yet.
     */
    private fun onBindView(txt: String?, select: Boolean) {
        btn?.apply {
            this.text = txt
            this.isSelected = select
        }
        point?.apply {
            this.isSelected = select
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray) {
        text = typedArray.getString(R.styleable.Selector_text)
    }

    /**
     * Inflating with a null parent means the inflater does not apply the item root's layout params
     * here.
     */
    override fun onCreateView(): View {
        // Layout and ids come from the media module's resources, not the shared res module
        val view =
            LayoutInflater.from(context).inflate(com.beltevik.philips.iot.media.R.layout.media_album_single_btn_item, null)
        btn = view.findViewById(com.beltevik.philips.iot.media.R.id.tv_pic)
        point = view.findViewById(com.beltevik.philips.iot.media.R.id.v_pic)
        onBindView(text, false)

        return view
    }

    /**
     * The stored attribute text is passed again on every switch, so only the selected state
     * changes.
     */
    override fun onSwitchSelected(isSelect: Boolean) {
        onBindView(text, isSelect)
    }
}
