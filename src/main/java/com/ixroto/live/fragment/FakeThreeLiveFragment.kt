package com.ixroto.live.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.ixroto.live.viewmode.LiveViewModel
import com.beltevik.philips.iot.live.databinding.LiveOneToThreeLiveFragmentBinding

/**
 * When the system recreates this fragment, it uses the no-argument constructor that Kotlin
 * generates because the only parameter has a default. In that case fragment is null and the view
 * model below belongs to this fragment.
 */
class FakeThreeLiveFragment(fragment: Fragment? = null) : BaseFragment<LiveOneToThreeLiveFragmentBinding>() {
    // Shares the view model of the given fragment when one is passed in
    internal val viewMode: LiveViewModel by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }
    private val minHeight by lazy { Screen.dip2px(requireContext(), 108f) }
    private var nowIsAutoAdjust: Boolean = false
    private var isVideoRecord: Boolean = false
    private var isVideoFlip: Boolean = false
    private var screenShoting: Boolean = false
    private var isFirstCome:Boolean = true
    private var time = 0
    private var isTalk = false
    private var isPlaySound: Boolean = false
    private var currPtzIpc = 0
    /**
     * Starts at 0, the same value as SP_THREE_VIDEO_MODE.
     */
    private var nowVideoPanelMode = 0
    private val recordTimeStringBuffer by lazy { StringBuffer() }
    private var permissionLaunch: ActivityResultLauncher<String>? = null
    private var picturePermissionLaunch: ActivityResultLauncher<String>? = null
    private var videoPermissionLaunch: ActivityResultLauncher<String>? = null
    private val countTime by lazy { CountTime() }


    companion object {
        const val SP_THREE_VIDEO_MODE = 0
        const val SP_ORIGIN_VIDEO_MODE = 1
        const val HP_THREE_VIDEO_MODE = 2
        const val HP_ORIGIN_VIDEO_MODE = 3

    }

    /**
     * These lazy sizes call requireActivity(), so first access must happen while attached. After
     * that the pixel value is cached.
     */
    private val width by lazy { Screen.dip2px(requireActivity(), 144f) }
    private val svWidth by lazy { Screen.dip2px(requireActivity(), 124f) }
    /**
     * Keeps a 16:9 ratio. Multiplying before dividing limits truncation: a 372 px width gives 372
     * * 9 / 16 = 209.
     */
    private val svHeight by lazy { svWidth * 9 / 16 }
    private val svMarginTop by lazy { Screen.dip2px(requireActivity(), 108f) }
    private val svRightMargin by lazy { Screen.dip2px(requireActivity(), 26f) }

    private var liveOnline = true
    override fun getViewBind(): LiveOneToThreeLiveFragmentBinding = LiveOneToThreeLiveFragmentBinding.inflate(layoutInflater)

    private var nowRecordVideoFileName = ""
    private var nowRecordVideoFilePath = ""
    private var nowRecordVideoFileName1 = ""
    private var nowRecordVideoFilePath1 = ""

}
