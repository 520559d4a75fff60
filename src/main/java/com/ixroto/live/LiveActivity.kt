/*
 * Shows the live view of one device at a time, taking the device, the view mode and the push and
 * call flags from the launching intent and showing a LiveFragment for it in the container.
 * Fragments are cached by device did, so picking a device again from the bottom picker reuses its
 * fragment. The title bar shows the current device name, opens the picker and leads to the share
 * and settings screens. The opened did is kept in PushManager until the activity is destroyed, and
 * the title bar is hidden in landscape.
 */
package com.ixroto.live

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.third.PushManager
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.view.popup.PopupDevice
import com.ixroto.live.fragment.LiveFragment
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveLiveActivityBinding

@Route(path = "/live/LiveActivity")
class LiveActivity : BaseActivity<LiveLiveActivityBinding>() {
    /**
     * Values of the liveType extra; when the extra is missing, LIVE_TYPE (0) is used.
     */
    companion object{
        const val LIVE_TYPE = 0
        const val SD_PLAYBACK_TYPE = 1
        const val CLOUD_PLAYBACK_TYPE = 2
    }

    /**
     * Set from the intent's liveType in onDate; initLiveFragment checks whether it differs from
     * LIVE_TYPE.
     */
    private var currLiveType = 0

    /**
     * Stays the launching device for the whole activity, while currDevInfo changes as the user
     * picks other devices.
     */
    private val deviceInfo by lazy {
        intent?.getParcelableExtra<DeviceInfo>("deviceInfo")
    }

    private val liveType by lazy {
        intent?.getIntExtra("liveType",LIVE_TYPE)?:LIVE_TYPE
    }

    /**
     * This flag and isOpenVideoCall reach only the first fragment, the one built with
     * defaultParams.
     */
    private val pushFlag by lazy {
        intent?.getBooleanExtra("pushFlag",false)?:false
    }
    private val isOpenVideoCall by lazy {
        intent?.getBooleanExtra("isOpenVideoCall",false)?:false
    }

    /**
     * Null when the intent carried no deviceInfo, and then no fragment is shown.
     */
    var currDevInfo : DeviceInfo? = null
    var nowVisibleFragment : Fragment? = null

    /**
     * Holds one fragment per device did.
     */
    private val liveFragmentHashMap = hashMapOf<String,Fragment>()

    override fun getViewBind(): LiveLiveActivityBinding {
        return LiveLiveActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        currDevInfo = deviceInfo
        currLiveType = liveType
        currDevInfo?.run {
            // Cleared again in onDestroy.
            PushManager.nowOpenDid = did
            nowVisibleFragment = initLiveFragment(true)
            nowVisibleFragment?.run {
                showFragment(this, R.id.fl_fragment_container)
            }
        }
    }

    override fun onViewBing() {
        initLiveTitleBar()
    }

    private fun initLiveTitleBar(){
        // A gwId of -1 stands for no current device.
        showLiveTitleBar(
            gwId = currDevInfo?.id?:-1,
            share = currDevInfo?.isSharedDev ?: false
        )
        setMenuStr(currDevInfo?.devName?:"")
        setMenuTvBtnOnClickListener {
            showSelectDevDialog(binding.title.root)
        }
        setRight2IvBtnOnClickListener {
            currDevInfo?.run {
                // Sharing opens only for devices that are neither AP devices nor shared with this
                // user.
                if (!DeviceUtil.isApDev(this.id) && !isSharedDev) ARouter.getInstance().build("/mine/ShareDeviceActivity").withString("did",this.did).navigation()
            }
        }
        setRightIvBtnOnClickListener {
            ARouter.getInstance().build("/setting/DeviceSettingActivity").withParcelable("deviceInfo",currDevInfo).withInt("fromType",1).navigation()
        }
    }

