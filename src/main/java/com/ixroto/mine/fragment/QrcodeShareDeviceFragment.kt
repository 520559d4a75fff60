/*
 * Shows a QR code that lets another user take up access to one device at a chosen permission
 * level. Picking a radio option sets an auth level and asks the view model for a signature. When
 * the signed data arrives through mQrCode, it is packed with the device id into a share record,
 * turned into JSON, AES-encrypted and drawn as both a small and an enlarged QR image. For the
 * wider levels, when shareVideo is set, the view model is asked first, and a refusal puts the
 * selection back on the view-only option. A device-type query decides whether the call option is
 * offered.
 */
package com.ixroto.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.QrcodeShareInfo
import com.ixroto.base.extra.hide
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.userInfo
import com.ixroto.base.utils.AesUtil
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.mine.helper.createQrCode
import com.ixroto.mine.helper.devShareLook
import com.ixroto.mine.helper.devShareLookAndVideo
import com.ixroto.mine.helper.devShareLookAndVideoAndCall
import com.ixroto.mine.viewmodel.DeviceShareViewModel
import com.beltevik.philips.iot.mine.R
import com.beltevik.philips.iot.mine.databinding.MineQrcodeShareDeviceFragmentBinding
import com.beltevik.philips.iot.res.R as RES_R

// AES key for the QR code share payload
private const val QR_AES_KEY = "YOUR_AES_KEY_16B"

/**
 * mDid is the device id sent with every signature and device-type request.
 */
class QrcodeShareDeviceFragment(private var mDid: String = "") : BaseFragment<MineQrcodeShareDeviceFragmentBinding>() {
    /**
     * Read inside the mQrCode observer, so the encoded auth is whatever level was chosen most
     * recently, not necessarily the one the arriving signature was requested for.
     */
    private var authType: Int = 0
    /**
     * Stays false until the device-type callback in settingUI sets it, so until then rb_all goes
     * through shareAllAction.
     */
    var isHaveLcd = false
    var shareAll = false
    /**
     * When true, the two wider levels must pass checkVideoShare before a signature is requested;
     * when false they request one at once.
     */
    var shareVideo = false

    override fun getViewBind(): MineQrcodeShareDeviceFragmentBinding {
        return MineQrcodeShareDeviceFragmentBinding.inflate(layoutInflater)
    }

    private val viewMode by lazy {
        ViewModelProvider(this).get(DeviceShareViewModel::class.java)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Each new signature result builds a fresh share record, taking devId, sign and time from
        // the result.
        viewMode.mQrCode.observe(this) {
            val shareInfo = QrcodeShareInfo()
            shareInfo.fromId = AesUtil.decrypt(userInfo.uid.toString(), "AES_KEY_PLACEHOLDER")
            shareInfo.did = mDid
            shareInfo.devId = it.devId
            shareInfo.sign = it.sign
            shareInfo.time = it.time
            shareInfo.auth = authType
            // The QR content is ciphertext under QR_AES_KEY, so a reader must decrypt with the
            // same key to get the JSON back.
            setQrCode(AesUtil.encrypt(shareInfo.toJson(), QR_AES_KEY))
        }
        viewMode.mHideRetry.observe(this) {
            binding.llQrcodeRefresh.hide(it)
        }
    }

    override fun onViewBing() {
        // Tapping the small code opens the enlarged overlay, and tapping the enlarged one closes
        // it.
        binding.ivQrcode.setOnClickListener {
            binding.flBigQrcodeLayout.visibility = View.VISIBLE
        }
        binding.ivBitQrcode.setOnClickListener {
            binding.flBigQrcodeLayout.visibility = View.GONE
        }
        binding.llQrcodeRefresh.setOnClickListener {
            // Re-requests a signature for the level currently in authType.
            viewMode.getSign(mDid, authType)
        }
        addShareSingleView()
        // This comes after addShareSingleView, so a change to rbLook reaches the listener and
        // requests the first view-only signature.
        binding.rbLook.isChecked = true
    }

