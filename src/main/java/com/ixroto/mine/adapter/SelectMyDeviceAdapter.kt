/*
 * Renders a ShareDevice list row with the device title and a tip describing how many users it is
 * shared with. The tip is built from shareNum and chosen per row during binding.
 */
package com.ixroto.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.mine.bean.ShareDevice
import com.beltevik.philips.iot.mine.R
import java.util.Locale

class SelectMyDeviceAdapter : BaseQuickAdapter<ShareDevice, BaseViewHolder>(R.layout.mine_my_device_list_item) {
    override fun convert(holder: BaseViewHolder, item: ShareDevice) {
        holder.setText(R.id.tv_name, item.title)
        // There are three cases. A positive count such as 3 is formatted into the dev_share_count
        // string, 0 shows the no-share text, and the default -1 leaves the tip blank.
        // Locale.ENGLISH keeps the formatted number from depending on the device locale.
        val count = if (item.shareNum > 0) {
            String.format(Locale.ENGLISH,
                context.getString(com.beltevik.philips.iot.res.R.string.dev_share_count),
                item.shareNum)
        } else if (item.shareNum == 0) {
            context.getString(com.beltevik.philips.iot.res.R.string.dev_no_share)
        } else {
            ""
        }
        holder.setText(R.id.tv_tip, count)
    }
}
