/*
 * Shows the user's devices in a paged, pull-to-refresh list and keeps the rows current. Rows come
 * from DeviceViewMode page queries, connection-state callbacks, Room database observer events and
 * event-bus messages. onDate installs the connection and database observers before onViewBing
 * wires the list and requests page 1. Each successful query appends rows, starts device
 * connections and ends the refresh and load-more state. The shared page counter is changed by
 * refresh, load-more, pinning and cloud events, and every reset to 1 is followed by a new query. A
 * do-not-disturb switch is read and toggled through the view model and mirrored in two views.
 */
package com.ixroto.main.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.Interface.Observer
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.event.Event
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.push.ChinaPopUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.LoadMoreRecycler
import com.ixroto.base.view.RefreshLayout
import com.ixroto.live.LiveActivity
import com.ixroto.main.adapter.DeviceListAdapter
import com.ixroto.main.viewmode.DeviceViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.main.R
import com.beltevik.philips.iot.main.databinding.MainMyDeviceListFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.interfaces.DeviceConnectCallBack

open class AllDeviceListFragment : BaseFragment<MainMyDeviceListFragmentBinding>() {
    /**
     * The ViewModel is scoped to the activity, so this fragment shares one DeviceViewMode with the
     * activity's other users; being lazy, it must first be touched only after the fragment is
     * attached.
     */
    protected val viewMode: DeviceViewMode by lazy {
        ViewModelProvider(requireActivity()).get(DeviceViewMode::class.java)
    }
    /**
     * Set to true once any loaded device has an LCD type and never reset, so every later page load
     * repeats the ChinaPopUtil check.
     */
    private var isHaveLcdDevice = false
    protected val adapter: DeviceListAdapter by lazy { DeviceListAdapter() }
    /**
     * Passed unchanged as the list type to every queryDevice call.
     */
    private var listType = "0"
    /**
     * 1-based page index: load-more increments it, while refresh, pinning and cloud-storage events
     * set it back to 1.
     */
    protected var page: Int = 1
    /**
     * Page size sent with every queryDevice call.
     */
    private var queryCount: Int = 20

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun getViewBind(): MainMyDeviceListFragmentBinding {
        return MainMyDeviceListFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Registered before the views are bound, so connection states and database changes from the
     * first load reach the adapter; onDestroy removes the database observer.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        addDeviceConnectStateLiveData()
        RoomDataBase.addObserver(dataBaseObserver)
    }

    /**
     * The adapter must be attached before getDeviceListData(true) delivers rows; true requests the
     * local cache for the first page.
     */
    override fun onViewBing() {
        binding.llSwitch.setOnClickListener { updateDisturb() }
        initListView()
        queryDisturb()
        getDeviceListData(true)
    }

    /**
     * A view-model state of 0 becomes 1 and any other value becomes 0; the views change and a tip
     * is shown only after the update succeeds.
     */
    private fun updateDisturb() {
        val state = if (viewMode.isOpen() == 0) {
            1
        } else {
            0
        }
        viewMode.updateDisturb(state, {
            setDisturb(state == 1)
        }, {
            showErrorMsg(it)
        })
    }

    /**
     * Initial read of the setting; showTip is false, so opening the screen shows no success
     * message.
     */
    private fun queryDisturb() {
        viewMode.queryDisturb({
            setDisturb(it == 1, false)
        }, {
            showErrorMsg(it)
        })
    }

    /**
     * Keeps the label's selected state and the switch's checked state both equal to open.
     */
    private fun setDisturb(open: Boolean, showTip: Boolean = true) {
        val tip = if (open) {
            getString(RES_R.string.msg_open_tip)
        } else {
            getString(RES_R.string.msg_close_tip)
        }
        binding.tvMsgState.isSelected = open
        binding.switchMsgState.isChecked = open
        if (showTip) {
            showSuccessMsg(tip)
        }
    }

    /**
     * Each connection-state change updates the matching row and then recomputes the device count
     * in the header.
     */
    private fun addDeviceConnectStateLiveData() {
        viewMode.myDeviceStateLiveData = object : DeviceViewMode.ConnectObserver {
            override fun onConnectStatus(deviceState: DeviceViewMode.DeviceState) {
                adapter.updateConnectState(deviceState)
                freshCountInfo()
            }
        }
    }

