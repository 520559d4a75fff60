/*
 * Drives a fixed grid of six picture slots filled from image byte arrays. Slots holding data show
 * the decoded image and a delete button; the first slot after them is the add entry, and later
 * slots are hidden. addPicDataList and replace change the list and rebind everything, while taps
 * on an image or its delete button are reported by position to ItemSelectListener.
 */
package com.ixroto.setting.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDevicePicItemBinding

/**
 *
 * 选择图片
 */
class PicSelectAdapter : RecyclerView.Adapter<PicSelectAdapter.PicSelectHolder>() {

    /**
     * getItemCount always returns this, so six rows exist whatever the list holds; it is also the
     * list's initial capacity.
     */
    private val maxPicItem = 6

    private val picDataList: ArrayList<ByteArray> by lazy {
        ArrayList<ByteArray>(maxPicItem)
    }

    interface ItemSelectListener {
        fun onItemSelect(position: Int)

        fun onItemDel(position: Int)
    }

    private var clickListener: ItemSelectListener? = null

    inner class PicSelectHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: SettingDevicePicItemBinding = SettingDevicePicItemBinding.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicSelectHolder {
        return PicSelectHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.setting_device_pic_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return maxPicItem
    }

    fun addPicDataList(picDataList: List<ByteArray>) {
        this.picDataList.clear()
        this.picDataList.addAll(picDataList)
        notifyDataSetChanged()
    }

    fun getPicData(): ArrayList<ByteArray> {
        // Returns the live list, not a copy, so changes made by the caller appear on the next
        // rebind.
        return picDataList
    }

    override fun onBindViewHolder(holder: PicSelectHolder, position: Int) {
        if (position < picDataList.size) {
            // Bytes that are not a decodable image make decodeByteArray return null, and the slot
            // then shows no picture.
            val bitmap = BitmapFactory.decodeByteArray(picDataList[position], 0, picDataList[position].size)
            holder.binding.ivSelectImg.setImageBitmap(bitmap)
            holder.binding.ibtnX.visibility = View.VISIBLE
            holder.binding.ibtnX.tag = position
            holder.binding.ibtnX.setOnClickListener {
                clickListener?.onItemDel(position)
            }
            holder.binding.flSetting.visibility = View.VISIBLE
        } else {
            holder.binding.ibtnX.visibility = View.GONE
            holder.binding.ivSelectImg.setImageDrawable(null)

            // Only the first empty slot is shown, as the "add" entry
            holder.binding.flSetting.visibility =
                if (picDataList.size == position) View.VISIBLE else View.GONE
            // Position 5 gets the disabled add icon, and it shows only when five pictures are
            // held, because every other empty slot past the first is hidden.
            holder.binding.ivSelectTag.setImageResource(
                if (position == maxPicItem - 1) com.beltevik.philips.iot.res.R.mipmap.ic_pic_add_disable else com.beltevik.philips.iot.res.R.mipmap.ic_pic_add
            )
        }
        // Set on filled and empty slots alike, so tapping the add entry also calls onItemSelect
        // with its position.
        holder.binding.ivSelectImg.setOnClickListener {
            clickListener?.onItemSelect(position)
        }
    }

    fun setOnClickListener(clickListener: ItemSelectListener) {
        this.clickListener = clickListener
    }

    fun replace(byteArray: ByteArray?, position: Int) {
        byteArray?.let {
            // A position inside the list overwrites that picture, and any larger one appends; for
            // example, position 4 with two pictures stores the new one at index 2. A null array
            // changes nothing but still rebinds.
            if (picDataList.size > position) {
                picDataList[position] = byteArray
            } else {
                picDataList.add(byteArray)
            }
        }
        notifyDataSetChanged()
    }

}
