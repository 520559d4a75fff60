/*
 * Shows local pictures or videos in a two-column grid, filtered by a date picked in a calendar
 * dialog and a device picked in a popup. An AlbumViewModel holds the list, loading, edit and
 * filter state as LiveData. The fragment observes that state, adds video durations off the main
 * thread and feeds the results to a SelectAlbumAdapter. It also acts as the view model's
 * LocalQueryCallBack, reading and deleting media files. Switching tabs first passes a storage
 * permission check through AlbumMainActivity. In edit mode, taps toggle selection for sharing or
 * deleting instead of opening a preview, and event bus messages can force a reload.
 */
package com.ixroto.media.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.extra.ioSwitchMain
import com.ixroto.base.extra.openEdit
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.onDateChanged
import com.ixroto.base.extra.refresh
import com.ixroto.base.utils.ShareFileUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.base.view.popup.PopupDevice
import com.ixroto.media.AlbumMainActivity
import com.ixroto.media.adapter.SelectAlbumAdapter
import com.ixroto.media.bean.Album
import com.ixroto.media.bean.AlbumItem
import com.ixroto.media.bean.DeviceItem
import com.ixroto.media.helper.AlbumSingleHelper
import com.ixroto.media.helper.deleteImgAndUpdateGallery
import com.ixroto.media.helper.getLocalAlbumByType
import com.ixroto.media.helper.getVideoDuration
import com.ixroto.news.helper.parseMsgDate
import com.ixroto.media.helper.parseTimeMillis
import com.ixroto.media.view.AlbumSingleButton
import com.ixroto.media.viewmodel.AlbumViewModel
import com.beltevik.philips.iot.media.R
import com.beltevik.philips.iot.media.databinding.MediaAlbumActivityBinding
import com.beltevik.philips.iot.media.databinding.MediaAlbumEmptyPicItemBinding
import com.beltevik.philips.iot.media.databinding.MediaAlbumEmptyVideoItemBinding
import com.beltevik.philips.iot.res.R as RES_R
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import razerdp.basepopup.BasePopupWindow

/**
 * Host fragment for the album grid; it registers itself with the view model in onDate, so
 * queryAlbum and delAlbum are invoked from the view model's side.
 */
class AlbumFragment : BaseFragment<MediaAlbumActivityBinding>(), AlbumViewModel.LocalQueryCallBack {

    companion object {

        const val REQUEST_ALBUM_RW = 2338

        /**
         * Event type in Event.AlbumListChange that onAlbumChange answers by reloading the picture
         * tab.
         */
        const val REFRESH_ALBUM_PIC = 801

        /**
         * Event type in Event.AlbumListChange that onAlbumChange answers by reloading the video
         * tab.
         */
        const val REFRESH_ALBUM_VIDEO = 802
    }


    /**
     * 适配器
     */
    private val adapter: SelectAlbumAdapter by lazy {
        SelectAlbumAdapter()
    }

