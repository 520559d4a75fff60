/*
 * Hosts a recording list page and a player page for one device, swapping them in a single
 * container. Both pages are picked once, when first used, by whether the device id passes
 * isCloudTfCard. onDate hands the device and two channel numbers from the intent to two view
 * models, and onViewBing then shows the list. Opening the player resets playback state before
 * showing it. Back leaves the activity from the list, and returns from the player to the list
 * unless the screen is landscape.
 */
package com.ixroto.live

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixroto.base.BaseActivity
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.isCloudTfCard
import com.ixroto.base.extra.isLandscape
import com.ixroto.base.extra.isScreenHp
import com.ixroto.live.fragment.PlayBackCloudTfListFragment
import com.ixroto.live.fragment.PlayBackListCloudTfPlayerFragment
import com.ixroto.live.fragment.PlayBackListFragment
import com.ixroto.live.fragment.PlayBackListPlayerBasePage
import com.ixroto.live.fragment.PlayBackListPlayerFragment
import com.ixroto.live.viewmode.LiveViewModel
import com.ixroto.live.viewmode.PlayBackListViewModel
import com.beltevik.philips.iot.live.R
import com.beltevik.philips.iot.live.databinding.LivePlayBackListFragmentBinding
import com.beltevik.philips.iot.live.databinding.LivePlaybackListActivityBinding
import com.beltevik.philips.iot.res.R as RES_R

class PlayBackListActivity : BaseActivity<LivePlaybackListActivityBinding>() {
    companion object {
        /**
         * The extra keys written here must match the ones read by the lazy properties below.
         */
        fun startPlayBackListActivity(activity: Activity, deviceInfo: DeviceInfo, nowChannel: Int, viewChannel: Int) {
            val intent = Intent(activity, PlayBackListActivity::class.java)
            intent.putExtra("deviceInfo", deviceInfo)
            intent.putExtra("nowChannel", nowChannel)
            intent.putExtra("viewChannel", viewChannel)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing, and then onDate configures neither view model.
     */
    private val deviceInfo by lazy {
        intent.getParcelableExtra<DeviceInfo>("deviceInfo")
    }
    /**
     * Falls back to 0 when the extra is absent, as does viewChannel.
     */
    private val nowChannel by lazy {
        intent.getIntExtra("nowChannel", 0)
    }
    private val viewChannel by lazy {
        intent.getIntExtra("viewChannel", 0)
    }

    /**
     * A missing device gives an empty id, which still goes through isCloudTfCard. Because the
     * value is lazy, the choice made on first use holds for the life of the activity.
     */
    private val playBackListPlayerFragment: PlayBackListPlayerBasePage<out ViewBinding> by lazy {
        val did = deviceInfo?.did ?: ""
        if (did.isCloudTfCard()) {
            PlayBackListCloudTfPlayerFragment()
        } else {
            PlayBackListPlayerFragment()
        }
    }

    /**
     * Uses the same device-id test as the player page, so list and player always come from the
     * same family.
     */
    private val playbackListFragment: BaseFragment<LivePlayBackListFragmentBinding> by lazy {
        val did = deviceInfo?.did ?: ""
        if (did.isCloudTfCard()) {
            PlayBackCloudTfListFragment()
        } else {
            PlayBackListFragment()
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[PlayBackListViewModel::class.java]
    }
    private val liveViewModel by lazy {
        ViewModelProvider(this)[LiveViewModel::class.java]
    }

    override fun getViewBind(): LivePlaybackListActivityBinding {
        return LivePlaybackListActivityBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when deviceInfo is null. Otherwise both view models receive the same device,
     * and the channel values go only to the playback view model.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        deviceInfo?.apply {
            liveViewModel.deviceInfo = this
            viewModel.openDev(this)
            viewModel.nowChannel = nowChannel
            viewModel.setViewChannel(viewChannel)
        }
    }

    override fun onViewBing() {
        showPlayBackListFragment()
    }

    /**
     * Stops any running playback in the player page before the list replaces it in the shared
     * container.
     */
    fun showPlayBackListFragment() {
        setTitleStr(getString(RES_R.string.file_manager))
        playBackListPlayerFragment.stopPlayBack()
        showFragment(playbackListFragment, R.id.fl_fragment_container)
    }

    /**
     * Clears params and sets lastTime to -1 before playback starts, so the player begins from a
     * fresh state and not from the previous file.
     */
    fun showPlayBackListPlayerFragment() {
        setTitleStr(getString(RES_R.string.video))
        viewModel.params = 0
        playBackListPlayerFragment.lastTime = -1
        playBackListPlayerFragment.startPlayBack()
        showFragment(playBackListPlayerFragment, R.id.fl_fragment_container)
    }

    override fun backBtnListen(): View.OnClickListener {
        return View.OnClickListener {
            back()
        }
    }

    override fun onPhoneBackPressed() {
        back()
    }

    /**
     * Any visible fragment other than the two list types is treated as the player page.
     */
    private fun back() {
        if (getCurrentVisibleFragment() is PlayBackListFragment ||
            getCurrentVisibleFragment() is PlayBackCloudTfListFragment
        ) {
            finish()
        } else {
            // In landscape, back calls isScreenHp and stays on the player instead of returning to
            // the list.
            if (this.isLandscape()) {
                this.isScreenHp()
            } else {
                showPlayBackListFragment()
            }
        }
    }

    /**
     * Landscape hides the title bar and goes full screen; portrait restores both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏， 在此处添加额外的处理代码
            binding.title.root.visibility = View.GONE
            setFullScreen(true)
        } else {
            //当前为竖屏， 在此处添加额外的处理代码
            binding.title.root.visibility = View.VISIBLE
            setFullScreen(false)
        }
    }
}
