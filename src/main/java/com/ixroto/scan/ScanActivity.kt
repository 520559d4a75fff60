/*
 * Runs a screen that reads QR codes, either from live camera frames or from an image picked in the
 * gallery, and hands the first non-empty text back to the caller as the "result" extra with
 * RESULT_OK before finishing. onViewBing wires the torch and gallery buttons, starts the scan-line
 * animation, registers the gallery result launcher, sets the title and then starts the camera
 * permission path. Each permission path explains itself in a dialog only while the permission is
 * missing, then requests it or proceeds, and onRequestPermissionsResult resumes the same path once
 * it is granted. Camera frames and gallery images both feed the same qrCodeAnalyzer, whose
 * callback uses isScanResult to deliver a result at most once.
 */
package com.ixroto.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.style.ForegroundColorSpan
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route

import com.ixroto.base.BaseActivity
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.extra.getColorByResId
import com.ixroto.base.extra.isRtlUI
import com.ixroto.base.extra.setSpanAction
import com.ixroto.base.extra.toSpannableString
import com.ixroto.base.qrcode.QRCodeAnalyzer
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.scan.databinding.ScanActivityBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/scan/ScanActivity")
class ScanActivity : BaseActivity<ScanActivityBinding>() {

    companion object {
        /**
         * These request codes only let onRequestPermissionsResult tell the camera reply apart from
         * the storage reply.
         */
        const val REQUEST_CAMERA_PERMISSION_CODE = 152
        const val REQUEST_READ_FILE_PERMISSION_CODE = 153
        /**
         * Values for the SCAN_TYPE extra; onViewBing falls back to the image hint when the extra
         * is absent.
         */
        const val SCAN_DEVICE_SHOW_IMAGE_HINT = 0x991
        const val SCAN_DEVICE_SHOW_TEXT_HINT = 0x992
        /**
         * Intent extra keys read in onViewBing; a missing title falls back to the scan_binding
         * string.
         */
        const val SCAN_TITLE = "scan_title"
        const val SCAN_TYPE = "scan_type"
    }

    /**
     * Torch state flipped by tvLight; tvPic also reads it so it can switch the torch off before
     * opening the gallery.
     */
    private var isLightOpen = false
    /**
     * Set by the first accepted result, so later analyzer callbacks that arrive before finish
     * takes effect neither vibrate nor overwrite the result.
     */
    var isScanResult = false

