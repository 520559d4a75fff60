/*
 * Shows a selected device's messages for one chosen day, with a week strip, month arrows, a
 * month-calendar dialog, pull-to-refresh, load-more and a bulk edit and delete mode. viewModeDev
 * loads the device list. Its observer makes the first device current in viewMode, then
 * updateMsgWithSign loads the per-day sign data before fetching messages. selectedDate is the
 * shared state for the calendar, the header and playback navigation. Every date change runs
 * selectWeekDayDate and then getMsgByDate. Edit mode is switched through viewMode.editMode,
 * applied by the isEdit observer, announced with postAction and can also be left through
 * @Subscribe events.
 */
package com.ixroto.news.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.eventbus.Subscribe
import com.kizitonwose.calendar.view.WeekCalendarView
import com.ixroto.base.BaseFragment
import com.ixroto.base.constant.Constant
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.event.Event
import com.ixroto.base.extra.delayAction
import com.ixroto.base.extra.isOpenHook
import com.ixroto.base.extra.postAction
import com.ixroto.base.extra.refresh
import com.ixroto.base.extra.addLoadMoreListener
import com.ixroto.base.extra.onDateChanged
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.toMM
import com.ixroto.base.extra.toMMMMDD
import com.ixroto.base.utils.CalenderCallBack
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.base.utils.initCalendar
import com.ixroto.base.utils.setupWeekCalendar
import com.ixroto.base.view.QnMonthCalender
import com.ixroto.base.view.RefreshLayout
import com.ixroto.base.view.popup.PopupDevice
import com.ixroto.news.adapter.SelectNewsAdapter
import com.ixroto.news.adapter.SelectNewsDeviceAdapter
import com.ixroto.news.dialog.CalendarFragmentDialog
import com.ixroto.news.helper.NewsList
import com.ixroto.news.helper.parseMsgDate
import com.ixroto.news.viewmodel.WarnDevViewModel
import com.ixroto.news.viewmodel.WarnMsgViewModel
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsDeviceNewsListActivityBinding
import com.beltevik.philips.iot.res.R as RES_R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Uses two view models: viewModeDev for the device list and viewMode for the messages, paging,
 * edit state and day signs of the current device and date.
 */
class DeviceNewsListFragment : BaseFragment<NewsDeviceNewsListActivityBinding>() {
    private val warnDevAdapter by lazy {
        SelectNewsDeviceAdapter()
    }
    private val viewModeDev by lazy {
        ViewModelProvider(this).get(WarnDevViewModel::class.java)
    }
    /**
     * Read only by initCalender as the first day to select; later date changes are stored in
     * selectedDate.
     */
    private var warnMsgDate: LocalDate = LocalDate.now()
    /**
     * The day whose messages are shown; only selectWeekDayDate assigns it, and the week-calendar
     * callback reads it back.
     */
    private var selectedDate = LocalDate.now()
    private val warnMsgAdapter: SelectNewsAdapter by lazy {
        SelectNewsAdapter()
    }
    val viewMode by lazy {
        ViewModelProvider(this).get(WarnMsgViewModel::class.java)
    }
    /**
     * Blocks repeated load-more requests: set from viewMode.isLoadMore() before loadMore, and
     * cleared when loading stops, when data arrives or on resume.
     */
    private var isLoadMore = false
    /**
     * Chosen once when the fragment is created: "zh" and "tc" get RES_R.array.week, and every
     * other language gets week_en.
     */
    private val weekRes = if (LanguageUtil.nowLanguage == "zh" || LanguageUtil.nowLanguage == "tc") {
        RES_R.array.week
    } else {
        RES_R.array.week_en
    }
    /**
     * With 2, setIvMonthEnabled allows the previous-month arrow only while the shown month is at
     * most one month before the current one.
     */
    private val minMonthCount: Long = 2
    private val weekCalendarView: WeekCalendarView get() = binding.wcvWeekCalendar

