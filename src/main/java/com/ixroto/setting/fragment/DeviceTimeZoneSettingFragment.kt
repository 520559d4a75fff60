/*
 * Shows and changes the device's time zone. Each read result is mapped back to a row of
 * TIME_ZOOM_DATA and its name, and the list under the zone row opens and closes on tap. Picking a
 * row sends the whole hours, the current time in that zone and the leftover milliseconds. The zone
 * is read again whenever the page is shown again and after each successful change.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.setting.adapter.DeviceTimeZoneAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceTimeZoneSettingFragmentBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone

/**
 * 设备时区设置：读取设备时区(1138)，选择列表中的时区后下发(1140)
 */
class DeviceTimeZoneSettingFragment : BaseFragment<SettingDeviceTimeZoneSettingFragmentBinding>() {

    companion object {
        /**
         * Offset from GMT in minutes of each row of the res arrays time_zone / time_zone_en, in
         * the same order.
         */
        val TIME_ZOOM_DATA = intArrayOf(
            -720, -660, -600, -570, -540, -480, -420, -360, -300, -240, -210, -180, -120, -60,
            0, 60, 120, 180, 210, 240, 270, 300, 330, 345, 360, 390, 420, 480, 525, 540, 570,
            600, 630, 660, 720, 765, 780, 840
        )
    }

    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    private val adapter by lazy { DeviceTimeZoneAdapter(requireContext()) }

    /**
     * Names come from time_zone for zh and tc and from time_zone_en otherwise; both arrays must
     * keep the order of TIME_ZOOM_DATA.
     */
    private val zoneNames: Array<String> by lazy {
        resources.getStringArray(
            if (LanguageUtil.nowLanguage == "zh" || LanguageUtil.nowLanguage == "tc") R.array.time_zone
            else R.array.time_zone_en
        )
    }

    override fun getViewBind() = SettingDeviceTimeZoneSettingFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.getTimeZoneLiveData.observe(this) { resp ->
            hindLoading()
            // The device keeps whole hours in gmtDiff and the rest of the offset in milliseconds,
            // as the app sends them.
            var index = TIME_ZOOM_DATA.indexOfFirst {
                // Example: 330 min gives gmtDiff 5 and 330 × 60000 mod 3600000 = 1800000. −570
                // gives −9 and 1800000, since Int division truncates and mod stays non-negative,
                // which matches what setTimeZone sends.
                it / 60 == resp.gmtDiff && (it * 60000).mod(3600000) == resp.isSupportTimeZone
            }
            // If no row also matches the remainder, the first whole-hour row for gmtDiff is used;
            // if there is none, index −1 leaves the name empty.
            if (index < 0) index = TIME_ZOOM_DATA.indexOfFirst { it == resp.gmtDiff * 60 }
            showTimeZone(index)
            SetTimeStrAction(resp.timeZoneString, this)()
        }
        viewMode.setTimeZoneLiveData.observe(this) { result ->
            hindLoading()
            if (result == 0) {
                showSuccessMsg(getString(R.string.setting_success))
                // Reading again makes the shown zone the one the device reports, not the row just
                // tapped.
                viewMode.getDeviceTimeZone()
            } else {
                showErrorMsg(getString(R.string.setting_fail))
            }
        }
    }

    override fun onViewBing() {
        binding.rvTimeZoneList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTimeZoneList.adapter = adapter
        binding.rlTimeZone.setOnClickListener {
            val show = binding.rvTimeZoneList.visibility != View.VISIBLE
            binding.rvTimeZoneList.visibility = if (show) View.VISIBLE else View.GONE
            binding.ivExpand.rotation = if (show) 180f else 0f
        }
        adapter.setOnClickItem(object : DeviceTimeZoneAdapter.OnItemClickListener {
            override fun onItemClick(selectIndex: Int) {
                setTimeZone(selectIndex)
            }
        })
        getTimeZone()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the page is shown again after being hidden, the zone is read again with the
        // loading shown.
        if (!hidden) getTimeZone()
    }

    private fun getTimeZone() {
        showLoading()
        viewMode.getDeviceTimeZone()
    }

    private fun showTimeZone(index: Int) {
        adapter.setSelectIndex(index)
        binding.tvTimeZone.text = zoneNames.getOrNull(index) ?: ""
    }

    /** Sends the chosen zone with the time there now as "yyyy-MM-dd;HH:mm:ss". */
    private fun setTimeZone(index: Int) {
        val minutes = TIME_ZOOM_DATA[index]
        val offset = minutes * 60000
        val format = SimpleDateFormat("yyyy-MM-dd;HH:mm:ss", Locale.ENGLISH)
        // A SimpleTimeZone with a fixed offset and no daylight rules makes the formatter print the
        // wall time at that offset, e.g. 19800000 ms for 330 min.
        format.timeZone = SimpleTimeZone(offset, "GMT")
        showLoading()
        viewMode.sendDeviceTimeZone(minutes / 60, format.format(Date()), offset.mod(3600000), 0)
    }
}
