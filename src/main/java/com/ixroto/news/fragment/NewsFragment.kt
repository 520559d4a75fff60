/*
 * Shows a list of items from WarnDevViewModel with pull-to-refresh, load-more paging and an edit
 * mode for selecting and deleting items. onDate registers the LiveData observers and then starts
 * the first refresh, while onViewBing sets up the list, its click and load-more listeners and the
 * refresh layout. Edit mode is driven by incoming NewsAction events: openNewsEdit switches the
 * view model's edit mode, and the isEdit observer then updates the layout and the adapter. The
 * isLoadMore flag is shared by the load-more listener, both loading observers and onResume.
 */
package com.ixroto.news.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.eventbus.Subscribe
import com.ixroto.base.BaseFragment
import com.ixroto.base.constant.Constant
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.event.Event
import com.ixroto.base.extra.addLoadMoreListener
import com.ixroto.base.extra.onDateChanged
import com.ixroto.base.extra.openEdit
import com.ixroto.base.extra.postAction
import com.ixroto.base.extra.refresh
import com.ixroto.base.view.RefreshLayout
import com.ixroto.news.adapter.SelectNewsDeviceAdapter
import com.ixroto.news.viewmodel.WarnDevViewModel
import com.beltevik.philips.iot.news.R
import com.beltevik.philips.iot.news.databinding.NewsNewsFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

class NewsFragment : BaseFragment<NewsNewsFragmentBinding>() {

    private val warnDevAdapter: SelectNewsDeviceAdapter by lazy { SelectNewsDeviceAdapter() }
    private val viewMode: WarnDevViewModel by lazy { ViewModelProvider(this).get(WarnDevViewModel::class.java) }
    /**
     * Reported to the load-more listener as its busy state; it is set from viewMode.isLoadMore()
     * when a page is requested and cleared when loading ends, when data arrives or when the
     * fragment resumes.
     */
    private var isLoadMore: Boolean = false