    private fun addShareSingleView() {
        binding.rgShareModeLayout.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_look -> {
                    authType = devShareLook().toInt()
                    viewMode.getSign(mDid, authType)
                }
                R.id.rb_all -> {
                    if (isHaveLcd) {
                        authType = devShareLookAndVideo().toInt()
                        viewMode.getSign(mDid, authType)
                    } else {
                        // Without an LCD, the look-and-video level must pass the share check, and
                        // a refusal names look_video in the message.
                        shareAllAction {
                            authType = devShareLookAndVideo().toInt()
                            viewMode.getSign(mDid, authType)
                        }
                    }
                }
                R.id.rb_call -> {
                    // The call option is only visible for LCD devices.
                    shareAllAction(RES_R.string.look_video_playback) {
                        authType = devShareLookAndVideoAndCall().toInt()
                        viewMode.getSign(mDid, authType)
                    }
                }
            }
        }
        settingUI()
    }

    private fun settingUI() {
        binding.rbLook.text = getRbStr(RES_R.string.only_video)
        binding.rbAll.text = getRbStr(RES_R.string.look_video)
        binding.rbCall.text = getRbStr(RES_R.string.look_video_playback)

        viewMode.queryDevType(mDid) {
            // The callback decides isHaveLcd, and both the call option and the third hint are
            // hidden when it is false.
            isHaveLcd = DeviceUtil.isHaveLcd(it)
            binding.rbCall.visibility = if (isHaveLcd) View.VISIBLE else View.GONE
            binding.tvShareDeviceHintThird.visibility = if (isHaveLcd) View.VISIBLE else View.GONE
        }
    }

    private fun getRbStr(res: Int): String {
        // A label is the level text and the permission text joined by one space.
        return "${getString(res)} ${getString(RES_R.string.permission)}"
    }

    private fun shareAllAction(errorRes: Int = RES_R.string.look_video, action: () -> Unit) {
        if (shareVideo) {
            checkVideoShare {
                // false from the check means the share may go ahead. true checks rbLook instead,
                // which fires the listener and requests a view-only signature before the error
                // text is shown.
                if (!it) {
                    action()
                } else {
                    binding.rbLook.isChecked = true
                    val errorStr = String.format(getString(RES_R.string.share_all_fail_tip), getString(errorRes))
                    showErrorMsg(errorStr)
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

    private fun showQrcode(action: () -> Unit = {}) {
    }

    /**
     * 检测 视频分享
     */
    private fun checkVideoShare(action: (Boolean) -> Unit) {
        viewMode.shareAllState(mDid, shareVideo) {
            action(it)
        }
    }

    private fun setQrCode(qrCode: String) {
        createQrCode(binding.ivQrcode, qrCode)
        // The enlarged image is drawn at 311dp converted to pixels. The small one uses
        // createQrCode's own size.
        createQrCode(binding.ivBitQrcode, qrCode, Screen.dip2px(requireContext(), 311f))
    }

    override fun initTypeFace() {
        super.initTypeFace()
        TtfUtil.textByFontType(binding.tvListHint)
        TtfUtil.textByFontType(binding.tvQrcodeHead)
        TtfUtil.textByFontType(binding.tvShareDeviceHintOne)
        TtfUtil.textByFontType(binding.tvShareDeviceHintTwo)
        TtfUtil.textByFontType(binding.tvShareDeviceHintThird)
        TtfUtil.textByFontType(binding.rbAll)
        TtfUtil.textByFontType(binding.rbLook)
        TtfUtil.textByFontType(binding.rbCall)
    }

    private fun getShareAllStr() {
        val devType = viewMode.getDevType(mDid)
        if (DeviceUtil.isHaveLcd(devType)) {
            binding.rbAll.text = getRbStr(RES_R.string.look_video_playback)
        }
    }

    fun resetInfo() {
        // Back to view-only. If rbLook was not already checked, the listener requests a new
        // signature.
        binding.rbLook.isChecked = true
    }
}
