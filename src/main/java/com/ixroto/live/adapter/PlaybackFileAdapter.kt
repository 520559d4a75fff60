/*
 * Shows playback events in a RecyclerView, grouped under hour header rows. addDate keeps the full
 * list and copies it into the displayed list, while fitterEvent rebuilds the displayed list from
 * the full one by event type. Both then insert synthetic header events through buildListHourItem
 * and refresh every row. The displayed list is the only one the RecyclerView reads, so every
 * position counts headers too. Row and download-icon taps go to the registered listener.
 */
package com.ixroto.live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LivePlayBackListHeadBinding
import com.beltevik.philips.iot.live.databinding.LivePlayBackListItemBinding
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.cmd.SAvEvent2

class PlaybackFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The events from the last addDate, unfiltered; header rows are never added here.
     */
    private val playbackEventList by lazy {
        ArrayList<SAvEvent2>()
    }
    /**
     * The displayed rows: filtered events plus inserted headers.
     */
    private val fitterEventList by lazy {
        ArrayList<SAvEvent2>()
    }
    /**
     * Read only while binding, so a change shows only on rows bound afterwards.
     */
    var canDownLoad = false
    companion object {
        const val VIEW_TYPE_HEAD = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * 创建viewholder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_play_back_list_item, parent, false)
            PlaybackFileViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_play_back_list_head, parent, false)
            PlaybackHeadFileViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Header rows are the synthetic events marked 0x04 by buildListHourItem.
        return if (fitterEventList[position].event == 0x04.toByte()) {
            VIEW_TYPE_HEAD
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return fitterEventList.size
    }

    /**
     * 绑定事件data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaybackFileViewHolder) {
            val event = fitterEventList[position]
            holder.binding.tvPlaybackTime.text = event.sTimeDay.getHHMMSSTime()
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(event)
            }
            holder.binding.ivPlaybackDownload.visibility = if(canDownLoad) {View.VISIBLE}else{View.GONE}
            holder.binding.ivPlaybackDownload.setOnClickListener {
                onItemClickListener?.onDownLoadFileClick(event)
            }
            // Only the values 0x00 and 0x01 set the type text, colour and icon; any other value
            // sets none of them.
            when (event.event.toInt()) {
                0x00 -> {
                    holder.binding.tvPlaybackType.setText(RES_R.string.normal_playback)
                    holder.binding.tvPlaybackType.setTextColor(Color.parseColor("#0072DB"))
                    holder.binding.ivPlaybackType.setImageResource(RES_R.mipmap.ic_local_playback_normal)
                }

                0x01 -> {
                    holder.binding.tvPlaybackType.setText(RES_R.string.alarm_playback)
                    holder.binding.tvPlaybackType.setTextColor(Color.parseColor("#FD5908"))
                    holder.binding.ivPlaybackType.setImageResource(RES_R.mipmap.ic_local_playback_move)
                }
            }
        } else if (holder is PlaybackHeadFileViewHolder) {
            val event = fitterEventList[position]
            holder.binding.tvHourTime.text = event.hourTime
        }
    }

    /**
     * Replaces both lists instead of appending, then rebuilds the headers for the new data.
     */
    fun addDate(list: List<SAvEvent2>) {
        playbackEventList.clear()
        fitterEventList.clear()
        playbackEventList.addAll(list)
        fitterEventList.addAll(playbackEventList)
        buildListHourItem()
        notifyDataSetChanged()
    }

    /**
     * 0 shows all events, 1 shows only event 1 and 2 shows only event 0; any other value leaves
     * the list empty. The returned list is the live internal list, headers included.
     */
    fun fitterEvent(fitterType: Int): List<SAvEvent2> {
        fitterEventList.clear()
        if (fitterType == 0) {
            fitterEventList.addAll(playbackEventList)
        }
        if (fitterType == 1) {
            fitterEventList.addAll(playbackEventList.filter {
                it.event.toInt() == 1
            })
        }
        if (fitterType == 2) {
            fitterEventList.addAll(playbackEventList.filter {
                it.event.toInt() == 0
            })
        }
        buildListHourItem()
        notifyDataSetChanged()
        return fitterEventList
    }

    /**
     * Records the first event of each new hour while walking the list, then inserts a header
     * before it. For example, events at 09:05, 09:40 and 10:15 give "09:00" before 09:05 and
     * "10:00" before 10:15, for five rows.
     */
    private fun buildListHourItem() {
        // Starting at -1 makes the first event with a non-negative hour open a header.
        var hour: Byte = -1
        val map = hashMapOf<SAvEvent2, String>()
        fitterEventList.forEach { event ->
            if (event.sTimeDay.hour != hour) {
                hour = event.sTimeDay.hour
                // Pads single-digit hours, so 7 becomes "07:00".
                val hourStr = if (hour < 10) {
                    "0${hour}:00"
                } else {
                    "${hour}:00"
                }
                map[event] = hourStr
            }
        }
        // The map's order is arbitrary. Each insert looks up its index again, so earlier inserts
        // cannot misplace later ones.
        for ((key, value) in map) {
            val findIndex = fitterEventList.indexOf(key)
            val sAvEvent2 = SAvEvent2()
            sAvEvent2.hourTime = value
            sAvEvent2.event = 0x04
            fitterEventList.add(findIndex, sAvEvent2)
        }
    }

    /**
     * While this is null, taps on rows and download icons do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(event: SAvEvent2)
        fun onDownLoadFileClick(event: SAvEvent2)
    }

    inner class PlaybackFileViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound to the inflated row on first access.
         */
        val binding by lazy {
            LivePlayBackListItemBinding.bind(item)
        }
    }

    inner class PlaybackHeadFileViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound to the inflated header row on first access.
         */
        val binding by lazy {
            LivePlayBackListHeadBinding.bind(item)
        }
    }
}