    private fun initListView() {
        binding.rlRefreshLayout.canRefreshable = true
        // Pull-to-refresh restarts from page 1 without the local cache.
        binding.rlRefreshLayout.mOnRefreshListener = object : RefreshLayout.IRefreshListener {
            override fun onRefresh() {
                page = 1
                getDeviceListData()
            }
        }
        binding.lmrList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.lmrList.setAdapter(adapter)
        binding.lmrList.setOnLoadMoreListener(object : LoadMoreRecycler.OnLoadMoreListener {
            override fun onLoadMore() {
                LogUtils.e("加载更多")
                // Pages further only while the stored device_all_count exceeds the adapter's item
                // count; for example, 45 stored with 40 items moves page from 2 to 3.
                if (SharedPreferencesUtil.getInt("device_all_count") > adapter.itemCount) {
                    page++
                    binding.lmrList.setLoadMore(true)
                    getDeviceListData()
                }
            }
        })
        binding.lmrList.setItemAnimator(null)
        adapter.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
            override fun onItemClick(deviceInfo: DeviceInfo) {
                // A negative getSimCirClip value blocks opening live view; the playback button
                // below uses the same gate.
                if (DeviceTempCache.getSimCirClip(deviceInfo.did) < 0) {
                    return
                }
                ARouter.getInstance().build("/live/LiveActivity")
                    .withParcelable("deviceInfo", deviceInfo)
                    .navigation()
            }

            override fun onMenuClick(deviceInfo: DeviceInfo, resId: Int) {
                if (resId == R.id.iv_top) {
                    // Toggles pinning: a pinned device (topTime > 0) is cleared with 0, otherwise
                    // it is stamped with the current time.
                    val time = if (deviceInfo.topTime > 0) {
                        0L
                    } else {
                        System.currentTimeMillis()
                    }
                    RoomDataBase.updateDeviceTopTime(deviceInfo.did, time)
                    // After 100 ms the list reloads page 1 from the local cache with topReset so
                    // the adapter reorders, then scrolls to the top.
                    binding.root.delayAction(100) {
                        page = 1
                        getDeviceListData(localCache = true, topReset = true)
                        binding.lmrList.scrollToPosition(0)
                    }
                } else if (resId == R.id.tv_offline_btn) {
                    // The offline dialog appears only when the cached status is not
                    // CONNECT_SUCCESS; its content depends on the low-power type and the 4G flag.
                    if (DeviceTempCache.getConnectStatus(deviceInfo.did) != DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value) {
                        showOfflineTipDialog(parentFragmentManager, DeviceUtil.isLowPowerDevice(deviceInfo.devType), deviceInfo.iS4g)
                    }
                } else if (resId == R.id.iv_setting) {
                    ARouter.getInstance().build("/setting/DeviceSettingActivity")
                        .withParcelable("deviceInfo", deviceInfo)
                        .withInt("fromType", 0)
                        .navigation()
                } else if (resId == R.id.iv_playback) {
                    if (DeviceTempCache.getSimCirClip(deviceInfo.did) < 0) {
                        return
                    }
                    ARouter.getInstance().build("/live/LiveActivity")
                        .withParcelable("deviceInfo", deviceInfo)
                        .withInt("liveType", LiveActivity.SD_PLAYBACK_TYPE)
                        .navigation()
                } else if (resId == R.id.iv_lte||resId == R.id.tv_lte_shop_tip||resId == R.id.btn_lte_shop) {
                    LogUtils.e("4g:" + deviceInfo.appletId + ", " + deviceInfo.simBuyUrl)
                    // When isOpenHook() is true, the traffic purchase page is skipped; the
                    // cloud-storage branch below is gated the same way.
                    if (!isOpenHook()) {
                        WebViewUtil.gotoBuyLteTraffic(requireActivity(), deviceInfo)
                    }
                } else if (resId == R.id.tv_add_device) {
                    ARouter.getInstance().build("/add/BleAddDeviceActivity").navigation()
                } else if (resId == R.id.iv_shared) {
                    ARouter.getInstance().build("/mine/ShareDeviceActivity")
                        .withString("did", deviceInfo.did)
                        .navigation()
                } else if (resId == R.id.iv_cloud_storage) {
                    if (!isOpenHook()) {
                        // Shared devices with sharedAuth 1 always go to the cloud purchase page;
                        // other devices open cloud playback when cstoSuitState is "1" or auto-fee
                        // is on, and otherwise go to the purchase page.
                        if (deviceInfo.isSharedDev && deviceInfo.sharedAuth.safeToInt() == 1) {
                            WebViewUtil.gotoBuyCloud(requireContext(), deviceInfo, true)
                        } else {
                            if (deviceInfo.cstoSuitState == "1" || deviceInfo.isCstoSuitAutoFee) {
                                ARouter.getInstance().build("/live/LiveActivity")
                                    .withParcelable("deviceInfo", deviceInfo)
                                    .withInt("liveType", LiveActivity.CLOUD_PLAYBACK_TYPE)
                                    .navigation()
                            } else {
                                WebViewUtil.gotoBuyCloud(requireContext(), deviceInfo, true)
                            }
                        }

                    }
                }
            }

            override fun onListState(type: Int) {
            }
        })
    }

    /**
     * Returns at once when the fragment is detached, because the binding and resources are needed
     * below.
     */
    private fun freshCountInfo() {
        if (!isAdded) {
            return
        }
        // After 500 ms the header shows count/total: with mTotal 10 and 3 rows it shows (3/10),
        // mTotal 0 or 2 with 3 rows gives (3/3), no rows gives (0/0), and a null mTotal leaves the
        // text unchanged.
        binding.root.delayAction(500) {
            viewMode.mTotal.value?.let {
                var count = adapter.getRealItemCount()
                var total = if (count == 0) {
                    0
                } else {
                    if (it < 1 || it < count) {
                        count
                    } else {
                        it
                    }
                }
                val info = binding.tvDevNum.resources.getString(RES_R.string.online_dev_num) + " (" + count + "/" + total + ")"
                TtfUtil.textByFontType(binding.tvDevNum, info)
            }
        }
    }

    /**
     * Database changes are pushed straight into the adapter; select results are ignored.
     */
    protected val dataBaseObserver: Observer by lazy {
        object : Observer {
            override fun onUpdate(deviceList: MutableList<DeviceInfo>) {
                adapter.updateDevices(deviceList)
            }

            override fun onDelete(deviceList: MutableList<DeviceInfo>) {
                adapter.deleteDevices(deviceList)
            }

            /**
             * Inserted devices are also connected, and the list scrolls to the top to show them.
             */
            override fun onInsert(deviceList: MutableList<DeviceInfo>) {
                adapter.updateDevices(deviceList)
                viewMode.connectDevice(deviceList)
                binding.lmrList.scrollToPosition(0)
            }

            override fun onSelect(deviceList: MutableList<DeviceInfo>) {

            }
        }
    }

    /**
     * Every call shows the loading state, and both the success and the error callback end with
     * resumeLoadMore, which hides it and stops refresh and load-more.
     */
    fun getDeviceListData(localCache: Boolean = false, topReset: Boolean = false) {
        showLoading()
        viewMode.queryDevice(page, queryCount, listType, {
            // On page 1 the devices are registered and the adapter's top order is reset before the
            // new rows are added.
            if (page == 1) {
                registerAllDev()
                adapter.topReset(topReset)
            }
            adapter.addDevices(it)
            //去链接设备
            viewMode.connectDevice(it)
            for (info in it) {
                if (DeviceUtil.isHaveLcd(info.devType)) {
                    isHaveLcdDevice = true
                }
            }
            if (isHaveLcdDevice) {
                ChinaPopUtil.checkPopActivity(requireContext())
            }
            resumeLoadMore()
        }, { _, msg -> //错误数据回调
            showErrorMsg(msg)
            resumeLoadMore()
        }, {
        }, "", localCache, adapter.getDeviceList().toMutableList())
    }

    /**
     * Stores a per-device push flag under "alarm_checked_" plus the did, true only when ispush is
     * "1".
     */
    private fun registerAllDev() {
        viewMode.registerDevList {
            for (info in it) {
                SharedPreferencesUtil.putBoolean("alarm_checked_" + info.did, info.ispush == "1")//设备是否允许消息推送
            }
        }
    }

    private fun resumeLoadMore() {
        //刷新结束
        binding.rlRefreshLayout.stopRefreshing()
        binding.lmrList.setLoadMore(false)
        hindLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in onDate.
        RoomDataBase.removeObserver(dataBaseObserver)
    }

    /**
     * Returns the rows currently held by the adapter.
     */
    fun getMyDevList(): List<DeviceInfo> {
        return adapter.getDeviceList()
    }

    override fun onResume() {
        super.onResume()
        // Clears any refresh spinner still running when the screen returns.
        binding.rlRefreshLayout.stopRefreshing()
    }

    @Subscribe
    fun onLiveCacheImageChange(liveLastImageChange: Event.LiveLastImageChange) {
        // The adapter update for the device's new image is posted through runOnUI.
        runOnUI { adapter.updateDevices(liveLastImageChange.did) }
    }

    @Subscribe
    fun onCloudStorage(cloudStorageRefresh: Event.CloudStorageRefresh) {
        // Marks cloud storage for the event's did, when present, before reloading from page 1 on
        // the UI thread.
        cloudStorageRefresh.did?.let { viewMode.notifyCloudStorage(it, 1) }
        runOnUI {
            page = 1
            getDeviceListData()
        }
    }

    @Subscribe
    fun onDeleteDeviceFinish(event: Event.DeleteDeviceFinish) {
        // Lowers the known total by one; a null total stays null, so freshCountInfo leaves the
        // header as it is.
        viewMode.mTotal.value = viewMode.mTotal.value?.minus(1)
        freshCountInfo()
    }

    @Subscribe
    fun onAddApDeviceFinish(event: Event.AddApDeviceFinish) {
        // A null dev is ignored; otherwise the device is inserted and the list scrolls to the top.
        event.dev?.let {
            adapter.insertDevices(mutableListOf(it))
            binding.lmrList.scrollToPosition(0)
        }
    }
}