    override fun getViewBind(): NewsNewsFragmentBinding = NewsNewsFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.mTip.observe(this, {
            if (it.msg.isNotEmpty()) {
                showErrorMsg(it.msg)
            }
        })
        viewMode.apply {
            isLoading.observe(this@NewsFragment, {
                if (it) {
                    showLoading()
                } else {
                    hindLoading()
                    // The flag is cleared here as well as in the mData observer, so whichever of
                    // the two signals arrives releases it.
                    this@NewsFragment.isLoadMore = false
                }

            })
            isEdit.observe(this@NewsFragment, {
                viewMode.editState(it)
                openEdit(it)
                binding.emptyBottom.visibility = if (it) View.VISIBLE else View.GONE
                // Pull-to-refresh is disabled while editing, so a reload cannot replace the rows
                // being selected.
                binding.rlRefreshLayout.canRefreshable = !it
                // A full redraw after editState lets every row render the new edit state.
                warnDevAdapter.notifyDataSetChanged()
            })
            mData.observe(this@NewsFragment, {
                isClearWarnDev {
                    binding.rlEmpty.visibility = if (it) View.VISIBLE else View.GONE
                }
                warnDevAdapter.refresh(it, isRefreshPage())
                binding.rlRefreshLayout.stopRefreshing()
                this@NewsFragment.isLoadMore = false
            })
        }
        viewMode.refresh()
    }

    override fun onViewBing() {
        openEdit(false)
        setStatusBarColor(RES_R.color.color_ffffff, true)
        binding.apply {
            ryvList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = warnDevAdapter
                setHasFixedSize(true)
                warnDevAdapter.apply {
                    setOnItemClickListener { _, _, position ->
                        if (warnDevAdapter.data[position].isEdit) {
                            warnDevAdapter.data[position].select = !warnDevAdapter.data[position].select
                            warnDevAdapter.notifyDataSetChanged()
                        }
                    }
                    // Each data change re-announces whether anything is selected.
                    this.onDateChanged {
                        checkSelectCount()
                    }
                    addFooterView(LayoutInflater.from(context).inflate(R.layout.news_msg_list_foot, null))
                }
                adapter = warnDevAdapter

                // The first lambda requests the next page; the second lambda reports whether a
                // request is already running.
                addLoadMoreListener({
                    isLoadMore = viewMode.isLoadMore()
                    viewMode.loadMore()
                }, { isLoadMore })
            }
            rlRefreshLayout.mOnRefreshListener = (object : RefreshLayout.IRefreshListener {
                override fun onRefresh() {
                    viewMode.refresh()
                }

            })
            rlEmpty.setOnClickListener { viewMode.refresh() }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.rlRefreshLayout.stopRefreshing()
        // Clears any leftover refresh spinner and load-more flag when returning to the screen.
        isLoadMore = false
    }

    // 11: at least one item is selected, 12: nothing is selected
    private fun checkSelectCount() {
        // With three items and one of them selected, the filtered list is not empty, so
        // NEWS_ACTION_EDIT_SELECT is posted; an empty list or no selection gives
        // NEWS_ACTION_EDIT_NO_SELECT.
        postAction(if (warnDevAdapter.data.filter { it.select }.isNotEmpty()) Constant.NEWS_ACTION_EDIT_SELECT else Constant.NEWS_ACTION_EDIT_NO_SELECT)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The status bar colour is reapplied each time the fragment becomes visible again,
            // matching onViewBing.
            setStatusBarColor(RES_R.color.color_ffffff, true)
        }
    }

    override fun isRegisterEvent(): Boolean = true

    // 0: enter edit mode, 1 and 13: leave edit mode, 2: select all, 3: delete the selection
    @Subscribe
    fun onMessageEvent(event: Event.NewsAction) {
        when (event.action) {
            Constant.NEWS_ACTION_EDIT_OPEN -> {
                openNewsEdit(true)
            }
            Constant.NEWS_ACTION_EDIT_EXIT -> {
                openNewsEdit(false)
            }
            Constant.NEWS_ACTION_EDIT_SELECT_ALL -> {
                warnDevAdapter.data.forEach {
                    it.select = true
                }
                warnDevAdapter.notifyDataSetChanged()
            }
            Constant.NEWS_ACTION_EDIT_DEL -> {
                delEvent()
            }
            Constant.NEWS_ACTION_EDIT_BACK -> {
                openNewsEdit(false)
            }
        }
    }

    private fun openNewsEdit(open: Boolean) {
        if (open) {
            // On an empty list this passes false and posts no OPEN action, so edit mode stays
            // closed.
            viewMode.editMode(warnDevAdapter.data.size > 0)
            if (warnDevAdapter.data.size > 0) {
                postAction(Constant.NEWS_ACTION_EDIT_OPEN)
            }
        } else {
            // Leaving edit mode posts EXIT before the view model is switched off.
            postAction(Constant.NEWS_ACTION_EDIT_EXIT)
            viewMode.editMode(false)
        }
    }

    private fun delEvent() {
        val confirmDialog = ConfirmDialog.create(requireActivity())
        // The dialog is configured in preInit, and only its right button carries out the deletion.
        confirmDialog.preInit = {
            confirmDialog.contentStr = getString(RES_R.string.del_selected_msg)
            confirmDialog.contentColorId = RES_R.color.color_333333
            confirmDialog.tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

            confirmDialog.rightEvent = View.OnClickListener {
                // The selection is captured before leaving edit mode, so it reflects what was
                // selected at confirm time.
                var warnDevList = warnDevAdapter.data.filter { it.select }.toMutableList()
                openNewsEdit(false)
                viewMode.delWarnDev(warnDevList) {
                    // On success the deleted items are removed locally instead of reloading, and a
                    // refresh is requested only once the list is empty, so the mData observer can
                    // show the empty view or load fresh data.
                    warnDevAdapter.data.removeAll(warnDevList)
                    warnDevAdapter.notifyDataSetChanged()
                    if (warnDevAdapter.data.isEmpty()) {
                        viewMode.refresh()
                    }
                }
            }
        }
        confirmDialog.show()
    }

}
