/*
 * Shows the user's camera devices as cards in a RecyclerView, or a single placeholder row when the
 * list is empty. Devices live in an ordered list plus a did-keyed index, and the add, insert,
 * update and delete methods keep both in step before notifying the view. Binding runs a fixed
 * chain of helpers that read connection, password, SIM and cached-preview state from
 * DeviceTempCache and DeviceInfoSp, then show or hide the overlays and footer buttons. Clicks go
 * out through OnItemClickListener as the bound DeviceInfo plus the clicked view's id. The lateinit
 * context is captured in onCreateViewHolder, so binding can only run after a holder has been
 * created.
 */
package com.ixroto.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixroto.base.constant.Constant
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.safeToInt
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.main.viewmode.DeviceViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.main.R
import com.beltevik.philips.iot.main.databinding.MainDeviceItemBinding
import com.beltevik.philips.iot.main.databinding.MainDeviceListEmptyBinding
import com.beltevik.philips.iot.res.R as RES_R
import ppcs.sdk.interfaces.DeviceConnectCallBack

/**
 * Holds two kinds of rows: device cards, and one placeholder row whose layout depends on listType.
 */
class DeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on every onCreateViewHolder call and read by the bind helpers for strings, drawables and
     * dp conversion.
     */
    private lateinit var context: Context
    /**
     * The rows shown, in display order; new devices are inserted at position 0.
     */
    private val deviceInfoList by lazy { arrayListOf<DeviceInfo>() }
    /**
     * Index from did to the DeviceInfo object stored in deviceInfoList, used to find a row's
     * position and to update it in place.
     */
    private val hashMap by lazy { hashMapOf<String, DeviceInfo>() }
    /**
     * Optional; every click and list-state callback is skipped while it is null.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * When true, the placeholder view is made gone as it is created; set through topReset().
     */
    var topReset = false
    /**
     * Picks which placeholder is used when the list is empty: MY_LIST_TYPE gives the add-device
     * row, anything else gives the no-shared-device row.
     */
    var listType = MY_LIST_TYPE

    /**
     * View types are returned by getItemViewType; list types are the values for listType.
     */
    companion object {
        const val DEVICE_VIEW_TYPE = 0
        const val ADD_DEVICE_VIEW_TYPE = 1
        const val SHARE_NO_DEVICE_VIEW_TYPE = 2
        const val MY_LIST_TYPE = 0
        const val SHARE_LIST_TYPE = 1
    }

    /**
     * Every position gets the same type, because an empty list has exactly one placeholder row and
     * a non-empty list has only device rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (deviceInfoList.size > 0) {
            DEVICE_VIEW_TYPE
        } else {
            if (listType == MY_LIST_TYPE) {
                ADD_DEVICE_VIEW_TYPE
            } else {
                SHARE_NO_DEVICE_VIEW_TYPE
            }
        }
    }

    /**
     * Reports each created view type to the listener first, so the host can tell whether the list
     * is showing devices or a placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        onItemClickListener?.onListState(viewType)
        if (viewType == DEVICE_VIEW_TYPE) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.main_device_item, parent, false)
            // Captured here because the bind helpers need a Context and RecyclerView always
            // creates a holder before binding it.
            context = parent.context
            return DeviceViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.main_device_list_empty, parent, false)
            context = parent.context
            // Only the placeholder row reads topReset, so a topReset(true) call hides the empty
            // state instead of flashing it.
            if (topReset) {
                view.isGone = true
            } else {
                view.isVisible = true
            }
            return EmptyDeviceViewHolder(view)
        }
    }

    /**
     * Returns 1 for an empty list to make room for the placeholder row, so the count is never 0.
     */
    override fun getItemCount(): Int =
        if (deviceInfoList.size == 0) 1 else deviceInfoList.size

    /**
     * Counts devices whose stored connectStatue is online or success; that field is written by
     * dealOffline during binding and by updateConnectState, so rows that have not been bound may
     * still hold an older value.
     */
    fun getRealItemCount(): Int {
        val findAll = deviceInfoList.filter {
            it.connectStatue == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value
                    || it.connectStatue == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
        }
        return findAll.size
    }

    /**
     * Adds only dids not yet indexed, so for a duplicate did the first object stays in the index,
     * and entries are never removed here.
     */
    private fun buildIndex() {
        deviceInfoList.forEach {
            if (!hashMap.containsKey(it.did)) {
                hashMap[it.did] = it
            }
        }
    }

    /**
     * Device rows are bound through a chain of helpers whose order matters, because later helpers
     * overwrite visibility set by earlier ones.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviceViewHolder) {
            val info = deviceInfoList[position]
            holder.binding.apply {
                //连接状态
                val connectStatus = DeviceTempCache.getConnectStatus(info.did)
                // Treats both CONNECT_SUCCESS and CONNECT_ONLINE as online, unlike dealOffline,
                // which accepts only one of them depending on the device type.
                val online = (connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
                        || connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value)
                //设备名称
                tvDeviceName.text = info.devName
                // The selected state lets the layout style the name differently when the device is
                // online.
                tvDeviceName.isSelected = online
                vDeviceName.isSelected = online

                //置顶
                ivTop.setImageResource(if (info.topTime > 0) RES_R.mipmap.ic_dev_top else RES_R.mipmap.ic_dev_no_top)
                // The pin icon shows a pinned image when topTime is above 0; its click sends the
                // pin view's id.
                ivTop.setOnClickListener {
                    onItemClickListener?.onMenuClick(info, it.id)
                }

                // dealSimNotMate and dealDevicePasswordError run after dealOffline and
                // dealNetWorkTypeAndBattery, so their overlays win by hiding the offline overlay
                // and the play icon; dealMenuClick may hide the cloud layout that dealCloudStorage
                // just showed.
                dealPicture(info, holder)
                dealShare(info, holder)
                dealCloudStorage(info, holder)
                dealOffline(info, holder)
                dealNetWorkTypeAndBattery(info, holder)
                dealMenuClick(info, holder)
                dealSimNotMate(info, holder)
                dealDevicePasswordError(info, holder)

                //UI Setting
                dealUISetting(info, holder)
            }

        } else if (holder is EmptyDeviceViewHolder) {
            holder.binding.apply {
                // The placeholder's add button sends an empty DeviceInfo, because this row has no
                // device.
                tvAddDevice.setOnClickListener {
                    onItemClickListener?.onMenuClick(DeviceInfo(), it.id)
                }
            }
        }
    }

    /**
     * Must run last because it reads the visibility that the earlier helpers left on the four
     * footer button layouts.
     */
    private fun dealUISetting(deviceInfo: DeviceInfo, holder: DeviceViewHolder) {
        holder.binding.apply {
            var needHide = true
            val flCloudStorageLayout = holder.binding.flCloudStorageLayout
            val flLteLayout = holder.binding.flLteLayout
            val flPlaybackLayout = holder.binding.flPlaybackLayout
            val flSharedLayout = holder.binding.flSharedLayout
            // The bottom menu is kept only if at least one of cloud storage, LTE, playback or
            // share is visible.
            if (flCloudStorageLayout.isVisible
                || flLteLayout.isVisible
                || flPlaybackLayout.isVisible
                || flSharedLayout.isVisible
            ) {
                needHide = false
            }
            // A device with id -1 never gets a bottom menu, and its pin and footer buttons are all
            // hidden.
            if (deviceInfo.id == -1L) {
                needHide = true
                holder.binding.ivTop.isGone = true
                holder.binding.flCloudStorageLayout.isGone = true
                holder.binding.flLteLayout.isGone = true
                holder.binding.flPlaybackLayout.isGone = true
                holder.binding.flSharedLayout.isGone = true
            }
            llBottomMenuLayout.isVisible = !needHide
            // Example: with no footer buttons the preview gets 12dp corners; with any footer
            // button visible it gets 0dp, so it meets the menu bar below it.
            ibglDeviceLastScreen.setCornerRadius(
                Screen.dip2px(
                    context,
                    if (needHide) 12f else 0f
                ).toFloat()
            )
        }
    }

    /**
     * A shared device shows who shared it and has no share button of its own; an owned device
     * shows the share button instead.
     */
    private fun dealShare(deviceInfo: DeviceInfo, holder: DeviceViewHolder) {
        if (deviceInfo.isSharedDev) {
            holder.binding.tvFromAccount.isVisible = true
            holder.binding.flSharedLayout.isGone = true
            // The sharer account is followed directly by the localized suffix string, with no
            // separator added here.
            holder.binding.tvFromAccount.text =
                "${deviceInfo.fromAccount}${context.getString(RES_R.string.shared_from_where)}"
        } else {
            holder.binding.tvFromAccount.isGone = true
            holder.binding.flSharedLayout.isVisible = true
        }
    }

    /**
     * Whole-card and settings clicks are wired for every device; all other buttons are wired only
     * when id is not -1.
     */
    private fun dealMenuClick(deviceInfo: DeviceInfo, holder: DeviceViewHolder) {
        holder.binding.apply {
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(deviceInfo)
            }
            ivSetting.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

            // Stops early for the id -1 device, so the playback, LTE, share and cloud listeners
            // and the visibility rules below are not applied to it.
            if (deviceInfo.id == -1L) {
                tvOfflineBtn.setOnClickListener(null)
                return
            }
            ivPlayback.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

            ivLte.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

            ivShared.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

            ivCloudStorage.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

            when {
                // When isOpenHook() is true playback is hidden, and the cloud layout keeps
                // whatever dealCloudStorage set.
                isOpenHook() -> flPlaybackLayout.isGone = true
                // A shared device whose sharedAuth parses to 1 loses both the playback and the
                // cloud storage buttons.
                deviceInfo.isSharedDev && deviceInfo.sharedAuth.safeToInt() == 1 -> {
                    //分享设备
                    flPlaybackLayout.isGone = true
                    flCloudStorageLayout.isGone = true
                }

                else -> {
                    // Otherwise playback is shown and the cloud layout is passed to hide() with
                    // the negation of DeviceUtil.isCsto.
                    flPlaybackLayout.isVisible = true
                    flCloudStorageLayout.hide(!DeviceUtil.isCsto(deviceInfo))
                }
            }

            tvOfflineBtn.setOnClickListener {
                onItemClickListener?.onMenuClick(
                    deviceInfo, it.id
                )
            }

        }

    }

    /**
     * Chooses the cloud storage icon and status badge from the device's cloud plan fields.
     */
    private fun dealCloudStorage(
        deviceInfo: DeviceInfo,
        holder: DeviceViewHolder
    ) {
        LogUtils.e("deviceInfo.iS4g:" + deviceInfo.iS4g)
        // The id -1 device is skipped, so its cloud layout keeps the gone state set in
        // dealUISetting.
        if (deviceInfo.id == -1L) {
            return
        }
        // When isOpenHook() is true the cloud button is shown without any status badge.
        if (isOpenHook()) {
            holder.binding.flCloudStorageLayout.isVisible = true
            holder.binding.tvCloudStorageState.isGone = true
            return
        }
        // The badge is made gone first and only the state branches below restyle it through
        // stateStr, so a recycled view does not keep an old badge.
        if (DeviceUtil.isCsto(deviceInfo)) {
            holder.binding.flCloudStorageLayout.isVisible = true
            holder.binding.tvCloudStorageState.isGone = true
            // An auto-renewing plan always shows the normal icon without a badge, whatever
            // cstoSuitState holds.
            if (deviceInfo.isCstoSuitAutoFee) {
                holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_normal)
            } else {
                when (deviceInfo.cstoSuitState) {
                    "0" -> {
                        // State "0" shows the waiting-for-activation icon and badge in the default
                        // style.
                        holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_wait_activation)
                        holder.binding.tvCloudStorageState.stateStr(
                            context.getString(RES_R.string.will_activation)
                        )
                    }

                    "1" -> {
                        holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_normal)
                    }

                    "2" -> {
                        holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_will_expire)
                        holder.binding.tvCloudStorageState.stateStr(
                            context.getString(RES_R.string.will_expire)
                        )
                    }

                    "3" -> {
                        holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_be_expire)
                        holder.binding.tvCloudStorageState.stateStr(
                            context.getString(RES_R.string.be_expire),
                            1
                        )
                    }

                    else -> {
                        // Any state other than "0" to "3", including null, gets the same treatment
                        // as "0".
                        holder.binding.ivCloudStorage.setImageResource(RES_R.mipmap.ic_cloud_wait_activation)
                        holder.binding.tvCloudStorageState.stateStr(
                            context.getString(RES_R.string.will_activation)
                        )
                    }
                }
            }
        } else {
            // Devices for which DeviceUtil.isCsto returns false get no cloud button at all.
            LogUtils.e("deviceInfo.1iS4g:" + deviceInfo.iS4g + " " + deviceInfo.devName)
            holder.binding.flCloudStorageLayout.isVisible = false
        }
    }

    /**
     * Decides between the offline overlay and the play icon from the cached connection status.
     */
    private fun dealOffline(
        deviceInfo: DeviceInfo,
        holder: DeviceViewHolder
    ) {

        //连接状态
        val connectStatus = DeviceTempCache.getConnectStatus(deviceInfo.did)
        LogUtils.e("did:${deviceInfo.did}, connectStatus:${connectStatus}")
        // Writes the cached status back into the DeviceInfo so that getRealItemCount and
        // updateConnectState see the value this row was drawn with.
        deviceInfo.connectStatue = connectStatus

        // Low-power devices count as reachable only on CONNECT_ONLINE; other devices only on
        // CONNECT_SUCCESS.
        if (DeviceUtil.isLowPowerDevice(deviceInfo.devType)) {
            if (connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value) {
                holder.binding.flOfflineLayout.isGone = true
                holder.binding.ivPlayIcon.isVisible = true
            } else {
                holder.binding.flOfflineLayout.isVisible = true
                holder.binding.ivPlayIcon.isGone = true
            }
        } else {
            if (connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value) {
                holder.binding.flOfflineLayout.isGone = true
                holder.binding.ivPlayIcon.isVisible = true
            } else {
                holder.binding.ivPlayIcon.isGone = true
                // When the password is known to be wrong, the offline overlay stays hidden so the
                // password-error overlay from dealDevicePasswordError stands alone.
                holder.binding.flOfflineLayout.isVisible =
                    !(DeviceTempCache.getPasswordError(deviceInfo.did))
            }
        }
    }

    /**
     * Loads the cached snapshot for the main preview and, for multi-lens device types, for one or
     * two extra lens previews.
     */
    private fun dealPicture(
        deviceInfo: DeviceInfo,
        holder: DeviceViewHolder
    ) {

        val picture1 = DeviceInfoSp.getPicture1(deviceInfo.did)
        if (picture1.isNotEmpty()) {
            // Memory and disk caching are skipped so each bind reads the snapshot again, not a
            // copy Glide cached earlier.
            Glide.with(holder.binding.ivLiveBg).load(picture1).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.binding.ivLiveBg)
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so it
            // cannot replace the placeholder afterwards.
            Glide.with(holder.binding.ivLiveBg).clear(holder.binding.ivLiveBg)
            holder.binding.ivLiveBg.setImageResource(RES_R.mipmap.ic_live_bg)
        }

        // The extra lens previews get 4dp rounded corners; the main preview does not use these
        // options.
        val options = RequestOptions().transform(
            RoundedCorners(
                Screen.dip2px(
                    context,
                    4f
                )
            )
        )
        // Extra lens previews for double and three camera devices
        if (DeviceUtil.isDoubleCamera(deviceInfo.devType)
            || DeviceUtil.isFakeDouble(deviceInfo.devType)
        ) {
            // Double-lens types show one extra preview, from picture2.
            holder.binding.apply {
                ivFollowBg1.isVisible = true
                ivFollowBg2.isGone = true
                val picture2 = DeviceInfoSp.getPicture2(deviceInfo.did)
                if (picture2.isNotEmpty()) {
                    Glide.with(holder.binding.ivLiveBg).load(picture2).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(options)
                        .into(holder.binding.ivFollowBg1)
                } else {
                    holder.binding.ivFollowBg1.setImageResource(RES_R.mipmap.ic_live_bg)
                }
            }

        } else if (DeviceUtil.isFakeThreeDev(deviceInfo.devType)
            || DeviceUtil.isRealThree(deviceInfo.devType)
        ) {
            // Three-lens types show two extra previews, from picture2 and picture3.
            holder.binding.ivFollowBg1.isVisible = true
            holder.binding.ivFollowBg2.isVisible = true

            val picture2 = DeviceInfoSp.getPicture2(deviceInfo.did)
            if (picture2.isNotEmpty()) {
                Glide.with(holder.binding.ivFollowBg1).load(picture2).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(options)
                    .into(holder.binding.ivFollowBg1)
            } else {
                holder.binding.ivFollowBg1.setImageResource(RES_R.mipmap.ic_live_bg)
            }

            val picture3 = DeviceInfoSp.getPicture3(deviceInfo.did)
            if (picture3.isNotEmpty()) {
                Glide.with(holder.binding.ivFollowBg2).load(picture3).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(options)
                    .into(holder.binding.ivFollowBg2)
            } else {
                holder.binding.ivFollowBg2.setImageResource(RES_R.mipmap.ic_live_bg)
            }
        } else {
            // Single-lens devices hide both extra previews.
            holder.binding.ivFollowBg1.isGone = true
            holder.binding.ivFollowBg2.isGone = true
        }
    }

    /**
     * Styles a status badge: type 0 is the default orange on a light background, 1 is white on
     * grey (expired), and 2 is blue (buy).
     */
    private fun TextView.stateStr(str: String = "", type: Int = 0) {
        var textColor = RES_R.color.color_FD5908
        var bgId = RES_R.drawable.shape_ffefe3_100
        when (type) {
            1 -> {
                textColor = RES_R.color.color_ffffff
                bgId = RES_R.drawable.shape_c9d2d8_100
            }

            2 -> {
                textColor = RES_R.color.color_0072DB
                bgId = RES_R.drawable.shape_e2eeff_100
            }

            else -> {}
        }
        // The color and drawable are resolved through the view's own resources.
        setTextColor(resources.getColor(textColor))
        background = resources.getDrawable(bgId)
        text = str
        // Ends by passing type == -1 to hide, so no caller in this adapter asks for -1.
        hide(type == -1)
    }

    /**
     * Fills in the network type, SIM status, carrier, signal and battery indicators.
     */
    private fun dealNetWorkTypeAndBattery(info: DeviceInfo, holder: DeviceViewHolder) {

        holder.binding.apply {
            // The id -1 device shows the Wi-Fi icon and none of the LTE or battery indicators.
            if (info.id == -1L) {
                tvLteState.isGone = true
                ivWifi.isVisible = true
                tvLteOperator.isGone = true
                ivBattery.isGone = true
                flLteCeaseLayout.isGone = true
                tvLteShopTip.isGone = true
                return
            }
            // When isOpenHook() is true, the LTE button is shown with no state badge, carrier or
            // Wi-Fi icon, and the battery indicator is not changed.
            if (isOpenHook()) {
                flLteLayout.isVisible = true
                tvLteState.isGone = true
                ivWifi.isGone = true
                tvLteOperator.isGone = true
                return
            }
            // Clears any text left from a recycled row before simState decides whether a badge is
            // shown.
            tvLteState.text = ""
            // For 4G devices every SIM overlay and tip is reset to gone first, so only the branch
            // matching simState shows anything; states other than "1", "2", "3" and "6" leave them
            // all hidden.
            if (info.iS4g) {
                flLteLayout.isVisible = true
                ivWifi.isGone = true
                flLteCeaseLayout.isGone = true
                tvLteShopTip.isGone = true
                tvLteState.isGone = true
                //Sim卡状态
                when (info.simState) {
                    "1" -> tvLteState.stateStr(context.getString(RES_R.string.buy), 2)

                    "2" -> {
                        // State "2" shows a tip saying data will run out; tapping it sends the tip
                        // view's id.
                        tvLteShopTip.isGone = false
                        tvLteShopTip.setText(RES_R.string.lte_will_run_out)
                        tvLteShopTip.setBackgroundResource(RES_R.drawable.shape_6015191e_100)
                        tvLteShopTip.setOnClickListener {
                            onItemClickListener?.onMenuClick(
                                info, tvLteShopTip.id
                            )
                        }
                        tvLteState.stateStr(
                            context.getString(
                                RES_R.string.will_activation
                            )
                        )
                    }

                    "3" -> {
                        // State "3" replaces the offline overlay with the service-ceased layout,
                        // whose buy button sends its own id.
                        flOfflineLayout.isGone = true
                        flLteCeaseLayout.isGone = false
                        btnLteShop.setOnClickListener {
                            onItemClickListener?.onMenuClick(
                                info, btnLteShop.id
                            )
                        }
                        tvLteShopTip.isGone = true
                        tvLteState.stateStr(context.getString(RES_R.string.be_expire), 1)
                    }

                    "6" -> {
                        // State "6" uses the same tip and click as "2", but with the expiring-soon
                        // text.
                        tvLteShopTip.isGone = false
                        tvLteShopTip.setText(RES_R.string.lte_expiring_soon)
                        tvLteShopTip.setBackgroundResource(RES_R.drawable.shape_6015191e_100)
                        tvLteShopTip.setOnClickListener {
                            onItemClickListener?.onMenuClick(
                                info, tvLteShopTip.id
                            )
                        }
                        tvLteState.stateStr(
                            context.getString(
                                RES_R.string.will_activation
                            )
                        )
                    }
                }
            } else {
                // Non-4G devices show the Wi-Fi icon and none of the LTE views.
                flLteLayout.isGone = true
                ivWifi.isVisible = true
                tvLteShopTip.isGone = true
                flLteCeaseLayout.isGone = true
            }
            if (info.iS4g) {
                tvLteOperator.isVisible = true
                // Maps the stored carrier code to a localized name; unknown codes show the literal
                // "UnKnow".
                val lteTypeStr = when (DeviceInfoSp.getLteType(info.did)) {
                    Constant.CHAIN_CMCC -> {
                        context.getString(RES_R.string.cmcc)
                    }

                    Constant.CHAIN_UNICOM -> {
                        context.getString(RES_R.string.unicom)
                    }

                    Constant.CHAIN_TELECOM -> {
                        context.getString(RES_R.string.telecom)
                    }

                    else -> {
                        "UnKnow"
                    }
                }
                tvLteOperator.text = lteTypeStr

                // Example: a signal of 60 falls in 51..75 and shows the three-bar icon; 0,
                // negative or above 100 shows the empty icon and hides the carrier label.
                val signal = DeviceInfoSp.getLteSingle(info.did)
                //信号强度
                val drawable = when (signal) {
                    in 1..25 -> {
                        context.getDrawable(RES_R.mipmap.ic_single_1)
                    }

                    in 26..50 -> {
                        context.getDrawable(RES_R.mipmap.ic_single_2)
                    }

                    in 51..75 -> {
                        context.getDrawable(RES_R.mipmap.ic_single_3)
                    }

                    in 76..100 -> {
                        context.getDrawable(RES_R.mipmap.ic_single_4)
                    }

                    else -> {
                        val drawable = context.getDrawable(RES_R.mipmap.ic_single_0)
                        tvLteOperator.isGone = true
                        drawable
                    }
                }
                // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to
                // its minimum size first.
                if (drawable != null) {
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )
                }
                tvLteOperator.setCompoundDrawables(drawable, null, null, null)
            } else {
                tvLteOperator.isGone = true
            }
            //Battery
            if (DeviceUtil.isWithBattery(info.devType)) {
                ivBattery.isVisible = true
                // Same bands as the signal: for example 20 gives one bar, while 0 or any value
                // above 100 hides the battery icon.
                when (DeviceInfoSp.getBatteryVolume(info.did)) {
                    in 1..25 -> {
                        ivBattery.setImageResource(RES_R.mipmap.ic_battery_1)
                    }

                    in 26..50 -> {
                        ivBattery.setImageResource(RES_R.mipmap.ic_battery_2)
                    }

                    in 51..75 -> {
                        ivBattery.setImageResource(RES_R.mipmap.ic_battery_3)
                    }

                    in 76..100 -> {
                        ivBattery.setImageResource(RES_R.mipmap.ic_battery_4)
                    }

                    else -> {
                        ivBattery.setImageResource(RES_R.mipmap.ic_battery_0)
                        ivBattery.isGone = true
                    }
                }
            } else {
                ivBattery.isGone = true
            }
        }
    }

    /**
     * For 4G devices a negative cached SIM value shows the SIM mismatch overlay in place of the
     * play icon and offline overlay.
     */
    private fun dealSimNotMate(info: DeviceInfo, holder: DeviceViewHolder) {
        if (info.iS4g) {
            if (DeviceTempCache.getSimCirClip(info.did) < 0) {
                holder.binding.flSimNotMateLayout.isVisible = true
                holder.binding.ivPlayIcon.isGone = true
                holder.binding.flOfflineLayout.isGone = true
            } else {
                holder.binding.flSimNotMateLayout.isGone = true
            }
        } else {
            holder.binding.flSimNotMateLayout.isGone = true
        }
    }

    /**
     * A cached password error shows its overlay and hides the play icon and offline overlay,
     * overriding dealOffline.
     */
    private fun dealDevicePasswordError(info: DeviceInfo, holder: DeviceViewHolder) {

        if (DeviceTempCache.getPasswordError(info.did)) {
            holder.binding.flPassErrorLayout.isVisible = true
            holder.binding.ivPlayIcon.isGone = true
            holder.binding.flOfflineLayout.isGone = true
        } else {
            holder.binding.flPassErrorLayout.isGone = true
        }

    }

    /**
     * Appends without checking for duplicates; for a repeated did the index keeps the first
     * object.
     */
    fun addDevices(deviceList: List<DeviceInfo>) {
        deviceInfoList.addAll(deviceList)
        buildIndex()
        notifyDataSetChanged()
    }

    /**
     * Applies a live connection change to the stored DeviceInfo and redraws only that row.
     */
    fun updateConnectState(deviceState: DeviceViewMode.DeviceState) {
        val did = deviceState.did
        // Dids that were never indexed are ignored.
        if (hashMap.containsKey(did)) {
            val device = hashMap[did]
            // indexOf compares with equals, so it finds the row holding an object equal to the
            // indexed one.
            val index = deviceInfoList.indexOf(device)
            if (device != null) {
                //在线
                val online =
                    (device.connectStatue == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS.value
                            || device.connectStatue == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE.value)
                if (index >= 0) {
                    // Redraws when the new status is success or online, or when an online device
                    // changes status; example: an offline device that reports another offline
                    // status is not redrawn.
                    if ((online && device.connectStatue != deviceState.connectStatus.value)
                        || deviceState.connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS
                        || deviceState.connectStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE
                    ) {
                        device.connectStatue = deviceState.connectStatus.value
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Redraws the row for a did, for example after its cached preview or status has changed.
     */
    fun updateDevices(did: String) {
        if (hashMap.containsKey(did)) {
            val indexOf = deviceInfoList.indexOf(hashMap[did])
            notifyItemChanged(indexOf)
        }
    }

    /**
     * Known dids are updated in place so the same object stays in both the list and the index;
     * unknown dids are inserted at the top.
     */
    fun updateDevices(deviceList: List<DeviceInfo>) {
        deviceList.forEach {
            LogUtils.e("update:" + it.devName)
            if (hashMap.containsKey(it.did)) {
                LogUtils.e("update1:" + it.devName)
                val device = hashMap[it.did]
                val index = deviceInfoList.indexOf(device)
                LogUtils.e("object code:" + device.hashCode())
                deviceInfoList.forEach { info ->
                    LogUtils.e("object code:" + info.hashCode())
                }
                if (device != null) {
                    // Only the password, name, battery, signal and pin time are copied; other
                    // fields of the stored object stay as they were.
                    device.pwd = it.pwd
                    device.devName = it.devName
                    device.battery = it.battery
                    device.single = it.single
                    device.topTime = it.topTime
                } else {
                    LogUtils.e("device is null")
                }
                LogUtils.e("update2:" + it.devName)
                LogUtils.e("index:" + index)
                notifyItemChanged(index)
            } else {
                LogUtils.e("insertDevices 1:" + it.devName)
                insertDevices(listOf(it))
            }
        }
    }

    /**
     * Removes each known device from both the list and the index, with a full refresh after each
     * removal.
     */
    fun deleteDevices(deviceList: List<DeviceInfo>) {
        deviceList.forEach {
            LogUtils.e("delete:" + it.devName)
            if (hashMap.containsKey(it.did)) {
                LogUtils.e("delete1:" + it.devName)
                val indexOf = deviceInfoList.indexOf(hashMap[it.did])
                // The list removal uses the indexed object, so it removes the first element equal
                // to it.
                deviceInfoList.remove(hashMap[it.did])
                LogUtils.e("delete2:" + it.devName)
                LogUtils.e("delete:" + indexOf)
                hashMap.remove(it.did)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 在列表顶部插入设备
     */
    fun insertDevices(deviceList: List<DeviceInfo>) {
        // An empty list is redrawn in full, because the placeholder row counted by getItemCount is
        // replaced by real rows.
        if (deviceInfoList.size == 0) {
            deviceInfoList.addAll(0, deviceList)
            buildIndex()
            notifyDataSetChanged()
        } else {
            //防止重复插入
            val resultList = deviceList.filter { !deviceInfoList.contains(it) }
            // New devices go to the top in their given order, and each is announced at the
            // position indexOf finds for it.
            deviceInfoList.addAll(0, resultList)
            buildIndex()
            for (device in resultList) {
                notifyItemInserted(deviceInfoList.indexOf(device))
            }

        }
    }

    /**
     * Empties both the list and the index so that the placeholder row is shown.
     */
    private fun clear() {
        deviceInfoList.clear()
        hashMap.clear()
        notifyDataSetChanged()
    }

    /**
     * The flag is stored before clear() so that the placeholder created by the following refresh
     * reads the new value.
     */
    fun topReset(top: Boolean = false) {
        this.topReset = top
        clear()
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach neither the
     * index nor the RecyclerView.
     */
    fun getDeviceList(): ArrayList<DeviceInfo> {
        return deviceInfoList
    }

    /**
     * 设置item点击监听器
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        // Replaces any previous listener; only one is kept.
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Callbacks sent by the adapter to its host.
     */
    interface OnItemClickListener {
        fun onItemClick(deviceInfo: DeviceInfo)
        /**
         * resId is the id of the clicked view, which tells the host which button was pressed.
         */
        fun onMenuClick(deviceInfo: DeviceInfo, resId: Int)
        /**
         * type is the view type just created, one of the *_VIEW_TYPE constants.
         */
        fun onListState(type: Int)
    }

    /**
     * Binds the device card layout once, when the holder is created.
     */
    inner class DeviceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = MainDeviceItemBinding.bind(item)
    }

    /**
     * Binds the placeholder layout used for both empty-list view types.
     */
    inner class EmptyDeviceViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = MainDeviceListEmptyBinding.bind(item)
    }
}
