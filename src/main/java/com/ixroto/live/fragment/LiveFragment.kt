/*
 * Hosts one child fragment at a time in fl_fragment_container: a live view chosen by the device's
 * camera type, or SD-card or cloud playback. onDate reads the arguments, opens the device in a
 * fragment-scoped LiveViewModel and sets liveType, which onViewBing uses to pick the first child.
 * Each switch method stops the live child and the other playback, sets the view model's playMode
 * and liveType, and shows the target. onHiddenChanged stops or resumes playback by liveType, and
 * switchLiveType sets a flag that makes the next show from playback return to live.
 */
package com.ixroto.live.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.live.LiveActivity
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LiveLiveFragmentBinding

/**
 * @Description:  可以播放单双摄 和本地 云端回放fragment
 */

class LiveFragment : BaseFragment<LiveLiveFragmentBinding>() {


    /**
     * Current mode, one of LIVE_TYPE, SD_PLAYBACK_TYPE or CLOUD_PLAYBACK_TYPE; the switch methods
     * update it and onHiddenChanged reads it to decide what to stop or resume.
     */
    private var liveType = LiveActivity.LIVE_TYPE

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this), so it
     * lives as long as this fragment's ViewModelStore.
     */
    private val viewMode by lazy {
        ViewModelProvider(this)
            .get(LiveViewModel::class.java)
    }

    private var deviceInfo: DeviceInfo? = null
    private var pushFlag = false
    private var isOpenVideoCall = false
    /**
     * Only switchLiveType sets this and nothing shown resets it, so once true every show while in
     * SD or cloud playback goes back to live.
     */
    private var switchLive = false

    /**
     * Each child is built lazily with this parent; touching one, even just to stop it, constructs
     * it.
     */
    private val singleLiveFragment by lazy {
        SingleLiveFragment(this)
    }

    private val doubleLiveFragment by lazy {
        DoubleLiveFragment(this)
    }

    private val threeLiveFragment by lazy {
        ThreeLiveFragment(this)
    }

    private val oneToThreeLiveFragment by lazy {
        FakeThreeLiveFragment(this)
    }

    private val localPlayBackFragment by lazy {
        LocalPlayBackFragment(this)
    }

    private val cloudPlayBackFragment by lazy {
        CloudPlayBackFragment(this)
    }


    override fun getViewBind(): LiveLiveFragmentBinding =
        LiveLiveFragmentBinding.inflate(layoutInflater)


    override fun onDate(savedInstanceState: Bundle?) {
        // With no arguments every value falls back: live mode, null device, and false for both
        // flags.
        liveType = arguments?.getInt("liveType", LiveActivity.LIVE_TYPE) ?: LiveActivity.LIVE_TYPE
        deviceInfo = arguments?.getParcelable("deviceInfo")
        pushFlag = arguments?.getBoolean("pushFlag", false) ?: false
        isOpenVideoCall = arguments?.getBoolean("isOpenVideoCall", false) ?: false
        deviceInfo?.let {
            // Runs only when a DeviceInfo was passed, and that device must have a non-null devType
            // or the !! throws.
            viewMode.openDev(it, DeviceUtil.checkDeviceCameraType(it.devType!!))
        }
        viewMode.pushFlag = pushFlag
        viewMode.isOpenVideoCall = isOpenVideoCall
        LogUtils.e("hidden设备 onDate :" + deviceInfo?.devName + " " + deviceInfo?.devType + " " + liveType + " " + switchLive)
    }


    override fun onViewBing() {
        // A liveType matching none of the three constants shows no child and leaves playMode
        // unchanged.
        when (liveType) {
            LiveActivity.LIVE_TYPE -> {
                viewMode.playMode = LiveViewModel.PlayMode.PlayLiveMode
                switchLiveFragment()
            }
            LiveActivity.SD_PLAYBACK_TYPE -> {
                viewMode.playMode = LiveViewModel.PlayMode.SDLiveMode
                showFragment(localPlayBackFragment, R.id.fl_fragment_container)
            }
            LiveActivity.CLOUD_PLAYBACK_TYPE -> {
                viewMode.playMode = LiveViewModel.PlayMode.CloudLiveMode
                showFragment(cloudPlayBackFragment, R.id.fl_fragment_container)
            }
        }
    }


    /**
     * 切换到本地回放
     */
    fun switchLocalPlayBackFragment() {
        // The camera-type checks run in the same order as in switchLiveFragment (double or
        // fake-double, fake three, real three, else single), so the child stopped here is the one
        // that was started; with a null device nothing is stopped but the mode still changes.
        deviceInfo?.let {
            if (DeviceUtil.isDoubleCamera(it.devType) || DeviceUtil.isFakeDouble(it.devType)) {
                doubleLiveFragment.stopLive()
            } else if (DeviceUtil.isFakeThreeDev(it.devType)) {
                oneToThreeLiveFragment.stopLive()
            } else if (DeviceUtil.isRealThree(it.devType)) {
                threeLiveFragment.stopLive()
            } else {
                singleLiveFragment.stopLive()
            }
            cloudPlayBackFragment.stopPlay()
        }
        viewMode.playMode = LiveViewModel.PlayMode.SDLiveMode
        liveType = LiveActivity.SD_PLAYBACK_TYPE
        showFragment(localPlayBackFragment, R.id.fl_fragment_container)
        // Playback is requested only after the mode and liveType are set and the SD child is
        // shown.
        localPlayBackFragment.getTodayPlayBack(false)
    }

    /**
     * 切换到云端回放
     */
    fun switchCloudPlayBackFragment() {
        // Same stop order as switchLocalPlayBackFragment, but here the SD child is stopped instead
        // of the cloud one.
        deviceInfo?.let {
            if (DeviceUtil.isDoubleCamera(it.devType) || DeviceUtil.isFakeDouble(it.devType)) {
                doubleLiveFragment.stopLive()
            } else if (DeviceUtil.isFakeThreeDev(it.devType)) {
                oneToThreeLiveFragment.stopLive()
            } else if (DeviceUtil.isRealThree(it.devType)) {
                threeLiveFragment.stopLive()
            } else {
                singleLiveFragment.stopLive()
            }
            localPlayBackFragment.stopPlayBack()
        }
        viewMode.playMode = LiveViewModel.PlayMode.CloudLiveMode
        liveType = LiveActivity.CLOUD_PLAYBACK_TYPE
        showFragment(cloudPlayBackFragment, R.id.fl_fragment_container)
        cloudPlayBackFragment.getM3u8Play()
    }


    /**
     * 切换到实时播放 或者 切换播放模式 播放取决于当前是单摄 还是 双摄 还是模拟三画面
     */
    fun switchLiveFragment() {
        // A device whose devType passes isFakeThreeDev but neither double check is shown as
        // oneToThreeLiveFragment, since earlier branches win.
        deviceInfo?.let {
            if (DeviceUtil.isDoubleCamera(it.devType) || DeviceUtil.isFakeDouble(it.devType)) {
                showFragment(doubleLiveFragment, R.id.fl_fragment_container)
                doubleLiveFragment.startLive()
            } else if (DeviceUtil.isFakeThreeDev(it.devType)) {
                showFragment(oneToThreeLiveFragment, R.id.fl_fragment_container)
                oneToThreeLiveFragment.startLive()
            } else if (DeviceUtil.isRealThree(it.devType)) {
                showFragment(threeLiveFragment, R.id.fl_fragment_container)
                threeLiveFragment.startLive()
            } else {
                showFragment(singleLiveFragment, R.id.fl_fragment_container)
                singleLiveFragment.startLive()
            }
            // Both playback children are stopped only when a device is present.
            localPlayBackFragment.stopVoice()
            localPlayBackFragment.stopPlayBack()
            cloudPlayBackFragment.stopPlay()
        }

        // Set even when deviceInfo is null, in which case no live child is shown.
        viewMode.playMode = LiveViewModel.PlayMode.PlayLiveMode
        liveType = LiveActivity.LIVE_TYPE
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model is released only if the binding was created; a fragment destroyed before
        // its view existed skips this.
        if (viewBingIsInit()) {
            viewMode.release()
        }
    }

    /**
     * 只有不显示的时候 才停止播放 显示的时候切换模式
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops only what the current liveType plays; SD playback uses stopPlayBack here,
        // without the stopVoice call that switchLiveFragment makes.
        if (hidden) {// 隐藏
            LogUtils.e("hidden设备隐藏:" + deviceInfo?.did + " " + liveType + " " + switchLive)
            when (liveType) {
                LiveActivity.LIVE_TYPE -> {
                    deviceInfo?.let {
                        if (DeviceUtil.isDoubleCamera(it.devType) || DeviceUtil.isFakeDouble(it.devType)) {
                            doubleLiveFragment.stopLive()
                        } else if (DeviceUtil.isFakeThreeDev(it.devType)) {
                            oneToThreeLiveFragment.stopLive()
                        } else if (DeviceUtil.isRealThree(it.devType)) {
                            threeLiveFragment.stopLive()
                        } else {
                            singleLiveFragment.stopLive()
                        }
                    }
                }
                LiveActivity.SD_PLAYBACK_TYPE -> {
                    localPlayBackFragment.stopPlayBack()
                }
                LiveActivity.CLOUD_PLAYBACK_TYPE -> {
                    cloudPlayBackFragment.stopPlay()
                }
            }

        } else {// 显示
            LogUtils.e("hidden设备显示:" + deviceInfo?.did + " " + liveType + " " + switchLive)
            when (liveType) {
                LiveActivity.LIVE_TYPE -> {
                    deviceInfo?.let {
                        if (DeviceUtil.isDoubleCamera(it.devType) || DeviceUtil.isFakeDouble(it.devType)) {
                            doubleLiveFragment.startLive()
                        } else if (DeviceUtil.isFakeThreeDev(it.devType)) {
                            oneToThreeLiveFragment.startLive()
                        } else if (DeviceUtil.isRealThree(it.devType)) {
                            threeLiveFragment.startLive()
                        } else {
                            singleLiveFragment.startLive()
                        }
                    }
                }
                LiveActivity.SD_PLAYBACK_TYPE -> {
                    // After switchLiveType, showing the fragment from SD playback goes live
                    // instead of reloading today's SD playback.
                    if (switchLive) {
                        switchLiveFragment()
                    } else {
                        localPlayBackFragment.getTodayPlayBack()
                    }

                }
                LiveActivity.CLOUD_PLAYBACK_TYPE -> {
                    // Same rule for cloud playback: the flag wins over restarting getM3u8Play.
                    if (switchLive) {
                        switchLiveFragment()
                    } else {
                        cloudPlayBackFragment.getM3u8Play()
                    }

                }

            }
        }
    }

    //模拟开关切换 实时模式
    fun switchLiveType() {
        // Only records the request; the switch happens on the next onHiddenChanged(false) while in
        // SD or cloud mode.
        switchLive = true
    }

}
