package com.ixroto.live.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.sp.device.DeviceInfoSp
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.ptzRtlRes
import com.ixroto.base.extra.saveToCache
import com.ixroto.base.extra.showOfflineTipDialog
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.WebViewUtil
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionDown
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionLeft
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionNone
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionRight
import com.ixroto.base.view.Circular.CustomPZTCircleView.CarViewDirection.DirectionUp
import com.ixroto.live.viewmode.LiveViewModel
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.live.databinding.LiveDoubleLiveFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Timer
import java.util.TimerTask

class DoubleLiveFragment : BaseFragment<LiveDoubleLiveFragmentBinding>() {

    private var isPlaySound = false

    private var isTalk = false

    private var isVideoRecord = false

    private var timer : Timer? = null

    private var timerTask : TimerTask? = null

    private var nowIsAutoAdjust = false



    /**
     * The second panel's snapshot is cached under the did with "1" appended so it never overwrites
     * the first panel's file. The change event is posted even when neither panel had an image.
     */
    private fun savePictureCache() {
        if (binding.videoPanelOne.isHaveImage()){
            val path1 = saveToCache(binding.videoPanelOne.getBitmap(), viewMode.deviceInfo.did)
            LogUtils.e("path1:$path1")
            DeviceInfoSp.setPicture1(viewMode.deviceInfo.did, path1)
        }
        if (binding.videoPanelTwo.isHaveImage()){
            val bitmap = binding.videoPanelTwo.getBitmap()
            val path2 = saveToCache(bitmap, "${viewMode.deviceInfo.did}1")
            LogUtils.e("path2:$path2")
            DeviceInfoSp.setPicture2(viewMode.deviceInfo.did, path2)
        }
        EventBusUtil.getEventBus().post(Event.LiveLastImageChange(viewMode.deviceInfo.did))
    }

    fun startLive() {
        // Returns without touching binding or the view model when the fragment is not attached.
        if(!isAdded) return
        binding.llLoading.visibility = View.VISIBLE
        viewMode.startLive()
    }

    /**
     * Sound, talk and recording are ended before the stream stops. endVideoRecord gets false here,
     * unlike the user-initiated stop.
     */
    fun stopLive() {
        if(!isAdded) return
        binding.videoPanelOne.stopSound()
        endRecord()
        endVideoRecord(false)
        viewMode.stopLive(false)
    }

    override fun onPause() {
        super.onPause()
        // Only a visible fragment in live mode tears down. The talk and recording flags are reset
        // before the snapshot is taken and the stream stops.
        if(!isHidden && viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode){
            dealRecordVideoingAndTalkingExit()
            savePictureCache()
            stopLive()
        }
    }

    private fun dealRecordVideoingAndTalkingExit() {
        if(isTalk){
            endRecord()
            isTalk = !isTalk
        }
        if(isVideoRecord){
            endVideoRecord()
            isVideoRecord = !isVideoRecord
        }
    }

    private var isFirstCome = false

    override fun onResume() {
        super.onResume()
        if(!isHidden){
            // When isFirstCome is set, exactly one resume is skipped and the flag is cleared.
            if(isFirstCome){
                isFirstCome = false
                return
            }
            if(viewMode.playMode == LiveViewModel.PlayMode.PlayLiveMode){
                startLive()
            }
        }
    }

    private fun toBuyCloudStorage(){
        WebViewUtil.gotoBuyCloud(requireContext(), viewMode.deviceInfo)
    }

    private fun toBuy4G(){
        WebViewUtil.gotoBuyLteTraffic(requireActivity(), viewMode.deviceInfo)
    }


