/*
 * Shows a share-type chooser in one of two bottom layouts, picked by whether a video is being
 * shared, and binds the visible pair of buttons into one SelectorGroup. build() creates the group,
 * hands it any listener given at construction and sets the view to GONE. showVideoBottom() then
 * makes the view visible, takes the look and all buttons from the matching layout and clicks look
 * as the first choice. lookBtn and allBtn hold whichever pair showVideoBottom() last bound, so
 * lookBtnClick() and allBtnEnabled() do nothing until that call has set them.
 */
package com.ixroto.mine.helper

import android.view.View
import com.ixroto.base.extra.hide
import com.ixroto.base.view.selector.SelectorGroup
import com.ixroto.base.view.selector.ShareSingleButton
import com.beltevik.philips.iot.mine.R

class ShareSingleHelper(private val contentView: View? = null, var listener: SelectorGroup.StateListener? = null) {

    companion object{

        fun crete(contentView: View): ShareSingleHelper {
            return ShareSingleHelper(contentView)
        }

    }

    val SHARE_TAG_GROUP = "share_type"

    val SHARE_TAG_LOOK = "tag_look"

    val SHARE_TAG_ALL = "tag_all"

    var singleGroup: SelectorGroup? = null

    var lookBtn : ShareSingleButton? = null

    var allBtn : ShareSingleButton? = null

    fun build(): ShareSingleHelper {
        singleGroup = SelectorGroup()
        singleGroup!!.setChoiceMode(1)
        // The listener is passed to the group only here, so assigning listener after build() does
        // not reach the group.
        listener?.let {
            singleGroup!!.setStateListener(it)
        }
        contentView?.visibility = View.GONE
        return this
    }

    fun showVideoBottom(videoShare:Boolean){

        contentView?.let { v->

            v.visibility = View.VISIBLE

            val bottomNoVideoLook : ShareSingleButton? = v.findViewById(R.id.ssb_look)
            if(bottomNoVideoLook != null){
                // For example, videoShare = false binds ssb_look and ssb_all to the group, while
                // the _v buttons and the bottom_video container get hide(true). videoShare = true
                // does the reverse, so the two layouts always receive opposite flags.
                if(!videoShare){
                    lookBtn = bottomNoVideoLook
                    bottomNoVideoLook.setGroup(SHARE_TAG_GROUP, singleGroup)
                    bottomNoVideoLook.selectorTag = SHARE_TAG_LOOK
                }
                bottomNoVideoLook.hide(videoShare)
            }
            val bottomNoVideoAll : ShareSingleButton? = v.findViewById(R.id.ssb_all)
            if(bottomNoVideoAll !=null){
                if(!videoShare){
                    allBtn = bottomNoVideoAll
                    bottomNoVideoAll.setGroup(SHARE_TAG_GROUP, singleGroup)
                    bottomNoVideoAll.selectorTag = SHARE_TAG_ALL
                }
                bottomNoVideoAll.hide(videoShare)
            }

            val bottomVideoLook : ShareSingleButton? = v.findViewById(R.id.ssb_look_v)
            if(bottomVideoLook !=null){
                if(videoShare){
                    lookBtn = bottomVideoLook
                    bottomVideoLook.setGroup(SHARE_TAG_GROUP, singleGroup)
                    bottomVideoLook.selectorTag = SHARE_TAG_LOOK
                }
                bottomVideoLook.hide(!videoShare)
            }
            val bottomVideoAll : ShareSingleButton? = v.findViewById(R.id.ssb_all_v)
            if(bottomVideoAll !=null){
                if(videoShare){
                    allBtn = bottomVideoAll
                    bottomVideoAll.setGroup(SHARE_TAG_GROUP, singleGroup)
                    bottomVideoAll.selectorTag = SHARE_TAG_ALL
                }
                bottomVideoAll.hide(!videoShare)
            }

            v.findViewById<View>(R.id.bottom_no_video)?.hide(videoShare)
            v.findViewById<View>(R.id.bottom_video)?.hide(!videoShare)
            // The click comes only after both buttons have joined the group, which makes look the
            // default selection. If the layout lacks the matching look button, lookBtn keeps any
            // earlier value.
            lookBtn?.performClick()
        }

    }

    fun lookBtnClick(){
        lookBtn?.performClick()
    }

    fun allBtnEnabled(enabled:Boolean){
        allBtn?.isEnabled = enabled
    }

}
