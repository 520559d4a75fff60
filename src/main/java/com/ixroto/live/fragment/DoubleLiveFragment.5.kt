package com.ixroto.live.fragment

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.extra.runOnUI
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.view.popup.PopupMenu
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.cmd.CMD

/**
 * Every view update writes both the plain and the Hp-prefixed copy of a control so the two stay in
 * sync.
 */
class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {

    private fun initLteView(){
        if (DeviceUtil.isLTE(getViewMode().deviceInfo.devType)){
            binding.tvLte.visibility = View.VISIBLE
            binding.tvHpLte.visibility = View.VISIBLE
            getViewMode().getSimStateLiveData().observe(this){
                // A negative result releases and disconnects before the dialog opens, and the
                // activity finishes only after it is confirmed. The early return skips the icon
                // update and caching.
                if (it.result < 0){
                    getViewMode().release()
                    getViewMode().disConnect()
                    showConfirmDialog(getString(R.string.sim_not_mate_device)){
                        requireActivity().finish()
                    }
                    return@observe
                }

                // A level of 0, or any value outside 1..100, shows the empty signal icon. For
                // example, 60 falls in 51..75 and shows the third icon.
                val levelDrawable = when(it.signalLevel){
                    in 1..25 -> requireContext().getDrawable(R.mipmap.ic_single_1_fff)
                    in 26..50 -> requireContext().getDrawable(R.mipmap.ic_single_2_fff)
                    in 51..75 -> requireContext().getDrawable(R.mipmap.ic_single_3_fff)
                    in 76..100 -> requireContext().getDrawable(R.mipmap.ic_single_4_fff)
                    else -> requireContext().getDrawable(R.mipmap.ic_single_0_fff)
                }

                // Operator codes other than these three leave the label text unchanged, but the
                // code is still cached below.
                when(it.simOperator){
                    46000 ->{
                        binding.tvLte.setText(R.string.cmcc)
                        binding.tvHpLte.setText(R.string.cmcc)
                    }
                    46001 ->{
                        binding.tvLte.setText(R.string.unicom)
                        binding.tvHpLte.setText(R.string.unicom)
                    }
                    46011 ->{
                        binding.tvLte.setText(R.string.telecom)
                        binding.tvHpLte.setText(R.string.telecom)
                    }
                }
                // setCompoundDrawables draws using the drawable's own bounds, so without setBounds
                // the icon would not appear. The safe call covers a null drawable.
                levelDrawable?.setBounds(0, 0, levelDrawable.minimumWidth, levelDrawable.minimumHeight)
                binding.tvLte.setCompoundDrawables(levelDrawable, null, null, null)
                binding.tvHpLte.setCompoundDrawables(levelDrawable, null, null, null)
                // 缓存信号强度
                val did = getViewMode().deviceInfo.did
                DeviceInfoSp.setLteType(did, it.simOperator)
                DeviceInfoSp.setLteSingle(did, it.signalLevel)
            }
        }else{
            binding.tvLte.visibility = View.GONE
        }
    }

    private fun initBatteryView(){
        if(DeviceUtil.isWithBattery(getViewMode().deviceInfo.devType)){
            binding.ivBattery.visibility = View.VISIBLE
            binding.ivHpBattery.visibility = View.VISIBLE
            getViewMode().getBatteryInfoLiveData().observe(this){
                // Levels 0..75 map to icons 1..3 in steps of 25. Anything else, including values
                // above 100 or below 0, gets the fourth icon.
                when(it.level){
                    in 0..25 -> {
                        // Only usbCharging == 1 selects the charging icon. Any other value shows
                        // the plain one.
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_1_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_1)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_1)
                        }
                    }

                    in 26..50 -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_2_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_2)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_2)
                        }
                    }

                    in 51..75 -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_3_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_3)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_3)
                        }
                    }

                    else -> {
                        if(it.usbCharging == 1){
                            binding.ivBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                            binding.ivHpBattery.setImageResource(R.mipmap.ic_battery_4_usb)
                        }else{
                            binding.ivBattery.setImageResource( R.mipmap.ic_battery_4)
                            binding.ivHpBattery.setImageResource( R.mipmap.ic_battery_4)
                        }
                    }
                }
                // The raw level is cached, not the icon bucket.
                val did = getViewMode().deviceInfo.did
                DeviceInfoSp.setBatteryVolume(did, it.level)
            }

        }
    }

    private fun initPtz(){
        hpPtz()
        spPtz()
    }


    private fun initVideoQualityView(){
        val clickListener = View.OnClickListener {
            showVideoQualityPopup(it)
        }
        binding.tvVideoQuality.setOnClickListener(clickListener)
        binding.tvHpVideoQuality.setOnClickListener(clickListener)
    }

    private fun showVideoQualityPopup(showView: View){
        val newData = arrayListOf<PopupMenu.Menu>()
        // Item order must match onItem: position 0 is SD (STREAM_MIDDLE) and any other position is
        // HD (STREAM_HIGH). The checked item reflects the current resolution.
        newData.add(PopupMenu.Menu(getString(R.string.sd), getViewMode().streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE))
        newData.add(PopupMenu.Menu(getString(R.string.hd), getViewMode().streamResolution == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH))
        val popupMenu = PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener{
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                if (position == 0) {
                    getViewMode().streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE
                } else {
                    getViewMode().streamResolution = CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH
                }
                binding.tvVideoQuality.text = menu.text
                binding.tvHpVideoQuality.text = menu.text
                popupMenu.dismiss()
                // streamResolution is set before startLive is called. This happens even when the
                // item chosen is already the current one.
                getViewMode().startLive()
            }
        })
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener{
            override fun onDismiss() {
                // This runs on any dismissal, chosen item or not, so the labels always return to
                // unselected.
                expendQvIcon(false)
            }
        })
        popupMenu.setMenuData(newData)
        popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
            .setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).showPopupWindow(showView)
        // The labels are marked selected only after the popup is shown.
        expendQvIcon(true)
    }

    // Marks the quality labels as expanded while the popup is shown
    private fun expendQvIcon(expend: Boolean){
        runOnUI {
            binding.tvVideoQuality.isSelected = expend
            binding.tvHpVideoQuality.isSelected = expend
        }
    }

    private fun showLightModePopup() {
        val newData = arrayListOf<PopupMenu.Menu>()
        // A lightModeType outside 1..3 leaves no item checked.
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_red), getViewMode().lightModeType == 1))
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_all_color), getViewMode().lightModeType == 2))
        newData.add(PopupMenu.Menu(getString(R.string.light_mode_ai), getViewMode().lightModeType == 3))

        val popupMenu =  PopupMenu(requireContext())
        popupMenu.setOnItemListener(object : PopupMenu.OnItemListener{
            override fun onItem(position: Int, menu: PopupMenu.Menu) {
                // Menu positions 0..2 map to light mode types 1..3
                getViewMode().lightModeType = position + 1
                popupMenu.dismiss()
            }
        })
        popupMenu.setMenuData(newData)
        popupMenu.setBlurBackgroundEnable(false).setBackground(0)
        // In landscape the popup opens above ivHpLightMode, shifted up 5dp. Otherwise it opens
        // below ivLightMode, shifted down 5dp.
        if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), -5f))
            popupMenu.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivHpLightMode)
        } else {
            popupMenu.setOffsetY(Screen.dip2px(requireContext(), 5f))
            popupMenu.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .showPopupWindow(binding.ivLightMode)
        }
    }

}