    /**
     * Assigned in onViewBing, so startPic may only run after that setup.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>
    private val preview by lazy {
        Preview.Builder().build()
    }
    private val cameraSelector by lazy {
        CameraSelector.Builder().build()
    }
    /**
     * Frames for qrCodeAnalyzer come in YUV_420_888 format.
     */
    private val imageAnalysis by lazy {
        ImageAnalysis.Builder().setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888).build()
    }
    private val vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Created lazily on first use, by initCamera, by a gallery decode or by onDestroy.
     */
    private val qrCodeAnalyzer by lazy {
        QRCodeAnalyzer(this) {
            LogUtils.e(it)
            // Empty decodes are ignored, and after one success every further callback is dropped.
            if (!isScanResult && it.isNotEmpty()) {
                startVibration()
                isScanResult = true
                val data = Intent()
                data.putExtra("result", it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun getViewBind(): ScanActivityBinding = ScanActivityBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewBing() {
        setStatusBarColor(R.color.color_000000, false)
        setRightIvBtnOnClickListener {
            val content = getString(R.string.scan_no_resp_hint_1) + "\n" + getString(R.string.scan_no_resp_hint_2)
            showConfirmDialog(
                content,
                contentColorId = R.color.color_15191E,
                title = getString(R.string.scan_no_resp),
                confirmType = ConfirmDialog.ConfirmType.SURE
            )
        }
        // preview.camera stays null until initCamera binds the preview, so before that a tap only
        // flips the flag and the icon.
        binding.tvLight.setOnClickListener {
            isLightOpen = !isLightOpen
            preview.camera?.cameraControl?.enableTorch(isLightOpen)
            val light = if (isLightOpen) getDrawable(R.mipmap.ic_light_open) else getDrawable(R.mipmap.ic_light_close)
            // setCompoundDrawables draws with the bounds it is given, so without this the icon
            // would have no size.
            light?.setBounds(0, 0, light.minimumWidth, light.minimumHeight)
            binding.tvLight.setCompoundDrawables(null, light, null, null)
        }
        binding.tvPic.setOnClickListener {
            // Going through the same click handler keeps the flag, the torch and the icon in step.
            if (isLightOpen) binding.tvLight.callOnClick()
            showStoragePermission()
        }
        startScanLineAnimation()
        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) parseImagePath(it.data)
        }
        // A null intent gives a null type, which lands in the else branch.
        val type = intent?.getIntExtra(SCAN_TYPE, SCAN_DEVICE_SHOW_IMAGE_HINT)
        val title = intent?.getStringExtra(SCAN_TITLE)
        title?.apply { setTitleStr(this) } ?: setTitleStr(getString(R.string.scan_binding))

        when(type) {
            SCAN_DEVICE_SHOW_IMAGE_HINT -> {

            }

            SCAN_DEVICE_SHOW_TEXT_HINT -> {

            }

            else -> {

            }
        }
        configRtlUI()
        showCameraPermission()
    }

    private fun configRtlUI() {
        // In right-to-left layouts each corner view takes the mirrored image, so the frame corners
        // still point outward.
        if (isRtlUI()) {
            // left-top
            binding.ivLt.setImageResource(R.mipmap.ic_scan_top_right)
            // right-top
            binding.ivRt.setImageResource(R.mipmap.ic_scan_top_left)
            // left-bottom
            binding.ivLb.setImageResource(R.mipmap.ic_scan_bottom_right)
            // right-bottom
            binding.ivRb.setImageResource(R.mipmap.ic_scan_bottom_left)
        }
    }

    /**
     * Colours each tag string found in the content text, so the tags stand out from the rest of
     * the tip.
     */
    private fun configTip(textView: TextView, contentRes: Int, tagRes : Array<Int>) {
        val content = getString(contentRes)
        val tipTxt = content.toSpannableString()
        tagRes.forEach {
            tipTxt.setSpanAction(getString(it), ForegroundColorSpan(getColorByResId(this, R.color.color_1bc7cf)))
        }
        textView.text = tipTxt
    }

    /**
     * One dialog action calls checkCameraPermission and the other does nothing, so declining
     * leaves the camera unbound.
     */
    private fun showCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showConfirmDialog(
                getString(R.string.request_camera_permission_content),
                { checkCameraPermission() },
                {},
                getString(R.string.not_allow),
                getString(R.string.allow),
                R.color.color_666666,
                getString(R.string.request_camera_permission_title)
            )
        } else {
            checkCameraPermission()
        }
    }

    private fun showStoragePermission() {
        // From API 33, image access is granted through READ_MEDIA_IMAGES rather than
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            showConfirmDialog(
                getString(R.string.request_access_album_content),
                { checkFileReadPermission() },
                {},
                getString(R.string.not_allow),
                getString(R.string.allow),
                R.color.color_666666,
                getString(R.string.request_access_album_title)
            )
        } else {
            checkFileReadPermission()
        }
    }

    /**
     * 设置扫描线动画
     */
    private fun startScanLineAnimation() {
        // relative to parent
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.RELATIVE_TO_PARENT,
            0.33f
        )
        // Both X values are 0 and Y runs from 0 to 0.33 of the parent height, so in a 900 px
        // parent the line travels about 297 px down every 2 s and then jumps back to the top.
        translateAnimation.duration = 2000
        translateAnimation.repeatCount = Animation.INFINITE
        translateAnimation.repeatMode = Animation.RESTART
        binding.ivScanLine.startAnimation(translateAnimation)
    }

    override fun setBackBtnImage(): Int = R.mipmap.ic_white_back

    override fun setTitleColor(): Int = Color.WHITE

    override fun setRightBtnImage(): Int = R.mipmap.ic_wenhao_white

    override fun onDate(savedInstanceState: Bundle?) {}

    /**
     * This check repeats after the explanatory dialog, so the system request is only made if the
     * permission is still missing.
     */
    private fun checkFileReadPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), REQUEST_READ_FILE_PERMISSION_CODE)
        } else {
            startPic()
        }
    }

    private fun startPic() {
        // The picked image comes back through the launcher callback registered in onViewBing,
        // which passes it to parseImagePath.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launch.launch(intent)
    }

    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column; no URI,
     * no row, no column or a null value all end without decoding.
     */
    private fun parseImagePath(intent: Intent?) {
        intent?.data?.let {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(it, projection, null, null, null)
            if (cursor != null) {
                val index = cursor.getColumnIndex(projection[0])
                val path: String? = if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                // The cursor is closed before the decode is launched, so the query does not stay
                // open while the image is decoded.
                cursor.close()
                if (path == null) return@let
                // Decoding runs on the IO dispatcher, which keeps image work off the main thread.
                GlobalScope.launch(Dispatchers.IO) {
                    qrCodeAnalyzer.decodeImage(path)
                }
            }
        }
    }

    /**
     * This is the shared entry after the dialog, or straight from showCameraPermission when the
     * permission is already granted.
     */
    private fun checkCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION_CODE)
        }
    }

    private fun initCamera() {
        preview.setSurfaceProvider(binding.pvCamera.surfaceProvider)
        // On the main executor, frame analysis and the result callback run on the UI thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), qrCodeAnalyzer)
        // get() blocks until the camera provider is ready; binding to this activity's lifecycle
        // starts and stops the preview and analysis with the screen.
        ProcessCameraProvider.getInstance(this).get()
            .bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
    }

    /**
     * 扫描成功震动
     */
    @Suppress("DEPRECATION")
    fun startVibration() {
        // Exceptions are printed and swallowed, so a vibrator failure never stops the result from
        // being delivered.
        try {
            if (vibrator.hasVibrator()) {
                // API 26 and above use a 100 ms one-shot effect at default amplitude, and older
                // versions use the deprecated vibrate(long) with the same length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //100 震动一次
                    val vibrationEffect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    /**
                     * @param milliseconds 震动时间
                     */
                    vibrator.vibrate(100)
                }
            } else {
                LogUtils.e("没有马达")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array means the request was interrupted; each request asks for a
        // single permission, so only the first grant result is read.
        if (permissions.isNotEmpty()) {
            if (REQUEST_CAMERA_PERMISSION_CODE == requestCode) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initCamera()
                }
            }
            if (REQUEST_READ_FILE_PERMISSION_CODE == requestCode) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPic()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The analyzer is released after the base class teardown.
        qrCodeAnalyzer.destroy()
    }
}