    override fun getViewBind(): NewsDeviceNewsListActivityBinding {
        return NewsDeviceNewsListActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModeDev.apply {
            // Tips with an empty msg are ignored.
            mTip.observe(this@DeviceNewsListFragment) {
                if (it.msg.isNotEmpty()) {
                    showErrorMsg(it.msg)
                }
            }
            // The first device in the list becomes current, replacing any earlier choice; an empty
            // list shows the no-device tip.
            mData.observe(this@DeviceNewsListFragment) {
                if (it.size > 0) {
                    it[0].apply {
                        binding.tvSelectedDeviceName.text = devName
                        viewMode.mDid.value = did
                        viewMode.deviceInfo = deviceInfo
                    }
                    updateMsgWithSign()
                } else {
                    showNoDataTip()
                }
            }
        }
        viewMode.apply {
            // The end of any load also resets isLoadMore so the next scroll can ask for more.
            isLoading.observe(this@DeviceNewsListFragment) {
                if (it) {
                    showLoading()
                } else {
                    hindLoading()
                    isLoadMore = false
                }
            }
            mError.observe(this@DeviceNewsListFragment) {
                showErrorMsg(it)
            }
            // Edit mode hides the date navigation and device button, shows the edit bars and turns
            // off pull-to-refresh; the full notify lets every row redraw in its new state.
            this.isEdit.observe(this@DeviceNewsListFragment) {
                isEditState = it
                binding.llWeek.visibility = if (it) View.GONE else View.VISIBLE
                binding.llDate.visibility = if (it) View.GONE else View.VISIBLE
                binding.tvAllMsg.visibility = if (it) View.GONE else View.VISIBLE
                binding.deviceListBtn.visibility = if (it) View.GONE else View.VISIBLE
                binding.llEditTop.visibility = if (it) View.VISIBLE else View.GONE
                binding.llDelBottom.visibility = if (it) View.VISIBLE else View.GONE
                binding.rlRefreshLayout.canRefreshable = !it
                warnMsgAdapter.notifyDataSetChanged()
            }
            mData.observe(this@DeviceNewsListFragment) {
                warnMsgAdapter.devType = deviceInfo?.devType.toString()
                binding.rlRefreshLayout.stopRefreshing()
                // page == 1 marks a result that starts a fresh list for the date.
                warnMsgAdapter.refresh(it, page == 1)
                // An empty first page removes the mMsgWithSign entries whose msgDate equals the
                // current mDate value.
                if (it.isEmpty() && page == 1) {
                    mMsgWithSign.removeIf { sign ->
                        sign.msgDate == mDate.value
                    }
                }
                isLoadMore = false
                hindLoading()
                if (it.isNotEmpty()) {
                    // The header reads "today" or the month-day form of selectedDate, then the
                    // msg_count_tag text in full-width parentheses with mTotal filled in under
                    // Locale.ENGLISH.
                    val tv = if (selectedDate == LocalDate.now()) {
                        getString(RES_R.string.today)
                    } else {
                        selectedDate.toMMMMDD()
                    }
                    binding.tvMsgCount.text = tv +" "+ String.format(
                        Locale.ENGLISH,
                        "（" + resources.getString(RES_R.string.msg_count_tag) + "）", mTotal
                    )
                    binding.llMsgCount.visibility = View.VISIBLE
                } else {
                    binding.llMsgCount.visibility = View.GONE
                }
            }
        }
        // Sets the first query date with an explicit yyyy-MM-dd pattern; later dates go through
        // parseMsgDate in getMsgByDate.
        viewMode.mDate.value = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd",Locale.ENGLISH))
    }

