/*
 * Shows a paged, pull-to-refresh list of the user's devices and opens the share screen for the
 * device that is tapped. onViewBing sets up the RecyclerView, load-more, footer, empty view and
 * refresh listener, then starts the first refresh. onDate observes DeviceShareViewModel's loading,
 * error, device-list and share-count LiveData. The isLoadMore flag is shared between the load-more
 * callbacks and these observers, which clear it when loading ends or data arrives.
 */
package com.ixroto.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.addLoadMoreListener
import com.ixroto.base.extra.aesEncrypt
import com.ixroto.base.extra.refresh
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.RefreshLayout
import com.ixroto.mine.ShareDeviceActivity
import com.ixroto.mine.adapter.SelectMyDeviceAdapter
import com.ixroto.mine.bean.ShareDevice
import com.ixroto.mine.viewmodel.DeviceShareViewModel
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineSelectDeviceListFragmentBinding
import com.beltevik.philips.iot.res.R as UiR

class SelectMyDevFragment : BaseFragment<MineSelectDeviceListFragmentBinding>() {
    private val viewMode: DeviceShareViewModel by lazy {
        ViewModelProvider(this)[DeviceShareViewModel::class.java]
    }

    /**
     * True while a load-more request is pending. The second load-more lambda reports it, so
     * further scroll triggers are ignored until an observer clears it.
     */
    private var isLoadMore = false


    override fun getViewBind(): MineSelectDeviceListFragmentBinding {
        return MineSelectDeviceListFragmentBinding.inflate(
            layoutInflater
        )
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hindLoading()
                // Loading also ends on failure, so the flag and the refresh spinner are reset here
                // even when no device data arrives.
                isLoadMore = false
                binding.rvRefreshLayout.stopRefreshing()
            }
        }
        viewMode.mErrorValue.observe(this) {
            showErrorMsg(it)
        }

        viewMode.mShareDeviceData.observe(this) {
            binding.rvRefreshLayout.stopRefreshing()
            // The second argument is true only when the view model's page is 1, which separates a
            // first page from a later one.
            adapter.refresh(it, viewMode.page == 1)
            isLoadMore = false
        }

        // Share counts are keyed by encrypted device id, so each local did is encrypted and
        // compared. Each matching row gets that shareNum. Every row is encrypted again for each
        // reported entry.
        viewMode.mShareNumData.observe(this) {
            // the server reports share counts by encrypted device id
            it.forEach { shared ->
                adapter.data.forEachIndexed { index, shareDevice ->
                    if (shared.did == shareDevice.did.aesEncrypt("YOUR_AES_KEY_16B")) adapter.data[index].shareNum =
                        shared.sharedNum

                }
            }
            // The whole list is rebound because any subset of rows may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    private val adapter: SelectMyDeviceAdapter by lazy {
        SelectMyDeviceAdapter()
    }

    override fun onViewBing() {
        val rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context, LinearLayoutManager.VERTICAL, false)
        rvList.adapter = adapter
        rvList.setHasFixedSize(true)
        rvList.addLoadMoreListener({
            // The flag takes the view model's own load-more state before the next page is
            // requested.
            isLoadMore = viewMode.isLoadMore()
            viewMode.loadMore()
        }, {
            isLoadMore
        })
        adapter.setOnItemClickListener { _, _, position ->
            jumpShareMenu(adapter.data[position])
        }
        adapter.addFooterView(
            LayoutInflater.from(adapter.context).inflate(R.layout.mine_list_footer, null)
        )
        addEmptyView()
        binding.rvRefreshLayout.mOnRefreshListener = (object : RefreshLayout.IRefreshListener {
            override fun onRefresh() {
                viewMode.refresh()
            }
        })
        // The first page loads as soon as the view is bound, not only on a pull gesture.
        viewMode.refresh()
    }

    private fun jumpShareMenu(dev: ShareDevice) {
        // Only the device id is passed to the share screen.
        ShareDeviceActivity.startShareDeviceActivity(requireActivity(), dev.did)
    }

    private fun addEmptyView() {
        // The empty view is inflated once and kept by the adapter, which is expected to show it
        // whenever the list has no items.
        val view = layoutInflater.inflate(R.layout.mine_select_device_list_empty, null)
        TtfUtil.textByFontType(
            view.findViewById<TextView>(R.id.tv_no_device),
            resources.getString(UiR.string.no_device)
        )
        adapter.setEmptyView(view)
    }


}
