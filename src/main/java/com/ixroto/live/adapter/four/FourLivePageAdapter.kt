/*
 * Shows four video tiles in a RecyclerView. Four IPCVideoView instances are created on first use,
 * and each bound tile's VideoScaleLayout receives the view for its position. Bound layouts are
 * stored by position so that setOsd and the scale methods can reach a tile later. Taps on a tile
 * are passed, with the tile index, to onClickItemListener.
 */
package com.ixroto.live.adapter.four

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.live.view.VideoScaleLayout
import com.sdk.media.IPCVideoView
import com.beltevik.philips.iot.live.R
import java.util.HashMap

/**
 * 四分屏Adapter (管理四个小屏视频+手势缩放等操作)
 */
class FourLivePageAdapter(val context: Context) : RecyclerView.Adapter<FourLivePageAdapter.PageViewHolder>() {
    /**
     * Receives single and double taps from every tile, and taps are dropped while it is null.
     */
    var onClickItemListener : OnClickItemListener? = null

    /**
     * 缓存四个小屏的视频视图
     */
    private val textureViewHashMap : HashMap<Int, IPCVideoView> by lazy {
        // Keys 0 to 3 match the adapter positions, so a position gets the same video view each
        // time it is rebound.
        HashMap<Int, IPCVideoView>().apply {
            put(0, IPCVideoView(context))
            put(1, IPCVideoView(context))
            put(2, IPCVideoView(context))
            put(3, IPCVideoView(context))
        }
    }

    /**
     * 四个小屏的视图载体，用于OSD显示与缩放操作
     */
    private val videoScaleLayoutHashMap : HashMap<Int, VideoScaleLayout> by lazy {
        // Filled in onBindViewHolder, and a later bind of the same position replaces the entry.
        HashMap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(LayoutInflater.from(context).inflate(R.layout.live_four_one_page_item, parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.itemView.findViewById<VideoScaleLayout>(R.id.one_layout).setOnClickListener(VideoClickListener(this, position))
        // The lookup by position stays within keys 0 to 3 because getItemCount returns 4.
        holder.itemView.findViewById<VideoScaleLayout>(R.id.one_layout).addTextureCameraView(textureViewHashMap[position])
        videoScaleLayoutHashMap[position] = holder.itemView.findViewById(R.id.one_layout)
    }

    /**
     * 显示每个小屏的OSD文字
     * @param index 小屏序列
     * @param osd 要显示的文字
     */
    fun setOsd(index : Int, osd : String){
        // Does nothing if the tile at index has not been bound yet.
        videoScaleLayoutHashMap[index]?.findViewById<TextView>(R.id.tv_osd)?.text = osd
    }

    /**
     * 每个分屏的手势监听器
     */
    class VideoClickListener(private val pageAdapter: FourLivePageAdapter, private val index : Int) : VideoScaleLayout.OnClickListener {
        override fun onSingleClick(view: View) {
            pageAdapter.onClickItemListener?.onSingleTap(view, index)
        }

        override fun onDoubleClick(view: View) {
            pageAdapter.onClickItemListener?.onDoubleTap(view, index)
        }
    }

    /**
     * 每个分屏视频视图缩放
     */
    fun addScale(index : Int): Float = videoScaleLayoutHashMap[index]?.addScale()!!
    /**
     * Like addScale, this needs the tile at index to be bound already, otherwise the !! throws a
     * NullPointerException.
     */
    fun cutScale(index : Int): Float = videoScaleLayoutHashMap[index]?.cutScale()!!
    fun resetScale(index : Int) {
        videoScaleLayoutHashMap[index]?.resetScale()
    }


    /**
     * 获取指定下标的小屏的视频视图
     */
    fun getTextureCameraView(position: Int) = textureViewHashMap[position]!!

    /**
     * 四分屏的个数
     */
    override fun getItemCount() = 4

    /**
     * 每个分屏的 Holder
     */
    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each callback receives the tapped view and its tile index, from 0 to 3.
     */
    interface OnClickItemListener {
        fun onSingleTap(view: View, index: Int)
        fun onDoubleTap(view: View, index: Int)
    }
}