    /**
     * viewModel
     */
    private val viewMode: AlbumViewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java]
    }

    /** 当前选中的时间 */
    private var queryDate: LocalDate = LocalDate.now()

    /** 最新的图片时间 */
    private var maxDate: LocalDate = queryDate

    /**
     * Picture tab button from AlbumSingleHelper; it is kept so edit mode can make it unclickable
     * and so the first load can be started by clicking it.
     */
    private var mPicBtn: AlbumSingleButton? = null

    /**
     * Video tab button from AlbumSingleHelper, disabled together with the picture button while
     * editing.
     */
    private var mVideoBtn: AlbumSingleButton? = null

    /**
     * Did of the device chosen in the popup; it stays empty until an entry is tapped, and the
     * popup uses it to preselect the matching menu entry.
     */
    var currFilterDevDid = ""

    override fun getViewBind(): MediaAlbumActivityBinding =
        MediaAlbumActivityBinding.inflate(layoutInflater)


    /**
     * Connects each LiveData of the view model to the views and then registers this fragment as
     * the local query callback, so file access requested by the view model comes back through
     * queryAlbum and delAlbum.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.apply {
            isLoading.observe(this@AlbumFragment) {
                if (it) {
                    showLoading()
                } else {
                    hindLoading()
                }
            }
            // In edit mode the title bar's edit action shows the cancel text, and outside it the
            // text is cleared; resetAlbumView then shows or hides the delete bar and locks the tab
            // buttons.
            isEdit.observe(this@AlbumFragment) { e ->
                this@AlbumFragment.openEdit(e, if (e) getString(RES_R.string.cancel) else "")
                resetAlbumView(e)
            }
            // Each new list is processed on a background thread by processItems, which adds
            // durations and drops videos with no valid duration. Back on the main thread, only the
            // empty placeholder of the active tab can become visible, chosen by isQueryPic.
            mData.observe(this@AlbumFragment) { data ->
                ioSwitchMain(
                    block = {
                        processItems(data).toMutableList()
                    },
                    result = {
                        MediaAlbumEmptyPicItemBinding.bind(binding.llEmptyPic.root).root.visibility =
                            if (it.isNullOrEmpty() && viewMode.isQueryPic) View.VISIBLE else View.GONE
                        MediaAlbumEmptyVideoItemBinding.bind(binding.llEmptyVideo.root).root.visibility =
                            if (it.isNullOrEmpty() && viewMode.isQueryPic.not()) View.VISIBLE else View.GONE
                        adapter.refresh(it)
                    }
                )
            }
            // A query time containing "allTime" means no date filter and shows the localized
            // no-limit label; any other value is shown as given.
            mQueryTime.observe(this@AlbumFragment) { queryTime ->
                binding.tvToggleTime.text =
                    if (queryTime.indexOf("allTime") != -1) this@AlbumFragment.resources.getString(
                        RES_R.string.no_limit_time
                    ) else queryTime
            }
            // A value containing "allDev" shows the no-limit device label. When the database
            // returns a record for the value, its devName replaces that label.
            mQueryDevice.observe(this@AlbumFragment) { queryDev ->
                var dev =
                    if (queryDev.indexOf("allDev") != -1) this@AlbumFragment.resources.getString(
                        RES_R.string.no_limit_device
                    ) else queryDev
                val deviceInfo = RoomDataBase.getDeviceInfo(queryDev)
                deviceInfo?.let {
                    dev = it.devName
                }
                // Labels of 10 or more characters keep their first 10 and get "..." appended; for
                // example "LivingRoomCam" becomes "LivingRoom...", and a name of exactly 10
                // characters also gains the suffix.
                binding.tvToggleDevice.text = if (dev.length >= 10) dev.substring(
                    0,
                    10
                ) + "..." else dev
            }
            addLocalQueryCallBack(this@AlbumFragment)
        }
    }


    override fun onViewBing() {
        binding.apply {
            val ada = adapter
            // Two columns per row, scrolling vertically.
            val gm = GridLayoutManager(recycler.context, 2, LinearLayoutManager.VERTICAL, false)
            recycler.layoutManager = gm
            recycler.adapter = ada
            recycler.setHasFixedSize(true)
            recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // the footer row keeps no offsets
                    if (parent.getChildAdapterPosition(view) >= ada.data.size) {
                        outRect.setEmpty()
                    }
                }
            })
            // preIndex is stored on every tap. In edit mode a tap only flips the item's select
            // flag, and the adapter's data-changed hook then runs checkSelectCount. Outside edit
            // mode a tap opens the preview.
            ada.setOnItemClickListener { _, _, position ->

                val entity = adapter.data[position]
                preIndex = position
                if (entity.isEdit) {
                    val sele = adapter.data[position].select
                    adapter.data[position].select = !sele
                    adapter.notifyDataSetChanged()
                } else {
                    preVideo = entity.isVideo
                    preViewPicture(entity)
                }
            }
            ada.callBack = this@AlbumFragment
            ada.addFooterView(
                LayoutInflater.from(ada.context).inflate(
                    R.layout.media_album_list_footer,
                    null
                )
            )
            adapter.onDateChanged {
                checkSelectCount()
            }

            // The delete bar acts as a select-all toggle: its selected state is inverted and
            // applied to every item.
            llDel.setOnClickListener {
                selectAll(!llDel.isSelected)
            }
            setDelView(false)

            // Before opening the calendar, the current date filter is parsed as an ISO date such
            // as "2024-03-15". A value like the all-time marker fails to parse, so the exception
            // is caught and queryDate keeps its previous value. maxDate is taken from the dated
            // list sorted by parseTimeMillis, whose last entry is the latest.
            rlToggleTime.setOnClickListener {
                viewMode.getQueryItem {
                    val list = viewMode.mTimeData.value
                    if (list.isNullOrEmpty()) {
                        queryDate = LocalDate.now()
                        maxDate = queryDate
                    } else {
                        val queryTImeStr = viewMode.mQueryTime.value.toString()
                        try {
                            queryDate =
                                LocalDate.parse(queryTImeStr, DateTimeFormatter.ISO_LOCAL_DATE)
                                    ?: LocalDate.now()
                            list.sortedBy {
                                it.parseTimeMillis()
                            }.let {
                                if (it.isNotEmpty()) {
                                    maxDate = LocalDate.parse(
                                        it.last(),
                                        DateTimeFormatter.ISO_LOCAL_DATE
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    showCalendar()
                }
            }
            // A no-limit entry is inserted at the front of the device list held by the view model
            // before the popup is built from that list.
            rlToggleDevice.setOnClickListener {
                viewMode.getQueryItem {
                    viewMode.mDeviceData.value?.let {
                        it.add(
                            0, DeviceItem(
                                getString(RES_R.string.no_limit_device),
                            )
                        )
                        showSelectDevDialog(it)
                    }

                }
            }
            // With no arguments, clicking this view closes both the time and device dropdowns.
            vCloseDevice.clickAction()
            addAlbumSingleView()

            // The fragment starts outside edit mode.
            openEdit(false)
        }
    }

    /**
     * 检测所有的已选中个数，动态显示
     */
    private fun checkSelectCount() {
        // With an empty list, 0 selected equals 0 items, so the select-all checkbox ends up
        // checked.
        val selectList = adapter.data.filter { it.select }
        setCountStr(selectList.size)
        setDelView(selectList.isNotEmpty())
        val isSelectAll = selectList.size == adapter.data.size
        binding.cbAlbumSelectAll.isChecked = isSelectAll
        binding.llDel.isSelected = isSelectAll
    }

    /**
     * 选中的个数
     */
    private fun setCountStr(size: Int) {
        // Locale.ENGLISH keeps the count in ASCII digits, whatever the device language.
        val string =
            String.format(Locale.ENGLISH, getString(RES_R.string.select_album_count), size)
        TtfUtil.textByFontType(binding.tvAlbumSelectCount, string)
    }

    private fun setDelView(edit: Boolean) {
        binding.apply {
        }
    }

    /**
     * 打开日历
     */
    private fun showCalendar() {
        // Opens the month calendar with the current queryDate selected. Its callbacks apply the
        // picked day or clear the date filter, and days that have media are marked.
        AlbumCalendarFragmentDialog.create(
            parentFragmentManager,
            this,
            queryDate,
            LocalDate.now()
        )
            .apply {
                // Select-all in the calendar means no date filter: queryDate and maxDate go back
                // to today, and the view model's query time is reset.
                selectAllCallBack = View.OnClickListener {
                    dismiss()
                    queryDate = LocalDate.now()
                    maxDate = queryDate
                    viewMode.resetQueryTime()
                }
                qnCalenderCallBack = (object : QnMonthCalender.QnCalenderCallBack {
                    override fun onSelectDay(day: LocalDate) {
                        dismiss()
                        // The day is passed to the view model in the same string form parseMsgDate
                        // produces, which is also the form isPoint matches against.
                        viewMode.selectTime(day.parseMsgDate())
                    }

                    override fun onCancel() {
                    }

                    // A day gets a marker only when its parseMsgDate string appears in the view
                    // model's list of dates that have media.
                    override fun isPoint(day: LocalDate): Boolean {
                        return viewMode.mTimeData.value?.let {
                            it.isNotEmpty() && it.contains(day.parseMsgDate())
                        }
                            ?: false
                    }

                    override fun onSureClick(day: LocalDate) {

                    }

                })
                setDimAmount(0.5f)
                setCancelOutside(true)
                setWidthMatch(true)
                show()
            }
    }

    /**
     * A video preview gets the whole list and preIndex, so it can page through all items. A
     * picture preview gets just the tapped item. Nothing happens when the host is not
     * AlbumMainActivity.
     */
    private fun preViewPicture(path: AlbumItem) {
        if (requireActivity() is AlbumMainActivity) {
            if (preVideo)
                (requireActivity() as AlbumMainActivity).showPreVideoFragment(
                    adapter.data.toList(),
                    preIndex
                )
            else
                (requireActivity() as AlbumMainActivity).showPrePictureFragment(listOf(path))
        }
    }

    /**
     * Position of the last tapped item, used as the start index of the video preview.
     */
    private var preIndex = 0

    /**
     * Whether the last tapped item was a video; preViewPicture uses it to pick which preview to
     * open.
     */
    private var preVideo = false

    private fun addAlbumSingleView() {
        val single = binding.root
        AlbumSingleHelper.crete(single)
            .apply {
                // Any tab change closes both dropdowns. A list is then loaded only when a button
                // in the album group becomes checked.
                setListener { tag1, tag2, check ->
                    viewMode.apply {
                        mDeviceToggle.value = false
                        mTimeToggle.value = false
                    }
                    if (check && tag1 == ALBUM_TAG_GROUP) {
                        when (tag2) {
                            ALBUM_TAG_PIC -> {
                                getPicAlbum()
                            }

                            ALBUM_TAG_VIDEO -> {
                                getVideoAlbum()
                            }

                            else -> {}

                        }
                    }
                }
                build()
                mPicBtn = picBtn
                mVideoBtn = videoBtn
                mPicBtn?.apply {
                    // Clicking the picture button 100 ms after build makes the listener load the
                    // picture list as the first content.
                    postDelayed(
                        {
                            performClick()
                        }, 100
                    )
                }
            }
    }

    /**
     * 切换视频
     */
    fun getVideoAlbum() {
        // This can run from an event bus post or a delayed click after the fragment is detached,
        // when requireContext would throw; returning early avoids that.
        if (!this.isAdded) {
            return
        }
        // The tab underline and the list request only change once the permission check hands
        // control back through action.
        jumpCheck {
            binding.linePic.visibility = View.GONE
            binding.lineVideo.visibility = View.VISIBLE
            viewMode.getVideoList()
        }
    }

    /**
     * 切换图片
     *
     */
    fun getPicAlbum() {
        if (!this.isAdded) {
            return
        }
        jumpCheck {
            binding.linePic.visibility = View.VISIBLE
            binding.lineVideo.visibility = View.GONE
            viewMode.getPicList()
        }
    }


    /**
     * Every tab switch goes through the storage permission check before any list is requested.
     */
    private fun jumpCheck(action: () -> Unit) {
        showStoragePermission(action)
    }

    private fun showStoragePermission(action: () -> Unit) {
        // API level 33 and above checks READ_MEDIA_IMAGES; older levels check
        // READ_EXTERNAL_STORAGE.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is missing, an explanation dialog appears first. Its first callback
            // hands action to the activity's checkPermissionAndJump, and its second does nothing,
            // so declining leaves the list unchanged.
            showConfirmDialog(getString(RES_R.string.request_storage_permission_content), {
                if (requireActivity() is AlbumMainActivity) {
                    (requireActivity() as AlbumMainActivity).checkPermissionAndJump { action() }
                }
            }, {

            }, getString(RES_R.string.not_open), getString(RES_R.string.open), RES_R.color.color_666666,
                getString(RES_R.string.request_storage_permission_title)
            )
        } else {
            // Even when permission is already granted, action still runs through the activity, so
            // it never runs if the host is not AlbumMainActivity.
            if (requireActivity() is AlbumMainActivity) {
                (requireActivity() as AlbumMainActivity).checkPermissionAndJump { action() }
            }
        }

    }

    private fun resetAlbumView(edit: Boolean) {
        binding.apply {
            llDel.visibility = if (edit) View.VISIBLE else View.GONE
            toggleAction()
            mPicBtn?.apply {
                // The tab buttons are locked while editing, so the selection cannot be carried
                // into the other media type.
                isClickable = !edit
            }
            mVideoBtn?.apply {
                isClickable = !edit
            }
        }
    }

    /**
     * Runs the optional action first and then sets both dropdowns to the given open states; by
     * default both close.
     */
    private fun View.clickAction(
        openTime: Boolean = false,
        openDevice: Boolean = false,
        action: View.OnClickListener? = null
    ) {
        setOnClickListener(
            View.OnClickListener {
                action?.onClick(it)
                toggleAction(openTime, openDevice)
            })
    }

    private fun toggleAction(openTime: Boolean = false, openDevice: Boolean = false) {
        viewMode.apply {
            timeToggle(openTime)
            deviceToggle(openDevice)
        }
    }

    /**
     * 编辑状态
     */
    private fun editAlbumList(openEdit: Boolean) {
        viewMode.editMode(openEdit)
    }

    /**
     * Enters edit mode and clears every previous selection, so each editing session starts with
     * nothing selected.
     */
    fun editBtnListen() {
        editAlbumList(true)
        selectAll(false)
    }

    fun rightBtnListen() {
        shareSelectItems()
    }

    fun rightBtn2Listen() {
        showDelDialog()
    }


    /**
     * In edit mode, back only leaves edit mode; otherwise it closes the host activity.
     */
    fun backAction() {
        if (viewMode.isEdit.value == true) {
            editAlbumList(false)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * 全选
     */
    private fun selectAll(selectAll: Boolean) {
        // The select-all checkbox and the delete bar's selected state are kept in step with the
        // item flags set below.
        binding.cbAlbumSelectAll.isChecked = selectAll
        binding.llDel.isSelected = selectAll
        adapter.apply {
            data.forEach {
                it.select = selectAll
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 删除图片
     */
    fun delPicture(res: String) {
        // Removes every grid item whose path matches. When that empties the list, pictures are
        // queried again so the placeholder or any remaining media shows.
        adapter.apply {
            data.removeAll { it.path == res }
            notifyDataSetChanged()
            if (data.isEmpty()) {
                viewMode.getPicList()
            }
        }
    }

    /**
     * 删除视频
     */
    fun delVideo(res: String) {
        // Same as delPicture, but an emptied list reloads videos.
        adapter.apply {
            data.removeAll { it.path == res }
            notifyDataSetChanged()
            if (data.isEmpty()) {
                viewMode.getVideoList()
            }
        }
    }

    /**
     * 删除数据使用
     */
    private fun showDelDialog() {
        viewMode.apply {
            val selectList = adapter.data.filter {
                it.select
            }
            // Nothing is asked when no item is selected. The confirm text names pictures or videos
            // according to the active query type.
            if (selectList.isNotEmpty()) {
                val message = getString(
                    if (isQueryPic) RES_R.string.del_selected_picture else RES_R.string.del_selected_video
                )
                showConfirmDialog(message, {
                    delSelectItems()
                })
            }
        }
    }

    private fun delSelectItems() {
        adapter.apply {
            val selectList = data.filter {
                it.select
            }
            if (selectList.isEmpty()) {
                return@apply
            }
            // Selected items are removed from the grid right away.
            data.removeAll(selectList)
            notifyDataSetChanged()
            viewMode.del(data)

            // The visible underline shows which tab is active, and that tab is reloaded through
            // the usual permission path.
            if (binding.linePic.visibility == View.VISIBLE) {
                getPicAlbum()
            } else {
                getVideoAlbum()
            }

        }
    }

    /**
     * 分享图片或视频
     */
    private fun shareSelectItems() {
        // Only selected items are shared; with none selected, this returns without sharing or
        // leaving edit mode.
        adapter.data.filter { it.select }.apply {
            if (isEmpty()) {
                return@apply
            }
            var isVideo = false
            // isVideo ends up holding the flag of the last selected item, and that flag chooses
            // the share type. For example, paths [a.jpg, b.mp4] are shared with shareVideo as one
            // JSON array.
            val collect = map {
                isVideo = it.isVideo
                it.path
            }
            collect.toJson().run {
                if (isVideo) ShareFileUtil.shareVideo(
                    this,
                    requireActivity()
                ) { error ->
                    showErrorMsg(error)
                } else
                    ShareFileUtil.shareImg(
                        this,
                        requireActivity(),
                    ) { error -> showErrorMsg(error) }
            }
            // Sharing is reached from edit mode, so this leaves edit mode and clears the selection
            // state.
            backAction()
        }
    }

    /**
     * Answers the view model's request for local media; isPic is passed straight to
     * getLocalAlbumByType.
     */
    override fun queryAlbum(isPic: Boolean): List<Album> = getLocalAlbumByType(isPic)


    /**
     * Deletes the file at the item's path through deleteImgAndUpdateGallery and returns whether
     * that succeeded.
     */
    override fun delAlbum(item: AlbumItem): Boolean = deleteImgAndUpdateGallery(File(item.path))


    private fun showSelectDevDialog(data: MutableList<DeviceItem>) {
        val map = mutableListOf<PopupDevice.Menu>()
        val device = PopupDevice(requireActivity()).apply {
            setOnItemListener(object : PopupDevice.OnItemListener {
                override fun onItem(index: Int, menu: PopupDevice.Menu) {
                    // Tapping an entry makes it the only selected one, matched by did, and stores
                    // that did as the current filter.
                    adapter.menuList[index].dev.did.also {
                        currFilterDevDid = it
                        adapter.menuList.forEach { m ->
                            m.isSelect = m.dev.did == currFilterDevDid
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onItemView(position: Int, layout: View) {
                }

            })

            setBlurBackgroundEnable(false)
                .setBackground(0)
            // Cancelling dismisses the popup and passes null to the view model's device selection.
            setCancelEvent {
                dismiss()
                viewMode.selectDevice(null)
            }
            setSureEvent {
                dismiss()
                viewMode.deviceToggle(false)
                // On confirm, the first selected entry is applied. A did containing the no-limit
                // label is rewritten to the "allDev" marker, which the device observer shows as
                // the no-limit text.
                adapter.menuList.filter { it.isSelect }.run {
                    if (isNotEmpty()) {
                        val item = this[0]
                        item.dev.did.apply {
                            if (indexOf(this@AlbumFragment.resources.getString(RES_R.string.no_limit_device)) != -1) {
                                item.dev.did = "allDev"
                            }
                            viewMode.selectDevice(DeviceItem(item.dev.did, item.dev.devName))
                        }
                    }
                }
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                }
            })
        }
        // Device names are refreshed from the database before menus are built, so the popup shows
        // stored names where records exist.
        data.forEach {
            RoomDataBase.getDeviceInfo(it.did)?.run {
                it.devName = this.devName
            }
        }
        data.map {
            val info = DeviceInfo().apply {
                this.devName = it.devName
                this.did = it.did
            }
            // An entry starts selected when its did equals the last chosen filter.
            PopupDevice.Menu(info, it.did == currFilterDevDid)
        }.forEach { map.add(it) }
        device.setMenuData(map)
        // With an empty device list, the popup shows its empty state instead of menu rows.
        device.showEmptyDev(map.isEmpty())
        device.setPopupGravity(Gravity.BOTTOM)
            .showPopupWindow(binding.rlToggleDevice)
    }


    /**
     * Guava EventBus handler. Other screens post AlbumListChange to reload one tab, and types
     * other than the two refresh constants are ignored.
     */
    @Subscribe
    fun onAlbumChange(event: Event.AlbumListChange) {
        when (event.type) {
            REFRESH_ALBUM_PIC -> {
                getPicAlbum()
            }

            REFRESH_ALBUM_VIDEO -> {
                getVideoAlbum()
            }

            else -> {}
        }
    }


    /**
     * Each item is handled in its own async child, and awaitAll keeps the input order. Pictures
     * pass through unchanged. Videos with a duration above zero get timeStr set, while the rest
     * become null and are dropped by filterNotNull.
     */
    private suspend fun processItems(items: List<AlbumItem>) = coroutineScope {
        items.map { item ->
            async {
                if (item.isVideo) {
                    val s = getVideoDuration(item.path)
                    if (s > 0) {
                        item.apply {
                            var time =
                                SimpleDateFormat("mm′ss′′", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(s))
                            time = if (time.indexOf("0") == 0) time.substring(
                                1,
                                time.length
                            ) else time
                            timeStr = time
                        }
                    } else {
                        null
                    }
                } else {
                    item
                }

            }
        }.awaitAll().filterNotNull()
    }

    /**
     * Opts this fragment into event registration, which onAlbumChange needs in order to receive
     * AlbumListChange posts.
     */
    override fun isRegisterEvent(): Boolean = true

}
