package com.ixroto.live.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.M3u8Record
import com.ixroto.base.bean.Ts
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.LiveActivity
import com.ixroto.live.adapter.CloudPlayBackAdapter
import com.ixroto.live.bean.TsItem
import com.ixroto.live.dialog.M3U8DownLoadDialog
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveCloudCardPlayBackFragmentBinding
import com.beltevik.philips.iot.res.R
import java.time.LocalDate
import ppcs.sdk.interfaces.DeviceConnectCallBack

class CloudCardPlayBackFragment(private val fragment: Fragment? = null) :
    BaseFragment<LiveCloudCardPlayBackFragmentBinding>() {

    private var isPlaySound: Boolean = false
    private var isPlay: Boolean = false
    private var lastPlayChannel: Int = 0
    var deviceInfo: DeviceInfo? = null

    /**
     * The ViewModel comes from the parent fragment when one is given, so this screen shares its
     * LiveViewModel and connection. Otherwise it is scoped to this fragment.
     */
    val viewMode: LiveViewModel by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }
    private var isCloudPay: Boolean = false
    private var isShowRecordCloudA: Boolean = false
    private var lastM3u8Time: Long = 0
    private var m3U8DownLoadDialog: M3U8DownLoadDialog? = null
    private var m3u8Record: M3u8Record? = null
    private var page: Int = 0
    private var nowPlayTs: Ts? = null
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String>
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String>

    private val adapter: CloudPlayBackAdapter by lazy { CloudPlayBackAdapter() }
    //选择的日期
    private var nowSelectDayTime = getNowTime()

    private var playBackM3u8Params : Int = 0

    //当前播放的 m3u8url
    private var nowPlayUrl : String = ""

    //当前播放的时间
    private var nowM3u8Date : String = ""


    //所有的ts
    private val m3u8AllTs : ArrayList<Ts> by lazy { arrayListOf() }


    //过滤后的ts
    private val filterM3u8AllTs : ArrayList<Ts> by lazy { arrayListOf() }

    private val count = 10

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    private val showTimeInterval = 30 * 60 * 1000L

    //显示播放位置的条目
    private var moveIndex : Int = 0
    private var downTsItem: TsItem? = null
    // Play state 5: the player is in its error state, so the current ts is always reloaded
    private val m3u8PlayBackRunnable = Runnable {
        if(binding.vvCloudPanel.currentPlayState != 5) {
            nowPlayTs?.let {
                // If the same URL is already loaded, only the countdown restarts. A different ts
                // is released first, then loaded and started, and nowPlayUrl is updated so the
                // next run compares against it.
                if (it.playUrl == nowPlayUrl) {
                    startM3u8CountTime()
                } else {
                    binding.vvCloudPanel.release()
                    binding.vvCloudPanel.setUrl(it.playUrl)
                    nowPlayUrl = it.playUrl
                    binding.vvCloudPanel.start()
                }
            }
        } else {
            nowPlayTs?.let {
                binding.vvCloudPanel.release()
                binding.vvCloudPanel.setUrl(it.playUrl)
                nowPlayUrl = it.playUrl
                binding.vvCloudPanel.start()
            }
        }
    }

    //控制按钮隐藏
    private var lastShowTime : Long = 0
    private var isExpand = true

    private val countTime : CountTime by lazy { CountTime() }

    private var currDay: LocalDate? = LocalDate.now()
    private var earliestPlayTs : Ts? = null

    private var online: Boolean = true

    override fun getViewBind() =
        LiveCloudCardPlayBackFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        deviceInfo = arguments?.getParcelable("deviceInfo")
        deviceInfo?.let {
            viewMode.openDev(
                it,
                DeviceUtil.checkDeviceCameraType(it.devType)
            )
            binding.llPlaybackMenuLayout.visibility = GONE
            binding.llNotPlaybackMenuLayout.visibility = GONE

            // On Xc00Double devices the up arrow sits flush with the bottom edge.
            if (DeviceUtil.isXc00Double(it.devType)) {
                val hpLayoutParams = binding.flUpArrowLayout.layoutParams as RelativeLayout.LayoutParams
                hpLayoutParams.bottomMargin = 0
                binding.flUpArrowLayout.layoutParams = hpLayoutParams
            }
            checkNotPlayBack(it)
        }

        // This starts the clock used to hide the controls.
        lastShowTime = System.currentTimeMillis()
        viewMode.mPlaySound.observe(this) {
            setPlaySoundState(it)
        }
        viewMode.searchPlayBackLiveData.observe(this) {

        }
        viewMode.getDevStateData.observe(this) {
            LogUtils.e("设备-${viewMode.deviceInfo.devName} >>> 状态:${it.value}")
            // Only CONNECT_SUCCESS counts as online. Every other status shows the loading view.
            online = it.value == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
            binding.llLoading.visibility = if (online) View.GONE else View.VISIBLE
            // Playback is fetched only while this fragment is visible. A hidden fragment skips it
            // on status changes.
            if (online && !isHidden) {
                getM3u8Play()
                showUpgradeRecordCloudAd()
            }

            when (it.value) {
                DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value -> {
                    dealLocalErrorView(false)
                }
                DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE.value,DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE.value -> {
                    dealLocalErrorView(true)
                    hindLoading()
                }
                else -> {

                }
            }
        }

        viewMode.connectFailLiveData.observe(this) {
            dealLocalErrorView(true)
            binding.llLoading.visibility = GONE
        }
        // A failure already set before observing is applied straight away, without waiting for the
        // observer to be called.
        viewMode.connectFailLiveData.value?.let {
            dealLocalErrorView(true)
        }


    }

    private fun setPlaySoundState(play: Boolean?) {
        // A null value leaves the sound state untouched. True mutes the player and shows the
        // no-voice icons.
        play?.let {
            if (it){
                binding.vvCloudPanel.setMute(true)
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.ivVoicePh.setImageResource(R.mipmap.ic_no_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            }else{
                binding.vvCloudPanel.setMute(false)
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.ivVoicePh.setImageResource(R.mipmap.ic_voice)
                binding.ivHpVoice.setImageResource(R.mipmap.ic_voice_fff)
            }
            isPlaySound = it
        }
    }

    fun getLastPlayChannel() = lastPlayChannel

    fun setLastPlayChannel(lastPlayChannel: Int) {
        this.lastPlayChannel = lastPlayChannel
    }

    override fun onViewBing() {
        binding.tvCloudPlayBack.setOnClickListener {
            if(!DeviceUtil.isCsto(viewMode.deviceInfo)) {
                showErrorMsg(getString(R.string.noSupportCsto))
                return@setOnClickListener
            }
            // Inside LiveActivity the switch goes through the visible LiveFragment. Any other host
            // is told through an event.
            if (requireActivity() is LiveActivity) {
                (((requireActivity() as LiveActivity).currentVisibleFragment) as LiveFragment).switchCloudPlayBackFragment()
            } else {
                EventBusUtil.eventBus.post(Event.SwitchCloudPlayBackFragment())
            }
        }

        // Permission launchers are registered here. The Activity Result API requires this before
        // the fragment is started.
        picturePermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The screenshot runs 1500 ms after the permission is granted.
                binding.root.postDelayed({
                    screenShot()
                }, 1500)
            }
        }

        videoPermissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // downTsItem holds the item chosen before the permission request. If it is null,
                // nothing is downloaded.
                downTsItem?.let {
                    downLoadTs(it)
                }
            }
        }

        // The menu buttons start disabled until playback data is available.
        switchMenuBtnToEnable(false, false)


        // The expand and collapse arrows exist only on Xc00Double devices. Each tap flips isExpand
        // after the animation starts.
        if (DeviceUtil.isXc00Double(viewMode.deviceInfo.devType)) {
            binding.flUpArrowLayout.visibility  = View.VISIBLE
            binding.flUpArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(false)
                isExpand = !isExpand
            }
            binding.flDownArrowLayout.setOnClickListener {
                expandRetractPlaybackAnimation(true)
                isExpand = !isExpand
            }
            adapter.set18_16Img(true)

            recyclerViewScrollListener()
        }

        getCloudTfFree()

        portraitView()
        initM3u8Player()
        initTimeBar()
        initHpView()
        //设置日期
        initCalendarText()
        //切换菜单按钮的显示
        initMenuView()
        //列表数据
        initPlayBackList()

        // This covers a device that is already connected when the view is built, so playback loads
        // without waiting for a status change.
        viewMode.connectDevice?.let {
            if (it.status == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS) {
                getM3u8Play()
                showUpgradeRecordCloudAd()
            }
        }

        // Both live buttons assume the host is LiveActivity with a visible LiveFragment.
        binding.rbLive.setOnClickListener {
            (((requireActivity() as LiveActivity).currentVisibleFragment) as LiveFragment).switchLiveFragment()
        }

        binding.rbNotPlaybackLive.setOnClickListener {
            (((requireActivity() as LiveActivity).currentVisibleFragment) as LiveFragment).switchLiveFragment()
        }

        dealCloudAdView(true)
        settingUI()
    }
}
