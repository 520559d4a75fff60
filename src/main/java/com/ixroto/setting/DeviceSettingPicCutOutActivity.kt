/*
 * Lets the user rotate and crop a picture loaded from a file path, then returns the crop to the
 * caller as JPEG bytes. The companion builds the launch Intent, onDate reads its extras back, and
 * onViewBing decodes the file into the crop panel and wires the buttons. Confirming runs
 * dealCutBitmap in a coroutine, which crops to 240 by 320, shrinks the JPEG toward 15 KB and sets
 * the result before finishing.
 */
package com.ixroto.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.ixroto.base.BaseActivity
import com.beltevik.philips.iot.setting.databinding.SettingDevicePicCutOutActivityBinding
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceSettingPicCutOutActivity : BaseActivity<SettingDevicePicCutOutActivityBinding>() {
    override fun getViewBind(): SettingDevicePicCutOutActivityBinding {
        return SettingDevicePicCutOutActivityBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Returns the Intent instead of starting it, so the caller chooses how to launch; the keys
         * "picPath", "width" and "height" must match those read in onDate.
         */
        fun startDeviceSettingPicCutOutActivity(
            activity: Activity,
            picPath: String,
            width: Int,
            height: Int
        ): Intent {
            val intent = Intent(activity, DeviceSettingPicCutOutActivity::class.java)
            intent.putExtra("picPath", picPath)
            intent.putExtra("width", width)
            intent.putExtra("height", height)
            return intent
        }
    }

    private var picPath = ""
    private var width = 0
    private var height = 0

    override fun onDate(savedInstanceState: Bundle?) {
        picPath = intent?.getStringExtra("picPath") ?: ""
        // Falls back to 240 by 320 when the extra is absent or the intent is null.
        width = intent?.getIntExtra("width", 240) ?: 240
        height = intent?.getIntExtra("height", 320) ?: 320
    }

    override fun onViewBing() {
        setStatusBarColor(com.beltevik.philips.iot.res.R.color.color_000000)

        val bitmap = BitmapFactory.decodeFile(picPath)
        binding.civPanel.setImageBitmap(bitmap)
        binding.civPanel.setAspectRatio(240, 320)
        binding.ibtnRotate.setOnClickListener {
            binding.civPanel.rotateImage(90)
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener {
            showLoading()
            GlobalScope.launch {
                dealCutBitmap()
            }
        }
    }

    private fun dealCutBitmap() {
        // A null crop skips every compress and ends in RESULT_CANCELED below.
        val bitmap = binding.civPanel.getCroppedImage(240, 320)
        val baos = ByteArrayOutputStream()
        var quality = 100
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        // Lower the JPEG quality step by step until the image is at most 15 KB
        while (baos.size() / 1024 > 15) {
            // Quality steps 100, 90, …, 0, and the loop stops once it would go below 0, keeping
            // the quality-0 bytes even if they still exceed the limit; integer division lets up to
            // 16383 bytes pass as 15 KB.
            quality -= 10
            if (quality < 0) {
                break
            }
            // Clears the previous attempt so the stream holds only the latest encoding.
            baos.reset()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        // Recycled only after the last compress, since the JPEG bytes already sit in baos.
        bitmap?.recycle()
        if (bitmap != null) {
            val intent = Intent().apply {
                putExtra("data", baos.toByteArray())
            }
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        hindLoading()
        finish()
    }
}
