/*
 * Shows a popup with a radio group for choosing one of three playback type codes: 0 for rb_all, 1
 * for rb_alarm and 2 for rb_normal. selectType starts from the constructor value and is mirrored
 * onto the radios when the view is created. Each radio change updates it immediately. The confirm
 * button hands control to onClickListener, which should read selectType.
 */
package com.ixroto.live.popup

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.beltevik.philips.iot.live.R
import razerdp.basepopup.BasePopupWindow

class PlaybackTypeMenuPopup(context: Context, selectType: Int) : BasePopupWindow(context) {

     /**
      * Only this popup changes the value, through its radio listener. Callers can only read it.
      */
     var selectType = selectType
        private set

    init {
        setContentView(R.layout.live_playback_type_menu)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A value outside 0 to 2 leaves every radio unchecked.
        when(selectType){
            0 -> findViewById<RadioButton>(R.id.rb_all)?.isChecked = true
            1 -> findViewById<RadioButton>(R.id.rb_alarm)?.isChecked = true
            2 -> findViewById<RadioButton>(R.id.rb_normal)?.isChecked = true
        }
        findViewById<RadioGroup>(R.id.rg_layout)?.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_all -> selectType = 0
                R.id.rb_normal -> selectType = 2
                R.id.rb_alarm -> selectType = 1
            }
        }
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        // Cancel does not restore the first value, so selectType may already differ after a
        // cancel.
        findViewById<View>(R.id.tv_sure)?.setOnClickListener {
            dismiss()
            // The listener gets the tapped view, not the type. It is called after dismiss.
            onClickListener?.onClick(it)
        }
    }
    var onClickListener: View.OnClickListener? = null
}
