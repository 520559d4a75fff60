/*
 * Fills a RecyclerView with cloud playback segments, each row showing a start time, an hour
 * heading, an event type label and icon, a thumbnail and a playing indicator. Callers feed rows
 * through addData, which appends and recomputes hour headings, and later patch thumbnail URLs
 * through refreshTsImg. clear empties the list. A list of exactly one item gets the single layout,
 * and longer lists get the multi layout with a timeline connector. Tapping a row reports it to the
 * registered listener and moves the shared nowIsPlay flag, so after the full rebind only the
 * tapped item animates.
 */
package com.ixroto.live.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixroto.base.bean.TsImg
import com.ixroto.base.extra.etypeImageRes
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.extra.toEtypeColor
import com.ixroto.base.extra.toEtypeName
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.live.bean.TsItem
import com.beltevik.philips.iot.live.databinding.LiveCloudPlayBackItemBinding
import com.beltevik.philips.iot.live.databinding.LiveCloudPlayBackItemSingleBinding
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.res.R as ResR

class CloudPlayBackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned by getItemViewType; onCreateViewHolder picks its layout from itemCount rather
         * than from these values.
         */
        const val SINGLE_VIEW_TYPE = 0
        const val MUL_DEVICE_VIEW_TYPE = 1
    }

    inner class MoreCloudPlayBackItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = LiveCloudPlayBackItemBinding.bind(item)
    }

    inner class SingleCloudPlayBackItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = LiveCloudPlayBackItemSingleBinding.bind(item)
    }

    /**
     * Taken from the parent in onCreateViewHolder, so the bind methods, which read it for event
     * names, colours and the corner radius, rely on a holder having been created first.
     */
    private lateinit var context: Context
    /**
     * Owned by the adapter and only grown by addData; rows are changed in place for hourTime,
     * tsImg and nowIsPlay.
     */
    private val cloudPlayBackTsList by lazy {
        ArrayList<TsItem>()
    }

    /**
     * Chooses which bundled default image fills a thumbnail slot when no URL is known or while the
     * real image loads.
     */
    var is18_16Img = false
    /**
     * Passed to DeviceUtil after a thumbnail loads; when its total split count exceeds one, the
     * image view is given that ratio.
     */
    var devType = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val moreView = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_cloud_play_back_item, parent, false)
        // A list of exactly one item inflates the single layout. RecyclerView creates no holders
        // for an empty list, so zero never reaches this check.
        if (itemCount == 1) {
            val singleView = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_cloud_play_back_item_single, parent, false)
            return SingleCloudPlayBackItemViewHolder(singleView)
        }
        return MoreCloudPlayBackItemViewHolder(moreView)
    }

    override fun getItemCount(): Int {
        return cloudPlayBackTsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty or one-item list reports SINGLE_VIEW_TYPE, so moving between one and several
        // items changes the view type and makes RecyclerView create fresh holders.
        return if (cloudPlayBackTsList.size <= 1){
            SINGLE_VIEW_TYPE
        }else{
            MUL_DEVICE_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Dispatches on the holder's class rather than the view type, so each binding matches the
      // layout that was actually inflated.
      if (holder is MoreCloudPlayBackItemViewHolder){
          moreCloudPlaybackUI(holder, position)
      }else if (holder is SingleCloudPlayBackItemViewHolder){
          singleCloudPlaybackUI(holder, position)
      }
    }

    private fun singleCloudPlaybackUI(holder: SingleCloudPlayBackItemViewHolder, position: Int) {
        val tsItem = cloudPlayBackTsList[position]
        holder.binding.tvTime.text = tsItem.sTimeDay.getHHMMSSTime()
        holder.binding.tvHourTime.text = tsItem.hourTime
        val etype = tsItem.ts.type
        holder.binding.tvDes.setTextContentById(
            etype.toEtypeName(context),
            R.id.tv_des,
            etype.toEtypeColor(context)
        )
        Glide.with(holder.binding.ivPlaybackType.context)
            .load(etype.etypeImageRes())
            .into(holder.binding.ivPlaybackType)
        // Clearing first cancels any Glide request still aimed at this recycled view, so an
        // earlier row's image cannot land after the default is set.
        if (tsItem.tsImg.isEmpty()) {
            Glide.with(holder.binding.ivTsImg).clear(holder.binding.ivTsImg)
            holder.binding.ivTsImg.setImageResource(if (is18_16Img) ResR.mipmap.ic_18_16_philips else ResR.mipmap.ic_cloud_ts_default_img)
        } else {
            //缩略图
            var options = RequestOptions()
            options = options.transform(
                RoundedCorners(Screen.dip2px(context, 6f))
            )

            // The rounded default image goes into a separate overlay view while the real thumbnail
            // loads; onResourceReady hides the overlay once the real image arrives.
            Glide.with(holder.binding.ivTsImgPre)
                .load(if (is18_16Img) ResR.mipmap.ic_18_16_philips else ResR.mipmap.ic_cloud_ts_default_img)
                .apply(options)
                .into(holder.binding.ivTsImgPre)
            holder.binding.ivTsImgPre.visibility = View.VISIBLE
            //原图
            Glide.with(holder.binding.ivTsImg)
                .load(tsItem.tsImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide apply its normal failure handling; the
                        // overlay is left visible with the default image.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Example: if totalSplits gives 2 and showSplits gives 1, setImageRatio(1,
                        // 2) is applied; a count of 1 or less leaves the ratio as it is.
                        if (DeviceUtil.totalSplits(devType) > 1){
                            holder.binding.ivTsImg.setImageRatio(DeviceUtil.showSplits(devType), DeviceUtil.totalSplits(devType))
                        }
                        holder.binding.ivTsImgPre.visibility = View.GONE
                        // False means Glide still sets the drawable on ivTsImg itself.
                        return false
                    }
                })
                .into(holder.binding.ivTsImg)
        }
        holder.itemView.setOnClickListener {
            // The listener, if set, runs before the flags change, so it sees the tapped item with
            // its previous nowIsPlay value.
            itemClickListener?.onItemClick(tsItem)
            for (tsItem_ in cloudPlayBackTsList) {
                tsItem_.nowIsPlay = false
            }
            tsItem.nowIsPlay = true
            // A full refresh rebinds every visible row, so the row that was playing before stops
            // its animation.
            notifyDataSetChanged()
        }
        // The animation is started or cancelled on every bind because recycled holders keep the
        // state of their last row.
        if (tsItem.nowIsPlay){
            holder.binding.lavPlaying.playAnimation()
            holder.binding.lavPlaying.visibility = View.VISIBLE
        }else{
            holder.binding.lavPlaying.cancelAnimation()
            holder.binding.lavPlaying.visibility = View.GONE
        }
    }

    /**
     * Binds a row of the multi-item layout like singleCloudPlaybackUI. It also adds a Glide
     * placeholder on the real thumbnail request and hides the timeline connector on the last row.
     */
    private fun moreCloudPlaybackUI(holder: MoreCloudPlayBackItemViewHolder, position: Int) {
        val tsItem = cloudPlayBackTsList[position]
        holder.binding.tvTime.text = tsItem.sTimeDay.getHHMMSSTime()
        holder.binding.tvHourTime.text = tsItem.hourTime
        val etype = tsItem.ts.type
        holder.binding.tvDes.setTextContentById(
            etype.toEtypeName(context),
            R.id.tv_des,
            etype.toEtypeColor(context)
        )
        Glide.with(holder.binding.ivPlaybackType.context)
            .load(etype.etypeImageRes())
            .into(holder.binding.ivPlaybackType)
        if (tsItem.tsImg.isEmpty()) {
            Glide.with(holder.binding.ivTsImg).clear(holder.binding.ivTsImg)
            holder.binding.ivTsImg.setImageResource(if (is18_16Img) ResR.mipmap.ic_18_16_philips else ResR.mipmap.ic_cloud_ts_default_img)
        } else {
            //缩略图
            var options = RequestOptions()
            options = options.transform(
                RoundedCorners(Screen.dip2px(context, 6f))
            )

            Glide.with(holder.binding.ivTsImgPre)
                .load(if (is18_16Img) ResR.mipmap.ic_18_16_philips else ResR.mipmap.ic_cloud_ts_default_img)
                .apply(options)
                .into(holder.binding.ivTsImgPre)
            holder.binding.ivTsImgPre.visibility = View.VISIBLE
            //原图
            Glide.with(holder.binding.ivTsImg)
                .load(tsItem.tsImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .placeholder(if (is18_16Img) ResR.mipmap.ic_18_16_philips else ResR.mipmap.ic_cloud_ts_default_img)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (DeviceUtil.totalSplits(devType) > 1){
                            holder.binding.ivTsImg.setImageRatio(DeviceUtil.showSplits(devType), DeviceUtil.totalSplits(devType))
                        }
                        holder.binding.ivTsImgPre.visibility = View.GONE
                        return false
                    }
                })
                .into(holder.binding.ivTsImg)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(tsItem)
            for (tsItem_ in cloudPlayBackTsList) {
                tsItem_.nowIsPlay = false
            }
            tsItem.nowIsPlay = true
            notifyDataSetChanged()
        }

        // The last row has nothing after it, so its connector is hidden. Earlier rows must set it
        // back to visible because their holder may have been the last row before.
        if (position == itemCount - 1) {
            holder.binding.vTimeLine.visibility = View.GONE
        } else {
            holder.binding.vTimeLine.visibility = View.VISIBLE
        }

        if (tsItem.nowIsPlay){
            holder.binding.lavPlaying.playAnimation()
            holder.binding.lavPlaying.visibility = View.VISIBLE
        }else{
            holder.binding.lavPlaying.cancelAnimation()
            holder.binding.lavPlaying.visibility = View.GONE
        }
    }

    /**
     * Appends rather than replaces, then recomputes hour headings over the whole list, so a page
     * that continues the previous page's hour gets no repeated heading.
     */
    fun addData(tsList: List<TsItem>) {
        cloudPlayBackTsList.addAll(tsList)
        // Resetting every heading lets the pass below rebuild them from scratch instead of keeping
        // labels from an earlier call.
        cloudPlayBackTsList.forEach {
            it.hourTime = ""
        }
        // -1 marks that no hour has been seen yet, so the first item always gets a heading. After
        // that a heading is written only when the hour differs from the last labelled one: hours
        // 9, 9, 10, 9 yield "09:00", "", "10:00", "09:00".
        var lastHour: Byte = -1
        cloudPlayBackTsList.forEach {
            if (lastHour == (-1).toByte()) {
                // Hours below 10 get a leading zero, so 7 becomes "07:00" and 14 becomes "14:00".
                it.hourTime = if (it.sTimeDay.hour < 10) {
                    "0${it.sTimeDay.hour}:00"
                } else {
                    "${it.sTimeDay.hour}:00"
                }
                lastHour = it.sTimeDay.hour
            } else {
                if (lastHour != it.sTimeDay.hour) {
                    it.hourTime = if (it.sTimeDay.hour < 10) {
                        "0${it.sTimeDay.hour}:00"
                    } else {
                        "${it.sTimeDay.hour}:00"
                    }
                    lastHour = it.sTimeDay.hour
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clear() {
        // Only the rows are dropped; is18_16Img, devType and the listener keep their values.
        cloudPlayBackTsList.clear()
        notifyDataSetChanged()
    }

    /**
     * While null, taps still move the playing flag and refresh the list; only the callback is
     * skipped.
     */
    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(tsItem: TsItem)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Matches each TsImg to rows by comparing its ts with the row's ts.ts and sets the URL on
     * every matching row. Duplicate rows all receive it, unmatched entries are ignored, and the
     * work grows with list size times image count.
     */
    fun refreshTsImg(imgList: List<TsImg>) {
        imgList.forEach {
            for ((index, tsItem) in cloudPlayBackTsList.withIndex()){
                if (it.ts == tsItem.ts.ts){
                    cloudPlayBackTsList[index].tsImg = it.imgUrl
                }
            }
        }
        // One full refresh after all updates rebinds the rows, so the new URLs start loading
        // through the bind methods.
        notifyDataSetChanged()
    }

}
