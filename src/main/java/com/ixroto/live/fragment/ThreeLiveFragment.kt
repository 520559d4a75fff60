package com.ixroto.live.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.CountTime
import com.ixroto.base.utils.Screen
import com.ixroto.live.viewmode.LiveViewModel
import com.beltevik.philips.iot.live.databinding.LiveThreeLiveFragmentBinding

class ThreeLiveFragment(fragment: Fragment? = null) : BaseFragment<LiveThreeLiveFragmentBinding>() {

    companion object {
        const val HP_THREE_VIDEO_MODE = 2
        const val HP_ORIGIN_VIDEO_MODE = 3
        const val SP_THREE_VIDEO_MODE = 0
        const val SP_ORIGIN_VIDEO_MODE = 1
    }

    override fun getViewBind(): LiveThreeLiveFragmentBinding = LiveThreeLiveFragmentBinding.inflate(layoutInflater)

    // Shares the view model with the given fragment when one is passed in
    internal val viewMode by lazy { ViewModelProvider(fragment ?: this)[LiveViewModel::class.java] }

    private var isFirstCome = true
    private val minHeight by lazy { Screen.dip2px(requireContext(), 108f) }
    /**
     * Starts at 1, the same value as SP_ORIGIN_VIDEO_MODE.
     */
    private var nowVideoPanelMode = 1 //0为三窗模式，1为原始图像模式

    private var currPtzIpc = 0//当前的ptz控制云台

    private val recordTimeStringBuffer by lazy { StringBuffer() }

    private val countTime by lazy { CountTime() }
    private var time = 0 //记录录制时长

    /**
     * Reading any of these launchers before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var picturePermissionLaunch: ActivityResultLauncher<String> //保存图片权限
    private lateinit var videoPermissionLaunch: ActivityResultLauncher<String> //保存视频权限

    private var liveOnline = true
    private var nowRecordVideoFileName = ""
    private var nowRecordVideoFilePath = ""

    private var nowRecordVideoFileName1 = ""
    private var nowRecordVideoFilePath1 = ""

    private var nowRecordVideoFileName2 = ""
    private var nowRecordVideoFilePath2 = ""

    /**
     * Each size is converted to pixels on first read and then stays fixed. requireActivity()
     * throws if the fragment is not attached yet, so read these only after attach.
     */
    private val width by lazy {
        Screen.dip2px(requireActivity(), 144f)
    }
    private val svWidth by lazy { Screen.dip2px(requireActivity(), 124f) }
    private val svHeight by lazy {
        // Integer math truncates: if svWidth is 372 px, the height is 372 * 9 / 16 = 209 px, not
        // 209.25.
        svWidth * 9 / 16 //高度默认时16:9比例
    }

    private val svMarginTop by lazy {
        Screen.dip2px(requireActivity(), 108f)
    }

    private val svRightMargin by lazy {
        Screen.dip2px(requireActivity(), 26f)
    } //小窗距离右边距

    var screenShoting = false

    private var isVideoRecord = false //记录是否在录制
    private var isVideoFlip = false//默认没有镜像
    private var isPlaySound = false//记录是否打开声音
    private var isTalk = false//是否在说话

    private var nowIsAutoAdjust = false//记录当前是否是自动调整
}
