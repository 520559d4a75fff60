/*
 * Shows an incoming video-call screen for one device. It plays a looping ringtone and closes
 * itself after 30 seconds if nobody answers. On start it asks the view model to open the device
 * and shows loading until the login LiveData fires, which enables both buttons. Hang-up asks the
 * view model to end the call, and the video-call LiveData then closes the screen; answer routes to
 * the live screen. onDestroy stops the ringtone and cancels the timer.
 */
package com.ixroto.live

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.BaseActivity
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.ixroto.live.viewmode.VideoPhoneCallViewMode
import com.beltevik.philips.iot.live.databinding.LiveVideoPhoneCallActivityBinding
import com.beltevik.philips.iot.res.R
import ppcs.sdk.interfaces.DeviceConnectCallBack
import java.util.Timer
import java.util.TimerTask

@Route(path = "/live/VideoPhoneCallActivity")
class VideoPhoneCallActivity : BaseActivity<LiveVideoPhoneCallActivityBinding>() {
    /**
     * Null when the launching intent lacks the extra; then the device is never opened and no
     * message is marked consumed.
     */
    private val deviceInfo by lazy {
        intent?.getParcelableExtra<DeviceInfo>("deviceInfo")
    }

    internal val viewMode by lazy {
        ViewModelProvider(this)[VideoPhoneCallViewMode::class.java]
    }

    private val waitCallTimer by lazy {
        Timer()
    }

    // Closes the call screen when nobody answers in time
    private val waitCallTimerTask by lazy {
        object : TimerTask() {
            override fun run() {
                // java.util.Timer runs this on its own background thread, not the main thread.
                finish()
            }
        }
    }

    // 响铃
    private val callingVoicePlayer: MediaPlayer? by lazy {
        // MediaPlayer.create returns null on failure, and exceptions also become null, so every
        // use goes through a safe call.
        try {
            MediaPlayer.create(this, R.raw.calling_start)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 按钮的类型  0:挂断 1:接通
    private var nowButtonType = -1

    override fun getViewBind(): LiveVideoPhoneCallActivityBinding {
        return LiveVideoPhoneCallActivityBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        binding.tvDeviceName.text = deviceInfo?.devName

        // One-shot delay of 30 * 1000 = 30,000 ms.
        waitCallTimer.schedule(waitCallTimerTask, 30 * 1000)
        startCallingVoice()
        if (deviceInfo != null) {
            viewMode.openDev(deviceInfo!!)
            // Loading shows only when the shared connection is not yet logged in; the login
            // observer below hides it.
            if (viewMode.connectDevice.loginStatus != DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                showLoading()
            }
        }

        // Re-enables the buttons that onViewBing disabled while the login was pending.
        viewMode.loginDevLiveData.observe(this) {
            hindLoading()
            binding.tvAnswer.isEnabled = true
            binding.tvHangUp.isEnabled = true
        }

        viewMode.videoCallLiveData.observe(this) {
            // Closes the screen only after hang-up set the type to 0.
            if (nowButtonType == 0) {
                finish()
            }
        }
        if (deviceInfo == null) {
            return
        }

        // Runs only when a device was passed, after both observers are registered.
        viewMode.insertMsgConsumed(deviceInfo!!.did)
    }

    override fun onViewBing() {
        setStatusBarColor(R.color.color_F5F8F9, true)
        // Both buttons stay disabled until login succeeds.
        if (viewMode.connectDevice.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
            binding.tvAnswer.isEnabled = true
            binding.tvHangUp.isEnabled = true
        } else {
            binding.tvAnswer.isEnabled = false
            binding.tvHangUp.isEnabled = false
        }

        binding.tvHangUp.setOnClickListener {
            binding.tvAnswer.isEnabled = false
            nowButtonType = 0
            // When not logged in, nothing is sent and the screen stays open until the timer fires.
            if (viewMode.connectDevice.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                viewMode.waiteHangUpVideoPhone(true)
            }

            nowButtonType = 0
        }

        binding.tvAnswer.setOnClickListener {
            binding.tvHangUp.isEnabled = false
            nowButtonType = 0
            if (viewMode.connectDevice.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                // Navigates and finishes only when logged in, passing the device and the
                // video-call flags.
                ARouter.getInstance().build("/live/LiveActivity")
                    .withParcelable("deviceInfo", deviceInfo)
                    .withBoolean("pushFlag", true)
                    .withBoolean("isOpenVideoCall", true)
                    .navigation()
                finish()
            }
            nowButtonType = 1
        }
    }

    /**
     * One full turn per second, repeated forever at constant speed.
     */
    private fun startRotation(view: View) {
        // 创建一个属性动画对象
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = 1000 // 设置动画持续时间
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator() // 设置动画插值器以实现匀速效果
        animator.start()
    }

    private fun startCallingVoice() {
        // Loops until stopCallingVoice runs from onDestroy.
        callingVoicePlayer?.isLooping = true
        callingVoicePlayer?.start()
    }

    private fun stopCallingVoice() {
        try {
            // stop can throw IllegalStateException in some player states, hence the try.
            callingVoicePlayer?.stop()
            callingVoicePlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        stopCallingVoice()
        // Discards the pending task so finish is not called after destroy.
        waitCallTimer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted each time the screen resumes.
        manager.cancelAll()
        super.onResume()
    }

    override fun initTypeFace() {
        super.initTypeFace()
        // Applies the font type to the screen's four text views.
        binding.tvAnswer.textByFontType()
        binding.tvCallHint.textByFontType()
        binding.tvDeviceName.textByFontType()
        binding.tvHangUp.textByFontType()
    }
}
