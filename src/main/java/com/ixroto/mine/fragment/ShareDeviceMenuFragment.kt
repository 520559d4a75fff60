/*
 * Shows the users a device is shared with and lets the owner change each user's permission, delete
 * a share, or open QR-code or number sharing. The device type is fetched through
 * DeviceShareViewModel by mDid and cached in devType, and queryShareUser fetches it again before
 * each share-list request. The share list arrives through LiveData observed in onDate and is
 * pushed into the adapter. Before a share screen opens, shareAction resolves the type and, for
 * devices DeviceUtil.isHaveLcd accepts, asks whether everything may be shared; shareVideo and
 * shareAll are then handed to ShareDeviceActivity.
 */
package com.ixroto.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.ShareUser
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.refresh
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.mine.ShareDeviceActivity
import com.ixroto.mine.adapter.ShareUserAdapter
import com.ixroto.mine.helper.devShareLook
import com.ixroto.mine.helper.devShareLookAndVideo
import com.ixroto.mine.helper.devShareLookAndVideoAndCall
import com.ixroto.mine.viewmodel.DeviceShareViewModel
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineShareDeviceMenuFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

class ShareDeviceMenuFragment(private var mDid:String = ""):BaseFragment<MineShareDeviceMenuFragmentBinding>() {

    /**
     * Written only inside shareAction and shareVideo, and forced to false when the device has no
     * LCD.
     */
    internal var shareAll = false // 是否可以分享全部，如回放等权限
    internal var shareVideo = false // 是否可以分享监控，有屏就可以分享监控
    /**
     * Empty means the type has not been fetched yet; shareType uses this to decide whether to
     * query.
     */
    private var devType:String = ""
    internal val adapter:ShareUserAdapter by lazy { ShareUserAdapter() }
    private val viewMode:DeviceShareViewModel by lazy { ViewModelProvider(this)[DeviceShareViewModel::class.java] }

    override fun getViewBind(): MineShareDeviceMenuFragmentBinding
        =MineShareDeviceMenuFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // Each new share list replaces the adapter contents through refresh.
        viewMode.mShareUserData.observe(this) { adapter.refresh(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Fetches the device type and share list again each time the fragment becomes visible
        // after being hidden.
        if (!hidden) queryShareUser()
    }

    override fun onViewBing() {
        binding.rlUserList.layoutManager = LinearLayoutManager(binding.rlUserList.context, RecyclerView.VERTICAL, false)
        binding.rlUserList.adapter = adapter
        binding.rlUserList.setHasFixedSize(true)

        adapter.setOnItemClickListener { _,_,position->
            val item = adapter.data[position]
            showListItemDialog(item)
        }
        adapter.delCallBack = {user->
            val string = getString(RES_R.string.del_the_share_user)
            showConfirmDialog(string,{
                // On success the row is removed locally rather than by reloading the whole list.
                viewMode.delShareUser(mDid, user.sharedId){
                    val del_success = getString(RES_R.string.del_success)
                    showSuccessMsg(del_success)
                    adapter.remove(user)
                }
            })
        }

        // A lambda is passed rather than a value, so the adapter sees devType once it has been
        // fetched.
        adapter.videoType = { DeviceUtil.isHaveLcd(devType) }

        addEmptyView()

        binding.rlQrcode.setOnClickListener {
            shareAction {
                // Navigation happens only when the host is ShareDeviceActivity; in any other host
                // the click ends after the queries.
                if (requireActivity() is ShareDeviceActivity) {
                    (requireActivity() as ShareDeviceActivity).showQrcodeShareFragment(shareVideo = shareVideo, shareAll = shareAll)
                }
            }
        }

        binding.rlNumber.setOnClickListener {
            shareAction {
                if (requireActivity() is ShareDeviceActivity) {
                    (requireActivity() as ShareDeviceActivity).showNumberShareFragment(shareVideo = shareVideo, shareAll = shareAll)
                }
            }
        }
        queryShareUser()
    }

    /**
     * Order is type, then shareVideo, then shareAll. For an LCD device, action runs only after
     * shareAllState answers. For a device without one, shareAll becomes false and action runs at
     * once.
     */
    private fun shareAction(action: () -> Unit){
        shareType {
            shareVideo = DeviceUtil.isHaveLcd(it)
            if (shareVideo) {
                shareVideo { action() }
            } else {
                shareAll = false
                action()
            }
        }
    }

    private fun shareVideo(action: (Boolean) -> Unit){
        // Reached from shareAction only when shareVideo is true; the answer is stored in shareAll
        // before action runs.
        viewMode.shareAllState(mDid, shareVideo){ shareAll = it; action(it) }
    }

    private fun shareType(action: (String) -> Unit){
        // Uses the cached type when present, so the view model is queried at most once until the
        // type is refreshed.
        if (devType.isNotEmpty()) action(devType)
        else getDevType{ action(it) }
    }

    private fun getDevType(action: (String) -> Unit){
        viewMode.queryDevType(mDid){ devType = it; action(it) }
    }

    private fun queryShareUser(){
        // getDevType already stores the type; the share list is requested only after it returns,
        // so rows render with a known devType.
        getDevType { devType = it; viewMode.getShareUser(mDid) }
    }

    private fun showListItemDialog(item:ShareUser){
        val view = layoutInflater.inflate(R.layout.mine_share_menu_list_dialog,null)
        val mRbLook = view.findViewById<RadioButton>(R.id.rb_look)
        val mRbAll = view.findViewById<RadioButton>(R.id.rb_all)
        val mRbCall = view.findViewById<RadioButton>(R.id.rb_call)
        val rgLayout = view.findViewById<RadioGroup>(R.id.rg_share_mode_layout)
        // The call permission option is offered only on devices with an LCD.
        val showCall = DeviceUtil.isHaveLcd(devType)
        var checkedAuth:String = item.auth
        // Records the chosen permission code and explicitly unchecks the other two buttons.
        rgLayout.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_look->{checkedAuth = devShareLook();mRbAll.isChecked = false; mRbCall.isChecked = false }
                R.id.rb_all->{checkedAuth = devShareLookAndVideo();mRbLook.isChecked = false; mRbCall.isChecked = false }
                R.id.rb_call->{checkedAuth = devShareLookAndVideoAndCall();mRbLook.isChecked = false; mRbAll.isChecked = false }
            }
        }
        TtfUtil.textByFontType(mRbLook, getRbStr(RES_R.string.only_video))
        TtfUtil.textByFontType(mRbAll, getRbStr(RES_R.string.look_video))
        TtfUtil.textByFontType(mRbCall, getRbStr(RES_R.string.look_video_playback))
        mRbCall.visibility = if (showCall) View.VISIBLE else View.GONE

