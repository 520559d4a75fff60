/*
 * Shows a playback screen for one selected device at a time, holding either a local (SD) playback
 * fragment or a cloud playback fragment inside fl_fragment_container. initData reads the stored
 * devices from the Room database and takes the first one. It picks local or cloud from that
 * device's cstoSuitState and shows the matching fragment. With no devices it shows an empty layout
 * whose button starts adding a device. Child fragments come from ARouter routes and are cached by
 * device did in one map per mode, so switching devices or modes reuses earlier instances. A
 * title-menu picker and event-bus handlers change the device or mode, and a delete event can force
 * a reload when the fragment is shown again.
 */
package com.ixroto.main.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.view.popup.PopupDevice
import com.ixroto.main.TabActivity
import com.beltevik.philips.iot.main.R
import com.beltevik.philips.iot.main.databinding.MainPlayBackFragmentBinding
import java.util.HashMap
import com.beltevik.philips.iot.res.R as RES_R

class PlayBackFragment : BaseFragment<MainPlayBackFragmentBinding>(){

    /**
     * Last list read from the database; it is null until the first query returns, and dealTitle
     * and onHiddenChanged test it for emptiness.
     */
    private var deviceInfoList: List<DeviceInfo>? = null
    /**
     * Fragment last handed to showFragment; it is hidden and set to null when a reload finds no
     * devices.
     */
    var nowVisibleFragment : Fragment? = null
    /**
     * Device being played back; its did keys both caches, and it is passed as the deviceInfo
     * argument to child fragments and to the settings screen.
     */
    private var currentDeviceInfo : DeviceInfo? = null

    /**
     * One cache per mode, keyed by did, so a device's fragment is built once and later returned
     * instead of rebuilt.
     */
    private val localPlayBackFragmentHashMap by lazy { HashMap<String, Fragment>() }
    private val cloudPlayBackFragmentHashMap by lazy { HashMap<String, Fragment>() }

    override fun getViewBind(): MainPlayBackFragmentBinding {
        return MainPlayBackFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Keeps the screen on while this fragment is in front; onHiddenChanged clears the flag
        // when hidden and adds it again when shown.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewBing() {
        setStatusBarColor(RES_R.color.color_ffffff, true)

        initData()
    }