    private fun voiceEvent(voiceEvent: ImageView) {
        voiceEvent.setOnClickListener {
            if(!isPlaySound){
                binding.videoPanelOne.playSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_voice_fff)
            }else{
                binding.videoPanelOne.stopSound()
                binding.ivVoice.setImageResource(R.mipmap.ic_no_voice)
                binding.tvVoice.setImageResource(R.mipmap.ic_no_voice_fff)
            }
            isPlaySound = !isPlaySound
        }
    }

    private fun recordEvent(recordEvent: View) {
        recordEvent.setOnClickListener {
            // Starting goes through the permission check and leaves the flag unchanged here.
            // Stopping flips the flag before ending the recording.
            if(!isVideoRecord){
                checkVideoPermission()
            }else{
                isVideoRecord = ! isVideoRecord
                endVideoRecord()
            }
        }

    }

    private fun talkEvent(talkEvent: View) {
        talkEvent.setOnClickListener {
            if(!isTalk){
                checkRecordPermission()
            }else{
                isTalk = ! isTalk
                endRecord()
            }
        }
    }
    private fun autoAdjust(autoAdjust: View) {
        autoAdjust.setOnClickListener {
            showLoading()
            // The flag is set before the device info request is sent.
            nowIsAutoAdjust = true
            viewMode.getDeviceInfo_2()
        }
    }

    private fun getLightMode(){
        viewMode.getLightMode()
    }

    private fun leftDrawable(leftDrawable : TextView,  res : Int){
        val drawable = requireContext().getDrawable(res)
        // setCompoundDrawables draws nothing useful without bounds, so they are set from the
        // drawable's minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        leftDrawable.setCompoundDrawables(drawable, null, null, null);//只放左边
    }



    // Press starts the movement, release stops it; car directions repeat through a timer while pressed
    @SuppressLint("ClickableViewAccessibility")
    private fun ptzAction(view : ImageView, downPtz: Byte, downBgRes : Int, carPtz : CarViewDirection = DirectionNone, onPress : () -> Unit = {}) {
        // Returning true consumes ACTION_DOWN, which is what makes ACTION_UP reach this listener.
        // For car directions the downPtz code is not sent. The timer repeats carPtz instead.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if(carPtz != DirectionNone){
                        startCarPtzTimer(carPtz)
                    }else{
                        viewMode.ptz(downPtz)
                    }
                    view.setImageResource(downBgRes)
                    onPress()
                }
                MotionEvent.ACTION_UP -> {
                    if(carPtz != DirectionNone){
                        cancelCarPtzTimer()
                    }else{
                        // A ptz code of 0 stops the movement started on press.
                        viewMode.ptz(0)
                    }
                    view.setImageDrawable(null)
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * The task runs on the Timer's own thread, first after 200 ms and then every 200 ms. A 1 s
     * hold therefore sends about 5 carPtz calls. Each press creates a new Timer, so every press
     * needs a matching cancelCarPtzTimer.
     */
    private fun startCarPtzTimer(downPtz : CarViewDirection) {
        timerTask = object : TimerTask() {
            override fun run() {
                viewMode.carPtz(downPtz)
            }
        }.also { t ->
            timer = Timer().also { t1 ->
                t1.schedule(t, 200, 200)
            }
        }
    }

    private fun cancelCarPtzTimer() {
        // Both the task and the timer thread are cancelled. Nulling them makes a repeated cancel a
        // no-op.
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    private fun spPtz() {
        binding.apply {
            // Direction codes sent on press are 1 up, 2 down, 3 left and 6 right. The hp and car
            // layouts use the same codes.
            ptzAction(ivPtzUp, 1, R.mipmap.ic_ptz_up)
            ptzAction(ivPtzDown, 2, R.mipmap.ic_ptz_down)
            ptzAction(ivPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left))
            ptzAction(ivPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right))
        }
    }

    private fun hpPtz() {
        binding.apply {
            ptzAction(ivHpPtzUp, 1, R.mipmap.ic_ptz_up_hp)
            ptzAction(ivHpPtzDown, 2, R.mipmap.ic_ptz_down_hp)
            ptzAction(ivHpPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left_hp))
            ptzAction(ivHpPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right_hp))
        }
    }



    /**
     * Calling with no argument disables every PTZ control and both car motion views.
     */
    private fun ptzEnable(enable: Boolean = false) {
        binding.apply {
            spPtz.isEnabled = enable
            ivPtzUp.isEnabled = enable
            ivPtzDown.isEnabled = enable
            ivPtzLeft.isEnabled = enable
            ivPtzRight.isEnabled = enable
            hpPtz.isEnabled = enable
            ivHpPtzUp.isEnabled = enable
            ivHpPtzDown.isEnabled = enable
            ivHpPtzLeft.isEnabled = enable
            ivHpPtzRight.isEnabled = enable

            spCarPtz.isEnabled = enable
            ivCarPtzUp.isEnabled = enable
            ivCarPtzDown.isEnabled = enable
            ivCarPtzLeft.isEnabled = enable
            ivCarPtzRight.isEnabled = enable
            hpCarPtz.isEnabled = enable
            ivHpCarPtzUp.isEnabled = enable
            ivHpCarPtzDown.isEnabled = enable
            ivHpCarPtzLeft.isEnabled = enable
            ivHpCarPtzRight.isEnabled = enable
            viewCarMotion.enableTouch(enable)
            viewHpCarMotion.enableTouch(enable)
        }

    }

    private fun hpCarPtz() {
        binding.apply {
            ptzAction(ivHpCarPtzUp, 1, R.mipmap.ic_ptz_up_hp,DirectionUp)
            ptzAction(ivHpCarPtzDown, 2, R.mipmap.ic_ptz_down_hp, DirectionDown)
            ptzAction(ivHpCarPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left_hp), DirectionLeft)
            ptzAction(ivHpCarPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right_hp), DirectionRight)
        }
    }

    private fun spCarPtz() {
        binding.apply {
            ptzAction(ivCarPtzUp, 1, R.mipmap.ic_ptz_up, DirectionUp)
            ptzAction(ivCarPtzDown, 2, R.mipmap.ic_ptz_down, DirectionDown)
            ptzAction(ivCarPtzLeft, 3, ptzRtlRes(R.mipmap.ic_ptz_left), DirectionLeft)
            ptzAction(ivCarPtzRight, 6, ptzRtlRes(R.mipmap.ic_ptz_right), DirectionRight)
        }

    }

    private fun showOfflineTip() {
        showOfflineTipDialog(parentFragmentManager, DeviceUtil.isLowPowerDevice(viewMode.deviceInfo.devType), viewMode.deviceInfo.iS4g)
    }

    private fun cloudState(view: TextView, cstoSuitState: String) {
        // The label is cleared first, so state "1" leaves it empty. Any unknown value falls back
        // to the "will activate" text, and only "3" passes type 1.
        stateStr(view, type = -1)
        when(cstoSuitState){
            "0" ->{
                stateStr(view, getString(R.string.will_activation))
            }
            "1" ->{

            }
            "2" ->{
                stateStr(view, getString(R.string.will_expire))
            }
            "3" ->{
                stateStr(view, getString(R.string.be_expire), 1)
            }
            else ->{
                stateStr(view, getString(R.string.will_activation))
            }
        }
    }



}
