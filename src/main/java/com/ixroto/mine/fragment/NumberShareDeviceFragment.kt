/*
 * Lets the user share a device with another account by typing the account and choosing a
 * permission level, then submitting through DeviceShareViewModel with the device id. The text
 * field and radio group write into the view model's mToAccount and mAuth values before
 * addShareUser submits. The view-only choice sets mAuth to 1, rb_all sets 2 and rb_call sets 3.
 * The two broader choices may first ask the view model about video sharing, and a refusal reverts
 * to view-only. After a successful add, the form is reset and a hosting ShareDeviceActivity
 * re-runs its onViewBing.
 */
package com.ixroto.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.ixroto.mine.ShareDeviceActivity
import com.ixroto.mine.viewmodel.DeviceShareViewModel
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineNumberShareDeviceFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

class NumberShareDeviceFragment(private var did: String = "") :
    BaseFragment<MineNumberShareDeviceFragmentBinding>() {

    /**
     * Stays false until the queryDevType callback fills it, so until then rb_all goes through the
     * shareAllAction check.
     */
    var isHaveLcd = false
    var shareAll = false
    /**
     * When true, the rb_all choice (without LCD) and the rb_call choice wait for a view-model
     * check before mAuth changes.
     */
    var shareVideo = false

    private val viewMode by lazy {
        ViewModelProvider(this).get(DeviceShareViewModel::class.java)
    }


    override fun getViewBind(): MineNumberShareDeviceFragmentBinding {
        return MineNumberShareDeviceFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        // Each text change copies the current input into the view model.
        binding.etInput.addTextChangedListener {
            viewMode.mToAccount.value = it
        }
        binding.etInput.closeHint(true)
        addShareSingleView()

        binding.btnNext.setOnClickListener {
            addShareUser()
        }
        // Set after addShareSingleView has attached the change listener, so the initial view-only
        // choice passes through that listener.
        binding.rbLook.isChecked = true

    }

    private fun addShareUser() {
        // The lambda runs only when the view model reports success.
        viewMode.addShareUser(did) {
            val activity = requireActivity()
            showSuccessMsg(getString(RES_R.string.add_success))
            resetInfo()
            if (activity is ShareDeviceActivity) {
                activity.onViewBing()
            }
        }
    }

    private fun addShareSingleView() {
        binding.rgShareModeLayout.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_look) {
                viewMode.mAuth.value = 1
            } else if (checkedId == R.id.rb_all) {
                // With an LCD, level 2 applies directly; otherwise it is gated by shareAllAction
                // using the default look_video message.
                if (isHaveLcd) viewMode.mAuth.value = 2 else shareAllAction {
                    viewMode.mAuth.value = 2
                }
            } else if (checkedId == R.id.rb_call) {
                shareAllAction(RES_R.string.look_video_playback) {
                    viewMode.mAuth.value = 3
                }
            }
        }
        binding.rbLook.text = getRbStr(RES_R.string.only_video)
        binding.rbAll.text = getRbStr(RES_R.string.look_video)
        binding.rbCall.text = getRbStr(RES_R.string.look_video_playback)

        // The device type arrives asynchronously; rb_call is hidden unless the type reports an
        // LCD.
        viewMode.queryDevType(did) {
            isHaveLcd = DeviceUtil.isHaveLcd(it)
            binding.rbCall.visibility = if (isHaveLcd) View.VISIBLE else View.GONE
        }
    }

    private fun getRbStr(res: Int): String {
        return getString(res) + getString(RES_R.string.permission)
    }

    /**
     * If shareVideo is false, action runs at once. Otherwise a false check result runs it. A true
     * result re-checks rb_look and shows share_all_fail_tip filled with errorRes. For example,
     * rb_call refused mentions look_video_playback.
     */
    private fun shareAllAction(errorRes: Int = RES_R.string.look_video, action: () -> Unit) {
        if (shareVideo) {
            checkVideoShare {
                if (!it) {
                    action()
                } else {
                    binding.rbLook.isChecked = true
                    showErrorMsg(
                        String.format(
                            getString(RES_R.string.share_all_fail_tip),
                            getString(errorRes)
                        )
                    )
                }
            }
        } else {
            action()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Observers use the fragment as lifecycle owner, so loading and error updates stop when it
        // is destroyed.
        viewMode.mLoading.observe(this, Observer {
            if (it) showLoading() else hindLoading()
        })

        viewMode.mErrorValue.observe(this, Observer {
            showErrorMsg(it)
        })
    }


    private fun checkVideoShare(action: (Boolean) -> Unit) {
        viewMode.shareAllState(did, shareVideo) {
            action(it)
        }
    }


    override fun initTypeFace() {
        super.initTypeFace()
        binding.tvHint.textByFontType()
        binding.tvListHint.textByFontType()
        binding.rbLook.textByFontType()
        binding.rbAll.textByFontType()
        binding.rbCall.textByFontType()
        // The submit button uses the Medium font type, and the other views use the default.
        binding.btnNext.textByFontType(ttfType = TtfUtil.TtfType.Medium)
    }

    private fun getShareAllStr() {
        if (DeviceUtil.isHaveLcd(viewMode.getDevType(did))) {
            binding.rbAll.text = getRbStr(RES_R.string.look_video_playback)
        }
    }

    /**
     * Re-checks view-only and empties the account field so the next share starts fresh.
     */
    fun resetInfo() {
        binding.rbLook.isChecked = true
        binding.etInput.edit.text?.clear()
    }
}
