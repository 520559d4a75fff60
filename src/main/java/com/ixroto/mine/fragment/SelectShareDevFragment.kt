/*
 * Shows a paged list of shared devices from DeviceShareViewModel and lets the user delete one
 * after a confirm dialog. onViewBing sets up the list, footer, empty view, pull-to-refresh and
 * load-more, then starts the first load. onDate observes the view model's loading, error and
 * device-list streams and pushes each page into the adapter. The isLoadMore flag is set when a
 * next page is requested and cleared when loading stops or a page arrives. Deleting goes through
 * the view model, then removes the local record, lowers a stored device count and posts an event.
 */
package com.ixroto.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.addLoadMoreListener
import com.ixroto.base.extra.refresh
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.RefreshLayout
import com.ixroto.mine.adapter.SelectShareDeviceAdapter
import com.ixroto.mine.bean.ShareDevice
import com.ixroto.mine.viewmodel.DeviceShareViewModel
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineSelectDeviceListFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 分享设备
 */
class SelectShareDevFragment : BaseFragment<MineSelectDeviceListFragmentBinding>() {


    private val viewMode by lazy {
        ViewModelProvider(this).get(DeviceShareViewModel::class.java)
    }

    private val adapter by lazy {
        SelectShareDeviceAdapter()
    }

    /**
     * Set from viewMode.isLoadMore() when the list asks for more, cleared when loading ends or
     * data arrives; addLoadMoreListener reads it back through its second lambda.
     */
    private var isLoadMore = false

    override fun getViewBind(): MineSelectDeviceListFragmentBinding {
        return MineSelectDeviceListFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hindLoading()
                isLoadMore = false
                // Ending the refresh spinner here as well covers loads that finish without
                // delivering data, such as on error.
                binding.rvRefreshLayout.stopRefreshing()
            }
        }
        viewMode.mErrorValue.observe(this) {
            showErrorMsg(it)
        }
        viewMode.mShareDeviceData.observe(this) {
            binding.rvRefreshLayout.stopRefreshing()
            // The flag is true only for page 1, so the adapter can tell a fresh load from a page
            // added by loadMore.
            adapter.refresh(it, viewMode.page == 1)
            isLoadMore = false
        }
    }

    override fun onViewBing() {
        binding.apply {
            val recyclerView = rvList
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addLoadMoreListener({
                // The flag is read from the view model before loadMore() is called, so it records
                // whether another page was requested.
                isLoadMore = viewMode.isLoadMore()
                viewMode.loadMore()
            }, {
                isLoadMore
            })
            adapter.onMenuClickListener = (object :
                SelectShareDeviceAdapter.OnMenuClickListener {
                override fun onMenuClick(deviceInfo: ShareDevice, resId: Int) {
                    when (resId) {
                        // Only the delete icon is handled; any other clicked id is ignored.
                        R.id.iv_del -> {
                            delDev(deviceInfo.dev)
                        }
                    }
                }
            })
            val view = LayoutInflater.from(adapter.context).inflate(R.layout.mine_list_footer, null)
            adapter.addFooterView(view)
            addEmptyView()
            rvRefreshLayout.mOnRefreshListener = (object : RefreshLayout.IRefreshListener {
                override fun onRefresh() {
                    refreshData()
                }
            })
            // The first load starts only after the adapter and listeners are attached, so its
            // result has a list to go into.
            refreshData()
        }
    }

    /**
     * Public so code outside the fragment can also reload the list from the first page.
     */
    public fun refreshData() {
        viewMode.refresh(true)
    }

    private fun addEmptyView() {
        val view = layoutInflater.inflate(R.layout.mine_select_device_list_empty, null)
        TtfUtil.textByFontType(view.findViewById(R.id.tv_no_device), resources.getString(RES_R.string.no_get_device))
        adapter.setEmptyView(view)
    }

    private fun delDev(dev: DeviceInfo) {
        val format = String.format(resources.getString(RES_R.string.del_share_device_tip), dev.devName)
        showConfirmDialog(format,{
            showLoading()
            viewMode.deleteDeviceInfo(dev,{
                //删除本地数据
                RoomDataBase.deleteDeviceInfo(dev.did)
                // Lowers the locally stored device total by one to match the deleted device.
                var allCount = SharedPreferencesUtil.getInt("device_all_count")
                SharedPreferencesUtil.putInt("device_all_count", allCount - 1)
                hindLoading()
                //通知设备已删除
                EventBusUtil.eventBus.post(Event.DeleteDeviceFinish())
            },{_,msg->
                showErrorMsg(msg)
            },{
                // The last callback reloads the list from the first page.
                refreshData()
            })
        })
    }
}