    override fun onViewBing() {
        binding.apply {
            lmrList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = warnMsgAdapter
                setHasFixedSize(true)
                // In edit mode a tap toggles selection. Otherwise items with neither image nor
                // video are ignored, and the rest clear all selections before opening playback
                // with did, date, the message JSON and total/page/count, so playback can keep
                // paging.
                warnMsgAdapter.setOnItemClickListener { _, _, pos ->
                    val item = warnMsgAdapter.data[pos]
                    if (item.isEdit) {
                        warnMsgAdapter.data[pos].select = !warnMsgAdapter.data[pos].select
                        warnMsgAdapter.notifyDataSetChanged()
                    } else {

                        if (item.msg.imgPath.isNullOrEmpty() && item.msg.videoUrl.isNullOrEmpty()) {
                            return@setOnItemClickListener
                        }
                        warnMsgAdapter.data.forEachIndexed { index, _ ->
                            warnMsgAdapter.data[index].select = false
                            warnMsgAdapter.notifyDataSetChanged()
                        }
                        // Hands the adapter's current data list to the playback screen through
                        // NewsList.
                        NewsList.list = (
                            warnMsgAdapter.data
                        )
                        ARouter.getInstance().build("/news/DeviceNewsPlayBackActivity")
                            .withString("did", viewMode.mDid.value.toString()).withString(
                                "date",
                                selectedDate.parseMsgDate()
                            ).withString("msg", item.msg.toJson()).withInt("total", viewMode.mTotal)
                            .withInt("page", viewMode.page).withInt("count", viewMode.count)
                            .withParcelable("deviceInfo", viewMode.deviceInfo).navigation()
                    }
                }
                // After the adapter data changes, the delete controls, the selected count and the
                // empty tip are brought back in line with it.
                warnMsgAdapter.onDateChanged {
                    checkSelectCount()
                    updateSelectCount()
                    showNoDataTip()
                }
                // The footer is inflated without a parent, and the adapter is set again after the
                // footer is added.
                val view = LayoutInflater.from(warnMsgAdapter.context)
                    .inflate(R.layout.news_msg_list_foot, null)
                warnMsgAdapter.addFooterView(view)
                adapter = warnMsgAdapter
                // The first lambda starts a load and the second reports whether one is running;
                // inside apply, isLoadMore() is viewMode's call and its result goes to the
                // fragment's field.
                addLoadMoreListener({
                    viewMode.apply {
                        isLoadMore = isLoadMore()
                        loadMore()
                    }
                }, {
                    isLoadMore
                })
            }
            // Pull-to-refresh reloads the current device and date with getMessage's default
            // arguments.
            rlRefreshLayout.mOnRefreshListener = object : RefreshLayout.IRefreshListener {
                override fun onRefresh() {
                    viewMode.getMessage()
                }
            }
            // Edit mode cannot be entered with an empty list; the not_editable_tip message is
            // shown instead.
            ivEdit.setOnClickListener {
                if (warnMsgAdapter.data.size > 0) {
                    openEditAction()
                } else {
                    showErrorMsg(getString(RES_R.string.not_editable_tip))
                }
            }
            ivEditDel.setOnClickListener {
                if (warnMsgAdapter.data.size > 0) {
                    showDelDialog()
                }
            }
            tvEditCancel.setOnClickListener {
                showExitEditDialog()
            }
            // Copies the checkbox's new state to every item.
            ivSelectAll.setOnClickListener {
                val checkBox = it as CheckBox
                warnMsgAdapter.apply {
                    data.forEachIndexed { index, _ ->
                        data[index].select = checkBox.isChecked
                    }
                    notifyDataSetChanged()
                }
            }
            deviceListBtn.setOnClickListener {
                showSelectDevDialog(it)
            }
            initCalender()
            // Loads devices after the calendar exists, because the device observer goes on to
            // redraw weekCalendarView.
            viewModeDev.refresh()
            // ivClear is shown only when isOpenHook() is true.
            if (isOpenHook()) {
                ivClear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Edit mode is left only after the user confirms.
     */
    private fun showExitEditDialog() {
        showConfirmDialog(
            getString(RES_R.string.exit_bulk_edit_tip),
            {
                exitEditAction()
            },
            sure = getString(RES_R.string.confirm),
            contentColorId = RES_R.color.color_15191E
        )
    }

    /**
     * Writes the current selected count before switching on edit mode and posting
     * NEWS_ACTION_EDIT_OPEN.
     */
    private fun openEditAction() {
        binding.tvSelectedCount.text =
            String.format(getString(RES_R.string.selected_count), warnMsgAdapter.data.count {
                it.select
            }.toString())
        viewMode.editMode(true)
        postAction(Constant.NEWS_ACTION_EDIT_OPEN)
    }

    /**
     * Besides leaving edit mode, clears every selection so no item stays marked for the next
     * session.
     */
    private fun exitEditAction() {
        viewMode.editMode(false)
        warnMsgAdapter.apply {
            data.forEach {
                it.select = false
            }
            notifyDataSetChanged()
        }
        postAction(Constant.NEWS_ACTION_EDIT_EXIT)
    }

    /**
     * Example: 2 of 3 selected gives "2" and leaves select-all unchecked; 3 of 3 checks it, and so
     * does an empty list, because 0 >= 0.
     */
    private fun updateSelectCount() {
        val list = warnMsgAdapter.data
        val count = list.count {
            it.select
        }
        binding.tvSelectedCount.text = String.format(getString(RES_R.string.selected_count), count)
        binding.ivSelectAll.isChecked = count>=list.size
    }


    /**
     * The no-device tip wins over the no-message tip. While the device list is still null, the
     * message check decides.
     */
    private fun showNoDataTip() {
        if (viewModeDev.mData.value?.size == 0) {
            binding.tvNoDataTip.text = getString(RES_R.string.news_no_device_tip)
            binding.tvNoDataTip.visibility = View.VISIBLE
        } else {
            if (warnMsgAdapter.data.size == 0) {
                binding.tvNoDataTip.text = getString(RES_R.string.no_msg)
                binding.tvNoDataTip.visibility = View.VISIBLE
            } else {
                binding.tvNoDataTip.visibility = View.GONE
            }
        }
        // The device button and the all-messages label stay hidden when there are no devices or
        // edit mode is on.
        if (viewModeDev.mData.value?.size == 0 || viewMode.isEdit.value == true) {
            binding.deviceListBtn.visibility = View.GONE
            binding.tvAllMsg.visibility = View.GONE
        } else {
            binding.deviceListBtn.visibility = View.VISIBLE
            binding.tvAllMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Assumes every child of llWeekContainer is a TextView and that there are no more children
     * than weekday names.
     */
    private fun initCalender() {
        val week = resources.getStringArray(weekRes)
        binding.llWeekContainer.root.children.map {
            it as TextView
        }.forEachIndexed { index, textView ->
            textView.text = week[index]
        }
        binding.tvDate1.setOnClickListener {
            showCalendar(selectedDate)
        }
        // Moves back one month from selectedDate, with java.time clamping day 31 to the month's
        // last day. After the sign data for that date loads, a 500 ms delay runs before the day is
        // selected and its messages are fetched.
        binding.ivMonthPre.setOnClickListener {
            selectedDate.minusMonths(1).let { date ->
                if (date.isAfter(LocalDate.now())) {
                    showErrorMsg(resources.getString(RES_R.string.date_tip))
                    return@setOnClickListener
                }
                viewMode.getMsgWithSign(date) {
                    binding.root.delayAction(500) {
                        selectWeekDayDate(date)
                        getMsgByDate(date)
                    }
                }
            }

        }
        // A month step that passes today is refused. Example: selecting day 20 of last month when
        // today is day 10 would land on day 20 of this month, which is after today, so date_tip is
        // shown.
        binding.ivMonthNext.setOnClickListener {
            selectedDate.plusMonths(1).let { date ->
                if (date.isAfter(LocalDate.now())) {
                    showErrorMsg(resources.getString(RES_R.string.date_tip))
                    return@setOnClickListener
                }
                viewMode.getMsgWithSign(date) {
                    binding.root.delayAction(500) {
                        selectWeekDayDate(date)
                        getMsgByDate(date)
                    }
                }
            }

        }
        initMonthCalendar()
        // Selects the starting day and sets the arrows for it.
        this.selectWeekDayDate(warnMsgDate)
        this.setIvMonthEnabled(warnMsgDate)
    }

    /**
     * nowMonth adds 12 when the date's year is earlier. Example: in month 1, a date in month 12 of
     * last year gives 13 - 12 = 1 ≤ 1, so the previous arrow is enabled; month 11 gives 2, so it
     * is disabled. Month 12 is also below 13, so the next arrow is enabled.
     */
    private fun setIvMonthEnabled(it: LocalDate) {
        val nowMonth = LocalDate.now().monthValue.let { month ->
            if (LocalDate.now().year - it.year > 0) {
                month + 12
            } else month
        }
        binding.ivMonthPre.isEnabled = nowMonth - it.monthValue <= minMonthCount - 1
        binding.ivMonthNext.isEnabled = it.monthValue < nowMonth
        // Whenever the previous arrow is off, the next arrow is forced on so the user can still
        // move forward.
        if (binding.ivMonthPre.isEnabled.not()) {
            binding.ivMonthNext.isEnabled = true
        }
    }

    /**
     * Rebuilds the week calendar around day each time it is called. Dots are hidden on the
     * selected day, and a null tapped date is ignored.
     */
    private fun initWeekCalender(day: LocalDate) {
        day.initCalendar(0L, 0L) { config ->
            weekCalendarView.setupWeekCalendar(
                config.startMonth,
                config.endMonth,
                config.currentMonth,
                config.daysOfWeek, object :
                    CalenderCallBack {
                    override fun selectFlag(): LocalDate {
                        return selectedDate
                    }

                    // A dot shows only on days other than selectedDate for which viewMode.isPoint
                    // returns true.
                    override fun isPoint(day: LocalDate): Int {
                        return if (day != selectedDate && viewMode.isPoint(day)) View.VISIBLE else View.GONE
                    }

                    override fun selectDate(date: LocalDate?) {
                        date ?: return
                        selectWeekDayDate(date)
                        getMsgByDate(date)
                    }

                })
            upDateWeekCalendarTvDate(selectedDate)
        }
    }

    /**
     * selectedDate is assigned before the rebuild, because the callback's selectFlag and isPoint
     * read it.
     */
    private fun selectWeekDayDate(date: LocalDate?) {
        if (date == null) return
        selectedDate = date
        initWeekCalender(date)
        weekCalendarView.notifyDateChanged(date)
        weekCalendarView.scrollToDate(date)
        upDateWeekCalendarTvDate(date)
    }

    /**
     * A null day is passed to getMsgWithSign. After the signs load, the calendar dots are redrawn
     * and messages are fetched with getMessage(false).
     */
    private fun updateMsgWithSign(day: LocalDate? = null) {
        viewMode.getMsgWithSign(day) {
            weekCalendarView.notifyCalendarChanged()
            viewMode.getMessage(false)
        }
    }

    /**
     * tvDate1 uses the pattern string that toMM returns for day.
     */
    private fun upDateWeekCalendarTvDate(day: LocalDate) {
        day.toMM().let { formatter ->
            binding.tvDate1.text = day.format(DateTimeFormatter.ofPattern(formatter))
        }

    }

    /**
     * Updates the month arrows, ends any pull-to-refresh and queries viewMode for the date; every
     * caller first runs selectWeekDayDate so the calendar matches.
     */
    fun getMsgByDate(date: LocalDate) {
        setIvMonthEnabled(date)
        binding.rlRefreshLayout.stopRefreshing()
        viewMode.apply {
            mDate.value = date.parseMsgDate()
            getMessage()
        }
    }

    /**
     * Joins the non-empty ids of the selected items with commas. A joined string of one character
     * or fewer is not sent and shows del_msg_fail instead.
     */
    private fun showDelDialog() {
        showConfirmDialog(
            getString(RES_R.string.del_selected_msg_2),
            {
                val temp = warnMsgAdapter.data.filter {
                    it.select
                }
                temp.map {
                    it.msg.id
                }.filter {
                    it.isNotEmpty()
                }.joinToString(",").let {
                    if (it.length > 1) {
                        // On success each deleted item leaves both the adapter data and viewMode's
                        // cache, then exitEditAction clears selections and redraws.
                        viewMode.delWarnMessage(it) {
                            run {
                                temp.forEach {
                                    warnMsgAdapter.data.remove(it)
                                    viewMode.clearMsgById(it.msg.id)
                                }
                            }
                            exitEditAction()
                        }
                    } else {
                        showErrorMsg(getString(RES_R.string.del_msg_fail))
                    }
                }
            },
            sure = getString(RES_R.string.confirm),
            contentColorId = RES_R.color.color_15191E
        )
    }


    /**
     * The delete controls are enabled only while at least one item is selected.
     */
    private fun checkSelectCount() {
        warnMsgAdapter.data.filter {
            it.select
        }.apply {
            isDelEnabled(this.isNotEmpty())
        }
    }

    private fun isDelEnabled(enabled: Boolean) {
        binding.ivEditDel.isEnabled = enabled
        binding.llDelBottom.isClickable = enabled
    }

    /**
     * EDIT_EXIT leaves edit mode at once, while EDIT_BACK first asks for confirmation.
     */
    @Subscribe
    fun onMessageEvent(event: Event.NewsAction) {
        when (event.action) {
            Constant.NEWS_ACTION_EDIT_EXIT -> {
                exitEditAction()
            }
            Constant.NEWS_ACTION_EDIT_BACK -> {
                showExitEditDialog()
            }
        }
    }

    /**
     * Any DeleteDeviceMsg event reloads the current device and date; the event's contents are not
     * read.
     */
    @Subscribe
    fun onRefreshMsgNotify(deleteDeviceMsg: Event.DeleteDeviceMsg) {
        viewMode.getMessage()
    }

    /**
     * Clears a refresh spinner or load-more flag left over from before the pause.
     */
    override fun onResume() {
        super.onResume()
        binding.rlRefreshLayout.stopRefreshing()
        isLoadMore = false
    }

    override fun isRegisterEvent(): Boolean = true
    /**
     * The popup is filled and shown only inside the onSelect callback of
     * RoomDataBase.getAllDeviceInfo. The device whose did matches mDid starts selected, and
     * confirming applies the first selected device.
     */
    private fun showSelectDevDialog(view: View) {
        val list = arrayListOf<PopupDevice.Menu>()
        val device = PopupDevice(requireActivity())
        device.apply {
            setOnItemListener(object : PopupDevice.OnItemListener {
                // Gives single selection: only entries with the tapped did stay selected.
                override fun onItem(pos: Int, menu: PopupDevice.Menu) {
                    val menuList = adapter.menuList
                    val clickedDid = menuList[pos].dev.did
                    menuList.forEach {
                        it.isSelect = it.dev.did == clickedDid
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onItemView(position: Int, layout: View) {}
            })
            setBlurBackgroundEnable(false).setBackground(0)
            setCancelEvent { dismiss() }
            setSureEvent {
                dismiss()
                // With nothing selected, confirming only closes the popup.
                val filter = adapter.menuList.filter { it.isSelect }
                if (filter.isNotEmpty()) {
                    filter[0].dev.apply {
                        viewMode.mDid.value = did
                        viewMode.deviceInfo = this
                        binding.tvSelectedDeviceName.text = devName
                        updateMsgWithSign()
                    }
                }
            }
        }

        // 获取设备列表
        RoomDataBase.getAllDeviceInfo(object : ObserverSelect {
            override fun onSelect(dates: List<DeviceInfo>) {
                list.addAll(dates.map { i ->
                    PopupDevice.Menu(i, i.did == viewMode.mDid.value.toString())
                })
                device.apply {
                    setMenuData(list)
                    showEmptyDev(list.isEmpty())
                    setPopupGravity(Gravity.BOTTOM).showPopupWindow(view)
                }
            }
        })
    }
    /**
     * The dialog receives queryDate and today. Its preload fetches sign data without the loading
     * view and then runs the dialog's action. Choosing a day closes the dialog and uses the same
     * select-then-fetch order as the week strip.
     */
    private fun showCalendar(queryDate:LocalDate) {
        val dialog = CalendarFragmentDialog.create(
            parentFragmentManager,
            this,
            queryDate,
            LocalDate.now()
        )
        dialog.setPreLoadAction { day, action ->
            viewMode.getMsgWithSign(day, showLoading = false) {
                hindLoading()
                action(day)
            }
        }
        dialog.setQnCalenderCallBack(object : QnMonthCalender.QnCalenderCallBack {
            override fun onSelectDay(day: LocalDate) {
                dialog.dismiss()
                selectWeekDayDate(
                    day
                )
                getMsgByDate(day)
            }

            override fun isPoint(day: LocalDate): Boolean {
                return viewMode.isPoint(day)
            }

            override fun onCancel() {}

            override fun onSureClick(day: LocalDate) {}
        })

        dialog.setDimAmount(0.5f)
        dialog.setCancelOutside(true)
        dialog.setWidthMatch(true)
        dialog.show()
    }

    private fun initMonthCalendar() {
    }
}