    // Loads all locally stored devices and hands them to the action
    private fun getLocalDevs(action: (List<DeviceInfo>) -> Unit) {
        RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
            override fun onSelect(t: List<DeviceInfo>) {
                action(t)
            }
        })
    }

    private fun initData(){

        // The list arrives through this callback, so all view and fragment updates below wait for
        // the query result.
        getLocalDevs {
            deviceInfoList = it

            if (!deviceInfoList.isNullOrEmpty()){
                binding.llEmptyLayout.visibility = View.GONE

                // Only the first device is used on load; for example, with [A with cstoSuitState
                // "0", B with "1"], A's local fragment is shown and B is reachable only through
                // the picker.
                deviceInfoList?.first()?.also { first ->
                    currentDeviceInfo = first

                    currentDeviceInfo?.also {
                        // Only the exact string "0" selects local playback, and any other value
                        // selects cloud; each init function also sets nowIsSDPlayBackMode to
                        // match.
                        nowVisibleFragment = when (it.cstoSuitState){
                            "0" -> initLocalPlayBackFragment()
                            else -> initCloudPlayBackFragment()
                        }
                    }
                }
            }else{
                binding.llEmptyLayout.visibility = View.VISIBLE
                currentDeviceInfo = null
                // A fragment left over from an earlier non-empty load is hidden so it cannot stay
                // over the empty layout; the isAdded check skips fragments never attached, and
                // commitAllowingStateLoss lets the hide go through even after state was saved.
                nowVisibleFragment?.also { stale ->
                    if (stale.isAdded) {
                        stale.parentFragmentManager.beginTransaction().hide(stale).commitAllowingStateLoss()
                    }
                }
                nowVisibleFragment = null
                binding.tvNowBinding.setOnClickListener {
                    //拉起配网
                    (requireActivity() as TabActivity).showMainFragment()
                    ARouter.getInstance().build("/add/BleAddDeviceActivity").navigation()
                }
            }

            // The title is rebuilt in both branches, after deviceInfoList has been updated.
            dealTitle()

            nowVisibleFragment?.also { itFragment ->
                showFragment(itFragment, R.id.fl_fragment_container)
            }
        }
    }

    /**
     * Sets local mode, then returns the cached local fragment for currentDeviceInfo's did or
     * builds a new one with the device in its arguments. With no current device, the new fragment
     * gets no arguments and is not cached, so every such call builds another.
     */
    fun initLocalPlayBackFragment() : Fragment{
        nowIsSDPlayBackMode = true
        return if (localPlayBackFragmentHashMap[currentDeviceInfo?.did] == null){
            val fragment = (ARouter.getInstance().build("/live/LocalPlayBackFragment").navigation() as Fragment)
            currentDeviceInfo?.also {
                val bundle = Bundle()
                bundle.putParcelable("deviceInfo", it)
                fragment.arguments = bundle
            }

            currentDeviceInfo?.also {
                localPlayBackFragmentHashMap[it.did] = fragment
            }

            fragment
        }else{
            // The !! relies on the null check of the same key just above.
            localPlayBackFragmentHashMap[currentDeviceInfo?.did]!!
        }
    }

    /**
     * Same as initLocalPlayBackFragment, but for cloud mode: it uses the cloud route and the cloud
     * cache.
     */
    fun initCloudPlayBackFragment() : Fragment{
        nowIsSDPlayBackMode = false
        return if (cloudPlayBackFragmentHashMap[currentDeviceInfo?.did] == null){
            val fragment = (ARouter.getInstance().build("/live/CloudPlayBackFragment").navigation() as Fragment)
            currentDeviceInfo?.also {
                val bundle = Bundle()
                bundle.putParcelable("deviceInfo", it)
                fragment.arguments = bundle
            }

            currentDeviceInfo?.also {
                cloudPlayBackFragmentHashMap[it.did] = fragment
            }

            fragment
        }else{
            cloudPlayBackFragmentHashMap[currentDeviceInfo?.did]!!
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarColor(RES_R.color.color_ffffff, true)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // A reload happens only if the last list was empty or a delete event flagged the
            // current device as gone; a list that was never loaded (null) does not trigger one
            // here.
            if(deviceInfoList?.isEmpty() == true || isFreshDev ) {
                // The flag is reset before reloading, so one delete causes one reload.
                isFreshDev = false
                initData()
            }
        }else{
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun dealTitle(){
        binding.title.apply {
            ivBack.visibility = View.GONE
            tvMenu.visibility = View.VISIBLE
            // An empty list shows the generic playback text and attaches no picker; otherwise the
            // first device's name is shown and tapping the menu opens the picker.
            if (deviceInfoList?.isEmpty() == true){
                setMenuStr(getString(RES_R.string.playback))
            }else{
                deviceInfoList?.first()?.also { setMenuStr(it.devName) }
                tvMenu.setOnClickListener {
                    showSelectDevDialog(it)
                }
            }

            ivRight.setImageResource(RES_R.mipmap.ic_setting_60)

            // The share icon is shown only when isOpenHook() returns true; no click action is
            // attached to it here.
            if (isOpenHook()) {
                ivRight2.apply {
                    visibility = View.VISIBLE
                    setImageResource(RES_R.mipmap.ic_live_share)
                }
            }

            ivRight.apply {
                visibility = View.VISIBLE
                setImageResource(RES_R.mipmap.ic_live_setting)
                setOnClickListener {
                    // Opens settings for the current device with fromType 1; the tap does nothing
                    // while no device is selected.
                    currentDeviceInfo?.also {deviceInfo ->
                        ARouter.getInstance().build("/setting/DeviceSettingActivity")
                            .withParcelable("deviceInfo", deviceInfo)
                            .withInt("fromType", 1)
                            .navigation()
                    }
                }
            }
        }

    }

    private fun setMenuStr(str: String) {
        binding.title.tvMenu.text = str

    }

    /**
     * Builds a bottom popup that lists the stored devices, re-read from the database each time it
     * opens, with the current device pre-marked.
     */
    private fun showSelectDevDialog(showView: View) {
        val list = mutableListOf<PopupDevice.Menu>()
        val device = PopupDevice(requireActivity())
        device.setOnItemListener(object:PopupDevice.OnItemListener{
            override fun onItem(position: Int, menu: PopupDevice.Menu) {
                val oldMenuList = device.adapter.menuList
                val selectDeviceDid = oldMenuList[position].dev.did
                // Keeps a single selection: the tapped row's did becomes the only marked one, and
                // rows sharing that did are all marked too; map is used here only for its side
                // effects.
                oldMenuList.map {
                    it.isSelect = it.dev.did == selectDeviceDid
                }
                device.adapter.notifyDataSetChanged()
            }

            override fun onItemView(position: Int, layout: View) {}

        })

        device.setBlurBackgroundEnable(false).setBackground(0)
        device.setCancelEvent { device.dismiss() }
        // On confirm the first marked row decides; if it is already the current device, only the
        // title text is refreshed.
        device.setSureEvent {
            device.dismiss()
            val menus = device.adapter.menuList
            val selectedList = menus.filter {
                it.isSelect
            }

            //如果选择的设备不为空
            if (selectedList.isNotEmpty()){
                val selectDev = selectedList[0].dev
                setMenuStr(selectDev.devName)

                //如果当前的设备不相同
                if (currentDeviceInfo?.did != selectDev.did){
                    currentDeviceInfo = selectDev

                    // The current mode is kept when the device changes: in cloud mode the new
                    // device gets its cloud fragment whatever its cstoSuitState, and the cache
                    // decides between reuse and building.
                    if (nowIsSDPlayBackMode){
                        if (!localPlayBackFragmentHashMap.containsKey(selectDev.did)){
                            nowVisibleFragment = initLocalPlayBackFragment()

                            nowVisibleFragment?.also { itFragment ->
                                showFragment(itFragment, R.id.fl_fragment_container)
                            }
                        }else{
                            nowVisibleFragment = localPlayBackFragmentHashMap[selectDev.did]

                            nowVisibleFragment?.also { itFragment ->
                                showFragment(itFragment, R.id.fl_fragment_container)
                            }
                        }
                    }else{
                        if (!cloudPlayBackFragmentHashMap.containsKey(selectDev.did)){
                            nowVisibleFragment = initCloudPlayBackFragment()

                            nowVisibleFragment?.also { itFragment ->
                                showFragment(itFragment, R.id.fl_fragment_container)
                            }
                        }else{
                            nowVisibleFragment = cloudPlayBackFragmentHashMap[selectDev.did]

                            nowVisibleFragment?.also { itFragment ->
                                showFragment(itFragment, R.id.fl_fragment_container)
                            }
                        }
                    }
                }
            }
        }

        // The popup is filled and shown only after the query returns; this also refreshes
        // deviceInfoList.
        getLocalDevs {
            deviceInfoList = it

            deviceInfoList?.also { infos ->
                val menuList = infos.map { info ->
                    PopupDevice.Menu(info).apply {
                        isSelect = info.did == currentDeviceInfo?.did
                    }
                }

                list.addAll(menuList)
            }

            device.setMenuData(list)
            device.showEmptyDev(list.isEmpty())
            device.setPopupGravity(Gravity.BOTTOM).showPopupWindow(showView)
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val configuration: Configuration = newConfig
        // The title bar shows only in portrait; any other orientation hides it.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.title.root.visibility = View.VISIBLE
        } else {
            binding.title.root.visibility = View.GONE
        }
    }

    @Subscribe
    fun onShowLocalPlayBackFragment(switchLocalPlayBackFragment: Event.SwitchLocalPlayBackFragment){
        // Switches the current device to local playback, reusing its cached fragment when there is
        // one.
        nowVisibleFragment = initLocalPlayBackFragment()

        nowVisibleFragment?.also { itFragment ->
            showFragment(itFragment, R.id.fl_fragment_container)
        }

        nowIsSDPlayBackMode = true
    }

    @Subscribe
    fun onShowCloudPlayBackFragment(switchCloudPlayBackFragment: Event.SwitchCloudPlayBackFragment){
        // Switches the current device to cloud playback, reusing its cached fragment when there is
        // one.
        nowVisibleFragment = initCloudPlayBackFragment()

        nowVisibleFragment?.also { itFragment ->
            showFragment(itFragment, R.id.fl_fragment_container)
        }

        nowIsSDPlayBackMode = false
    }

    /**
     * Read by the device picker to choose which cache and init function to use; it starts in local
     * mode.
     */
    private var nowIsSDPlayBackMode = true

    /**
     * Set by onDeleteDeviceFinish and consumed and cleared by onHiddenChanged.
     */
    private var isFreshDev : Boolean = false
    @Subscribe
    fun onDeleteDeviceFinish(deleteDeviceFinish: Event.DeleteDeviceFinish){
        // Does nothing without a current device. Otherwise it re-queries and flags a reload if no
        // devices remain or the current did is missing: with current A, remaining [B] gives true,
        // and [A, B] gives false.
        val currentDeviceDid = currentDeviceInfo?.did
        currentDeviceDid?.also {
            getLocalDevs {
                isFreshDev = if (it.isEmpty()) true else it.filter { it.did == currentDeviceDid }.isEmpty()
            }
        }
    }

}
