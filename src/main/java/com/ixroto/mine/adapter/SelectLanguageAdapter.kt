/*
 * Binds each LanguageItem to a language list row, showing its title and a state icon that is
 * visible only while the item's select flag is true.
 */
package com.ixroto.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.mine.bean.LanguageItem
import com.beltevik.philips.iot.mine.R

class SelectLanguageAdapter : BaseQuickAdapter<LanguageItem, BaseViewHolder>(R.layout.mine_list_language_item) {
    override fun convert(holder: BaseViewHolder, item: LanguageItem) {
        holder.setText(R.id.tv_name, item.title)
        val item1 = data.last()
        // The check mark follows the item's own mutable select flag, so callers must change select
        // and refresh the rows to move it.
        holder.setVisible(R.id.iv_state, item.select)
    }
}