        // Preselects the current permission; if item.auth matches none, no button is checked and
        // checkedAuth keeps the original value.
        when(item.auth){
            devShareLook() -> mRbLook.isChecked = true
            devShareLookAndVideo() -> mRbAll.isChecked = true
            devShareLookAndVideoAndCall() -> mRbCall.isChecked = true
        }

        val string = getString(RES_R.string.share_permission)
        showConfirmDialog(string,{
            // An empty or null permission falls back to devShareLook() before being sent as an
            // integer.
            viewMode.updateShareUser(item.sharedId,Integer.parseInt(checkedAuth.takeUnless { it.isNullOrEmpty() }?:devShareLook())){
                // The user is found again by sharedId because the list may have changed while the
                // request ran. If the entry is no longer present, there is no row to update.
                val indexOf = adapter.data.indexOfFirst { it.sharedId == item.sharedId }
                if (indexOf < 0) return@updateShareUser
                item.auth = checkedAuth
                adapter.data[indexOf] = item
                adapter.notifyItemChanged(indexOf)
            }
        },confirmType = ConfirmDialog.ConfirmType.CUSTOM, customView = view)
    }

    /**
     * Appends the permission label directly after the option label, with no separator.
     */
    private fun getRbStr(res:Int):String{
        val string = getString(res)
        val perStr = getString(RES_R.string.permission)
        return "$string${perStr}"
    }

    /**
     * Applies the font to the fixed labels in addition to the base class handling.
     */
    override fun initTypeFace() {
        super.initTypeFace()
        TtfUtil.textByFontType(binding.tvListHint)
        TtfUtil.textByFontType(binding.tvNumber)
        TtfUtil.textByFontType(binding.tvQrcode)
    }

    /**
     * The adapter shows this view whenever the share list is empty.
     */
    private fun addEmptyView(){
        val emptyView:View = layoutInflater.inflate(R.layout.mine_share_user_list_empty,null)
        val tvNoUser = emptyView.findViewById<TextView>(R.id.tv_no_user)
        TtfUtil.textByFontType(tvNoUser)
        adapter.setEmptyView(emptyView)
    }
}
