/*
 * Shows a list of recorded playback events as a timeline, one row per event, with an hour label,
 * time, event type, a download button and a playing marker. addPlayBackData loads events in
 * reverse order and gives an hour label only to the first event of each hour. Each bind recomputes
 * whether an event is playing by comparing its seconds-of-day with curPlayTime, which
 * changePlayState updates. Download state is read from App.recordExt on every bind, so
 * addDownLoadRecord refreshes all rows. Row and download taps go to the single ItemClickListener.
 */
package com.ixroto.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixroto.base.app.App
import com.ixroto.base.extra.etypeImageRes
import com.ixroto.base.extra.setTxtAndColor
import com.ixroto.base.extra.toEtypeColor
import com.ixroto.base.extra.toEtypeName
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveLocalPlayBackItemBinding
import com.beltevik.philips.iot.live.databinding.LiveLocalPlayBackItemSingleBinding
import ppcs.sdk.cmd.SAvEvent2

class PlaybackAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows. It is replaced as a whole by addPlayBackData and never edited in
     * place elsewhere.
     */
    private val playbackList: ArrayList<SAvEvent2> by lazy {
        ArrayList()
    }
    /**
     * Seconds-of-day of the event currently playing, in the same units as toCurrTime. It starts at
     * 0, so an event at exactly 00:00:00 counts as playing until changePlayState is called.
     */
    private var curPlayTime = 0
    private var itemClickListener: ItemClickListener? = null

    companion object {
        const val SINGLE_VIEW_TYPE: Int = 0
        const val MUL_DEVICE_VIEW_TYPE: Int = 1
    }

    /**
     * The layout is chosen from the current item count, not from viewType. Exactly one event uses
     * the single layout; any other count uses the multi-row layout. An empty list creates no
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemCount == 1) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.live_local_play_back_item_single, parent, false
            )
            return SinglePlaybackViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.live_local_play_back_item, parent, false
        )
        return PlaybackViewHolder(view)
    }

    override fun getItemCount(): Int {
        return playbackList.size
    }

    /**
     * Every position gets the same type, so all rows switch layout together when the list grows
     * past one or shrinks to one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (playbackList.size <= 1) SINGLE_VIEW_TYPE else MUL_DEVICE_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaybackViewHolder) {
            morePlaybackUI(holder, position)
        } else if (holder is SinglePlaybackViewHolder) {
            singlePlaybackUI(holder, position)
        }
    }

    /**
     * Binds one row of the multi-event layout. The playing flag is written onto the event object
     * itself, so it always reflects the latest curPlayTime.
     */
    private fun morePlaybackUI(holder: PlaybackViewHolder, position: Int) {
        val data = playbackList[position]
        var currTime = data.toCurrTime()
        data.playing = currTime == curPlayTime
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(data)
        }
        holder.binding.apply {
            ivDownload.visibility = View.VISIBLE
            ivDownload.setOnClickListener {
                itemClickListener?.onDownLoadBtnClick(data)
            }
            // In the last row, lineShowFlag is always true because a bound position exists, so the
            // timeline line below it is hidden. Every other row shows it.
            val showTimeIcon = position == itemCount - 1
            if (showTimeIcon) {
                val lineShowFlag = itemCount >= 1
                vTimeLine.visibility = if (lineShowFlag) View.GONE else View.VISIBLE
            } else {
                holder.binding.vTimeLine.visibility = View.VISIBLE
            }
            tvHourTime.text = data.hourTime
            // When isEmptyTime() is true, the label uses color_00000000 instead of color_15191E.
            // The text stays set, so the row height does not change.
            val hourTextColor = if (data.isEmptyTime()) {
                com.beltevik.philips.iot.res.R.color.color_00000000
            } else {
                com.beltevik.philips.iot.res.R.color.color_15191E
            }
            tvHourTime.setTextColor(tvHourTime.resources.getColor(hourTextColor))
            if (itemCount != 1) {
                tvHourTime2.text = data.hourTime
            }

            val iconRes = com.beltevik.philips.iot.res.R.mipmap.ic_playback_download
            val drawableRes: Int
            // An event already downloaded gets the checked icon, and its button is disabled so it
            // does not fire onDownLoadBtnClick again.
            if (App.recordExt.containsRecord(data)) {
                drawableRes = com.beltevik.philips.iot.res.R.mipmap.ic_playback_download_checked
                ivDownload.isEnabled = false
            } else {
                ivDownload.isEnabled = true
                drawableRes = iconRes
            }
            Glide.with(ivDownload.context).load(drawableRes)
                .into(ivDownload)

            tvTime.text = data.sTimeDay.getHHMMSSTime()
            val type = data.event.toInt()
            tvType.setTxtAndColor(
                type.toEtypeName(tvType.context),
                tvType.resources.getColor(type.toEtypeColor(tvType.context))
            )
            Glide.with(ivPlaybackType.context).load(type.etypeImageRes()).into(ivPlaybackType)
            // Loading the GIF into the same ImageView replaces the type icon request just above,
            // so a playing row shows the animation instead of the type image.
            if (data.playing) {
                Glide.with(ivPlaybackType.context).asGif()
                    .load(com.beltevik.philips.iot.res.R.drawable.ic_news_playing).into(ivPlaybackType)
            }
        }
    }

    /**
     * Binds the single-event layout. It follows the same rules as morePlaybackUI, except that it
     * has no second hour label.
     */
    private fun singlePlaybackUI(holder: SinglePlaybackViewHolder, position: Int) {
        val data = playbackList[position]
        var currTime = data.toCurrTime()
        data.playing = currTime == curPlayTime
        holder.binding.tvTime.text = data.sTimeDay.getHHMMSSTime()
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(data)
        }
        holder.binding.apply {
            ivDownload.visibility = View.VISIBLE
            ivDownload.setOnClickListener {
                itemClickListener?.onDownLoadBtnClick(data)
            }
            val lineShowFlag = position == itemCount - 1
            if (lineShowFlag) {
                holder.binding.vTimeLine.visibility = View.GONE
            } else {
                holder.binding.vTimeLine.visibility = View.VISIBLE
            }
            tvHourTime.text = data.hourTime
            tvHourTime.setTextColor(
                tvHourTime.resources.getColor(
                    if (data.isEmptyTime()) {
                        com.beltevik.philips.iot.res.R.color.color_00000000
                    } else {
                        com.beltevik.philips.iot.res.R.color.color_15191E
                    }
                )
            )

            val iconRes = com.beltevik.philips.iot.res.R.mipmap.ic_playback_download
            val drawableRes: Int
            if (App.recordExt.containsRecord(data)) {
                drawableRes = com.beltevik.philips.iot.res.R.mipmap.ic_playback_download_checked
                ivDownload.isEnabled = false
            } else {
                ivDownload.isEnabled = true
                drawableRes = iconRes
            }
            Glide.with(ivDownload.context).load(drawableRes)
                .into(ivDownload)
            tvTime.text = data.sTimeDay.getHHMMSSTime()
            val type = data.event.toInt()
            tvType.setTxtAndColor(
                type.toEtypeName(tvType.context),
                tvType.resources.getColor(type.toEtypeColor(tvType.context))
            )
            Glide.with(ivPlaybackType.context).load(type.etypeImageRes()).into(ivPlaybackType)
            if (data.playing) {
                Glide.with(ivPlaybackType.context).asGif()
                    .load(com.beltevik.philips.iot.res.R.drawable.ic_news_playing).into(ivPlaybackType)
            }
        }
    }

    /**
     * Records the events as downloaded and then rebinds every row, so their download icons switch
     * to the checked, disabled state.
     */
    fun addDownLoadRecord(list: List<SAvEvent2>) {
        App.recordExt.addDownLoadRecord(list)
        notifyDataSetChanged()
    }

    /**
     * Input is reversed before labelling, so the last event given becomes the first row.
     */
    fun addPlayBackData(list: List<SAvEvent2>) {
        playbackList.clear()
        playbackList.addAll(list.reversed())
        // Only the first event of each hour gets an hour label
        var hour = 0xff.toByte()
        // Example: reversed times 09:05, 09:40 and 10:02 get "09:00", no new label, and "10:00".
        // Hours below 10 are zero-padded. hourTime is only assigned, never cleared, here.
        playbackList.forEach {
            if (hour == 0xff.toByte()) {
                it.hourTime = if (it.sTimeDay.hour < 10) {
                    "0${it.sTimeDay.hour}:00"
                } else {
                    "${it.sTimeDay.hour}:00"
                }
                hour = it.sTimeDay.hour
            } else {
                if (hour != it.sTimeDay.hour) {
                    it.hourTime = if (it.sTimeDay.hour < 10) {
                        "0${it.sTimeDay.hour}:00"
                    } else {
                        "${it.sTimeDay.hour}:00"
                    }
                    hour = it.sTimeDay.hour
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * curTime must be seconds-of-day as produced by toCurrTime. A full rebind lets every row
     * recompute its playing flag.
     */
    fun changePlayState(curTime: Int) {
        curPlayTime = curTime
        notifyDataSetChanged()
    }

    /**
     * Converts the event start to seconds since midnight. For example, 01:02:03 gives 3600 + 120 +
     * 3 = 3723.
     */
    fun SAvEvent2.toCurrTime(): Int {
        return (sTimeDay.hour * 3600) + (sTimeDay.minute * 60) + sTimeDay.second
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class PlaybackViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val binding: LiveLocalPlayBackItemBinding = LiveLocalPlayBackItemBinding.bind(item)
        /**
         * Applies the TtfUtil font to the two time labels once per holder, not on every bind.
         */
        init {
            binding.apply {
                with(TtfUtil) {
                    tvTime.textByFontType()
                    tvHourTime.textByFontType()
                }
            }
        }
    }

    inner class SinglePlaybackViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val binding: LiveLocalPlayBackItemSingleBinding = LiveLocalPlayBackItemSingleBinding.bind(item)
        init {
            binding.apply {
                with(TtfUtil) {
                    tvTime.textByFontType()
                    tvHourTime.textByFontType()
                }
            }
        }
    }

    /**
     * onItemClick fires for a tap anywhere on the row. onDownLoadBtnClick fires only from the
     * download icon while it is enabled.
     */
    interface ItemClickListener {
        fun onItemClick(item: SAvEvent2)
        fun onDownLoadBtnClick(item: SAvEvent2)
    }
}
