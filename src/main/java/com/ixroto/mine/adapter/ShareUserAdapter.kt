/*
 * Shows each user a device is shared with: a contact name, a prefixed permission label, a delete
 * icon and a divider. The delete icon calls delCallBack, and both text views get TtfUtil's font
 * treatment at every bind.
 */
package com.ixroto.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.base.bean.ShareUser
import com.ixroto.base.utils.TtfUtil
import com.ixroto.mine.helper.devShareLook
import com.ixroto.mine.helper.devShareLookAndVideo
import com.ixroto.mine.helper.devShareLookAndVideoAndCall
import com.beltevik.philips.iot.mine.R

class ShareUserAdapter : BaseQuickAdapter<ShareUser, BaseViewHolder>(R.layout.mine_share_user_list_item) {
    var delCallBack: (ShareUser) -> Unit = {}
    var videoType: ()-> Boolean = { false }
    override fun convert(holder: BaseViewHolder, item: ShareUser) {
        // The shown identity falls back from phone to email to username, and the first non-empty
        // field wins.
        if (item.phone.isNotEmpty()) holder.setText(R.id.tv_phone, item.phone)
        else if (item.email.isNotEmpty()) holder.setText(R.id.tv_phone, item.email)
        else holder.setText(R.id.tv_phone, item.username)
        // Known auth values get the permission_tag prefix in front of a localized label. An
        // unknown auth is shown raw, with no prefix.
        holder.setText(R.id.tv_tip, when (item.auth) {
            devShareLook() -> getRbStr(com.beltevik.philips.iot.res.R.string.only_video)
            devShareLookAndVideo() -> getRbStr(com.beltevik.philips.iot.res.R.string.look_video)
            devShareLookAndVideoAndCall() -> getRbStr(com.beltevik.philips.iot.res.R.string.look_video_playback)
            else -> { item.auth }
        })
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            delCallBack(item)
        }
        TtfUtil.textByFontType(holder.getView<TextView>(R.id.tv_phone))
        TtfUtil.textByFontType(holder.getView<TextView>(R.id.tv_tip))
        // The divider is hidden only on the last row when there are at least 6 items. For example,
        // with 6 items the last row (position 5) hides it, while with 3 items every row shows it.
        holder.setVisible(R.id.line, getItemPosition(item) != itemCount - 1 || itemCount < 6)
    }

    /**
     * Joins two resource strings directly, with no separator added between them.
     */
    private fun getRbStr(res: Int): String {
        return context.getString(com.beltevik.philips.iot.res.R.string.permission_tag) + context.getString(res)
    }
}
