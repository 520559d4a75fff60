/*
 * Binds each WarnMsgInfo to one row of a timeline list. A row shows an hour header only where the
 * hour changes from the row above, plus the time, the event name and its color, an icon, a rounded
 * picture, a checkbox and a play indicator. The same imgPath is loaded twice per row: once into a
 * preview view that is visible at once, and once into the main picture view. When the main load is
 * ready, its listener hides the preview and shows the picture. playId and devType are read only
 * inside convert, so rows must be rebound before a change to either appears.
 */
package com.ixroto.news.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixroto.base.extra.etypeImageRes
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.toEtypeColor
import com.ixroto.base.extra.toEtypeName
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.CroppedImageView
import com.ixroto.base.view.PhilipsTextView
import com.ixroto.news.bean.WarnMsgInfo
import com.ixroto.media.helper.parseDateStr
import com.beltevik.philips.iot.news.R

class SelectNewsAdapter :
    BaseQuickAdapter<WarnMsgInfo, BaseViewHolder>(R.layout.news_day_list_item) {

    /**
     * Id of the message whose video is playing. The matching row runs the Lottie animation and
     * hides the play icon, but only if that message has a video URL.
     */
    var playId: String = ""
    /**
     * Passed to DeviceUtil when the main picture finishes loading, to decide whether to change the
     * picture's ratio and to what.
     */
    var devType: String = ""

    override fun convert(holder: BaseViewHolder, item: WarnMsgInfo) {

        //时间
        val tvHour = holder.getView<PhilipsTextView>(R.id.tv_hour)
        // Holders are recycled, so the hour is first reset to a transparent placeholder. Without
        // this reset, a reused row could still show a header from another item.
        tvHour.text = "00:00"
        tvHour.setTextColor(tvHour.resources.getColor(com.beltevik.philips.iot.res.R.color.color_00000000))
        // The header is made visible on the first row, or when this row's "HH:00" string differs
        // from the previous item's. For example, 10:12 after 10:05 both give "10:00", so the text
        // stays transparent; 09:58 after 10:05 gives "09:00", which is shown.
        val position = holder.bindingAdapterPosition
        if (position == 0) {
            val tvHour = holder.getView<PhilipsTextView>(R.id.tv_hour)
            tvHour.text = parseDateStr(item.msg.msgTime, "HH:00")
            tvHour.setTextColor(tvHour.resources.getColor(com.beltevik.philips.iot.res.R.color.color_15191E))
        } else {
            val preItem = getItem(position - 1)
            if (parseDateStr(item.msg.msgTime, "HH:00")
                != parseDateStr(preItem.msg.msgTime, "HH:00")
            ) {
                val tvHour = holder.getView<PhilipsTextView>(R.id.tv_hour)
                tvHour.text = parseDateStr(item.msg.msgTime, "HH:00")
                tvHour.setTextColor(tvHour.resources.getColor(com.beltevik.philips.iot.res.R.color.color_15191E))
            }
        }

        val msg = item.msg

        //分钟
        holder.setText(R.id.tv_title, parseDateStr(msg.msgTime, "HH:mm:ss"))
        //事项
        holder.setText(R.id.tv_action, msg.etype.toEtypeName(context))
        holder.setTextColor(
            R.id.tv_action,
            ContextCompat.getColor(context, msg.etype.toEtypeColor(context))
        )
        //虚线颜色
        val line = holder.getView<View>(R.id.iv_line)
        // The dashed line uses the same event-type color as the action text.
        line.setBackgroundColor(ContextCompat.getColor(context, msg.etype.toEtypeColor(context)))
        //图标
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        Glide.with(ivIcon.context)
            .load(msg.etype.etypeImageRes())
            .into(ivIcon)

        val ivPic = holder.getView<CroppedImageView>(R.id.iv_pic)
        // The picture stays hidden until onResourceReady of the second load shows it.
        ivPic.visibility = View.GONE

        //图片
        val options = RequestOptions()
            .placeholder(com.beltevik.philips.iot.res.R.mipmap.ic_news_pre_bg)
            .transform(RoundedCorners(Screen.dip2px(ivPic.context, 6F)));
        //加载预览背景
        val ivPicPre = holder.getView<CroppedImageView>(R.id.iv_pic_pre)
        // The preview load uses the same placeholder and corner rounding, so this view shows
        // something while the main load is pending.
        Glide.with(ivPicPre.context)
            .load(msg.imgPath)
            .apply(options)
            .into(ivPicPre)
        ivPicPre.visibility = View.VISIBLE
        //加载图片
        Glide.with(ivPic.context)
            .load(msg.imgPath)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure as usual. Nothing here changes
                    // visibility, so the preview stays shown.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Only device types with more than one split get a ratio change, set from
                    // showSplits out of totalSplits.
                    if (DeviceUtil.totalSplits(devType) > 1) {
                        //通知图片加载完成，再修改图片显示比例
                        ivPic.setImageRatio(
                            DeviceUtil.showSplits(devType),
                            DeviceUtil.totalSplits(devType)
                        )
                    }
                    ivPicPre.visibility = View.GONE
                    ivPic.visibility = View.VISIBLE
                    // Returning false lets Glide still put the drawable into ivPic after the
                    // visibility swap.
                    return false
                }
            })

            .into(ivPic)

        //video
        if (msg.videoUrl.isNullOrEmpty() && msg.imgPath.isNullOrEmpty()) ivPic.hide(true)

        //多选框
        val ivSelectState = holder.getView<CheckBox>(R.id.iv_select_state)
        ivSelectState.isChecked = item.select
        // With clicks off, the checkbox cannot toggle itself, so its state comes only from
        // item.select.
        ivSelectState.isClickable = false


        //播放动画
        val lavPlaying = holder.getView<LottieAnimationView>(R.id.iv_pic_playing)
        if (playId == item.msg.id && !item.msg.videoUrl.isNullOrEmpty()) {
            lavPlaying.playAnimation()
        } else {
            lavPlaying.cancelAnimation()
        }
        // When the message has a video, exactly one of the animation and the play icon is visible.
        // When it has none, both are hidden.
        lavPlaying.hide(playId != item.msg.id || item.msg.videoUrl.isNullOrEmpty())
        holder.getView<ImageView>(R.id.iv_pic_pre_play)
            .hide(playId == item.msg.id || item.msg.videoUrl.isNullOrEmpty())

        //编辑状态
        val edit = item.isEdit
        // In edit mode the checkbox and the picture margin view are shown together.
        holder.setVisible(R.id.iv_select_state, edit)

        holder.getView<View>(R.id.v_pic_margin).hide(!edit)

        //虚线
        if (position == data.size - 1) {
            // The last row drops its line background, so no dashed line follows the final entry.
            holder.getView<View>(R.id.iv_line).background = null
        }
    }
}