    /**
     * Fragments built from the picker (defaultParams false) always get LIVE_TYPE and no push or
     * call flags. Say the activity opened device A with SD_PLAYBACK_TYPE (1), then the user picks
     * B and later A again. The cached playback fragment of A is removed, so A gets a new fragment
     * in live mode.
     */
    private fun initLiveFragment(defaultParams : Boolean = false) : Fragment {
        if (!defaultParams)
        {
            currDevInfo?.run {
                if (this.did == deviceInfo?.did && currLiveType != LIVE_TYPE){
                    liveFragmentHashMap.remove(this.did)
                }
            }
        }
        // With no current device the key is null, so a new fragment is built without arguments and
        // is not cached.
        if (liveFragmentHashMap[currDevInfo?.did] == null){
            val liveFragment = LiveFragment()
            val bundle = Bundle()
            if (defaultParams){
                bundle.putInt("liveType",liveType)
                bundle.putBoolean("pushFlag",pushFlag)
                bundle.putBoolean("isOpenVideoCall",isOpenVideoCall)
            }else{
                bundle.putInt("liveType",LIVE_TYPE)
            }

            currDevInfo?.run {
                bundle.putParcelable("deviceInfo",this)
                liveFragment.arguments = bundle
            }

            currDevInfo?.run {
                liveFragmentHashMap[this.did] = liveFragment
            }
            return liveFragment
        }else{
            // The check above found an entry for this same key, so the !! cannot fail here.
            return liveFragmentHashMap[currDevInfo?.did]!!
        }
    }

    override fun setRightBtnImage(): Int {
        return com.beltevik.philips.iot.res.R.mipmap.ic_live_setting
    }

    /**
     * Lets other code hide or show the title bar without changing the full-screen state.
     */
    fun setTitleBarVisibility(visibility : Int){
        binding.title.root.visibility = visibility
    }

    private fun landscapeView() {
        binding.title.root.visibility = View.GONE
        setFullScreen(true)
    }

    private fun portraitView() {
        binding.title.root.visibility = View.VISIBLE
        setFullScreen(false)
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_ffffff,true)
    }
    /**
     * Any orientation other than landscape is treated as portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            landscapeView()
        }else{
            portraitView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PushManager.nowOpenDid = ""
    }

    override fun isRegisterEvent(): Boolean = true
    override fun needKeepOn() = true

    /**
     * Finishes on every delete event, whatever device was deleted.
     */
    @Subscribe
    fun onDeleteDeviceFinish(event: Event.DeleteDeviceFinish) {
        finish()
    }

    @Subscribe
    fun onUpdateDeviceFinish(event : Event.UpdateDevice){
        val dev = event.dev
        currDevInfo?.run {
            // The title is renamed only when the updated device is the one on screen.
            if (this.did == dev.did){
                setMenuStr(dev.devName)
            }
        }
    }

    private fun showSelectDevDialog(showView : View){
        var menuList = mutableListOf<PopupDevice.Menu>()
        val device = PopupDevice(this)
        device.setOnItemListener(object : PopupDevice.OnItemListener {
            override fun onItemView(position: Int, layout: View) {

            }

            // Keeps a single selection: only items with the tapped item's did stay marked.
            override fun onItem(index: Int, menu: PopupDevice.Menu) {
                var list = device.adapter.menuList
                val did = list[index].dev.did
                list.forEach {
                    it.isSelect = it.dev.did == did
                }
                device.adapter.notifyDataSetChanged()
            }

        })
        device.setBlurBackgroundEnable(false).setBackground(0)
        device.setCancelEvent {
            device.dismiss()
        }
        // Uses the first selected item. If it is the current device, only the title text is set
        // again and the fragment stays as it is.
        device.setSureEvent {
            device.dismiss()
            val selectDevList = device.adapter.menuList.filter {
                it.isSelect
            }
            if (selectDevList.isNotEmpty()){
                val m = selectDevList[0]
                val devInfo = m.dev
                setMenuStr(devInfo.devName)
                if (devInfo.did != currDevInfo?.did){
                    currDevInfo = devInfo
                    nowVisibleFragment = initLiveFragment()
                    nowVisibleFragment?.run {
                        if (this is LiveFragment){
                            // switchLiveType runs before the fragment is shown again.
                            this.switchLiveType()
                        }
                        showFragment(this, R.id.fl_fragment_container)
                    }
                }
            }
        }
        // The popup is filled and shown only inside this callback, so it appears once the stored
        // device list arrives. The current device starts out selected.
        RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
            override fun onSelect(deviceList: MutableList<DeviceInfo>) {
                deviceList.apply {
                    val tempList = this.map {
                        val menu = PopupDevice.Menu(it)
                        menu.isSelect = currDevInfo?.did == it.did
                        menu
                    }
                    tempList.forEach {
                        menuList.add(it)
                    }
                }
                device.apply {
                    setMenuData(menuList)
                    // With no stored devices, the popup shows its empty state.
                    showEmptyDev(menuList.size == 0)
                    setPopupGravity(Gravity.BOTTOM)
                    showPopupWindow(showView)
                }
            }
        })
    }
}
