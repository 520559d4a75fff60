/*
 * Shows country or city entries in one list, where an entry whose code is -1 is an index header
 * row and any other entry is a selectable item row. addData appends entries and records a position
 * for each new index string. search replaces the shown entries with matches from a given list and
 * rebuilds that index map. Callers use getPositionByIndex to jump to a header, and the click
 * listener must be set before any item row is tapped.
 */
package com.ixroto.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.account.CountryCityActivity
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.account.R
import com.beltevik.philips.iot.account.databinding.AccountCountryCityIndexItemBinding
import com.beltevik.philips.iot.account.databinding.AccountCountryCityItemBinding

class CountryCityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is lateinit, so clicking an item row before it is assigned throws.
     */
    lateinit var itemClickListener: ItemClickListener

    private val list by lazy { arrayListOf<CountryCityActivity.CountryCity>() }

    /**
     * Maps an index string to a header position; only the first header seen for each index is
     * stored.
     */
    private val indexMap by lazy { hashMapOf<String, Int>() }

    inner class CountryCityViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = AccountCountryCityItemBinding.bind(item)
    }

    inner class IndexViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = AccountCountryCityIndexItemBinding.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A code of -1 marks an index header row
        return when (viewType) {
            -1 -> IndexViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.account_country_city_index_item, parent, false)
            )
            else -> CountryCityViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.account_country_city_item, parent, false)
            )
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean = list[position]

        when (holder) {
            is IndexViewHolder -> TtfUtil.textByFontType(
                holder.binding.tvIndex,
                bean.index,
                TtfUtil.TtfType.Medium
            )
            is CountryCityViewHolder -> {

                TtfUtil.textByFontType(holder.binding.tvName, bean.name)

                TtfUtil.textByFontType(holder.binding.tvCode, bean.code.toString())

                holder.itemView.setOnClickListener {
                    itemClickListener.onItemClick(bean)
                }
            }
        }
    }

    /**
     * Returns the code itself as the view type, so -1 gives a header and each other code gives an
     * item row, e.g. codes 86 and 1 both inflate the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list[position]
        return bean.code
    }

    /**
     * An unknown index falls back to position 0.
     */
    fun getPositionByIndex(index: String) = indexMap[index] ?: 0

    fun addData(list: List<CountryCityActivity.CountryCity>) {

        this.list.addAll(list)
        list.forEach { bean ->
            if (bean.code == -1 && !indexMap.contains(bean.index)) {
                // The position is taken from the argument list passed to this call.
                indexMap[bean.index] = list.indexOf(bean)
            }
        }

        notifyDataSetChanged()
    }

    fun search(text: String, list: List<CountryCityActivity.CountryCity>) {

        val newList = arrayListOf<CountryCityActivity.CountryCity>()

        list.forEach { bean ->

            var isContains = bean.name.contains(text, true)

            // Header rows match only on their name, while item rows also match on the digits of
            // their code, e.g. text "86" matches code 86.
            if (!isContains && bean.code != -1) {
                try {
                    isContains = bean.code.toString().contains(text, true)
                } catch (e: Exception) {
                }
            }

            if (isContains) {
                newList.add(bean)
            }
        }

        // The passed list is filtered, not the current contents, so an empty text restores every
        // passed entry.
        this.list.clear()
        this.list.addAll(newList)
        indexMap.clear()
        // A header stays in the filtered list only if its own name matched the text.
        newList.forEachIndexed { i, bean ->
            if (bean.code == -1 && !indexMap.contains(bean.index)) {
                indexMap[bean.index] = i
            }
        }

        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(countryCity: CountryCityActivity.CountryCity)
    }
}
