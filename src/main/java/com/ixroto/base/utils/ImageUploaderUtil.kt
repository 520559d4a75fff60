/*
 * Opens the gallery, the camera, or a combined chooser for a WebView file input, and hands the
 * chosen image Uri back to the WebView's ValueCallback. Every entry point checks runtime
 * permissions first. If any are missing, it requests them and stores itself in pendingAction,
 * which handlePermissionsResult replays once all are granted. The host Activity must forward
 * onActivityResult to handleActivityResult and onRequestPermissionsResult to
 * handlePermissionsResult, because results arrive only through those calls. Camera shots go to a
 * temp file under the app's external Pictures directory, exposed through a FileProvider, and
 * cameraImageUri holds that Uri until a result reads it.
 */
package com.ixroto.base.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.sdk.debug.LogUtils
import java.io.File

/**
 *  打开相册和摄像头
 * */
class ImageUploaderUtil(private val activity: Activity) {

    /**
     * These request codes must reach handleActivityResult and handlePermissionsResult unchanged;
     * other codes are ignored there.
     */
    companion object {
        const val REQUEST_GALLERY = 1
        const val REQUEST_CAMERA = 2
        const val REQUEST_FILE_CHOOSER = 3
        const val PERMISSION_REQUEST_CODE = 100
    }

    /**
     * Held from onShowFileChooser until a result or a denial. onReceiveValue clears it, so each
     * chooser gets one answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set each time a camera intent is prepared, and kept until the next camera or chooser call
     * replaces it. Camera and chooser results read it because the camera app writes to this Uri
     * rather than returning one.
     */
    internal var cameraImageUri: Uri? = null
    /**
     * Only one deferred action is held, so a second request made while permissions are missing
     * replaces the first.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Does not set filePathCallback, so the picked Uri goes to whichever callback is currently
     * held. If none is held, onReceiveValue does nothing.
     */
    fun openGallery() {
        if (checkAndRequestPermissions(getGalleryPermissions())) {
            LogUtils.d(">>> Permissions granted, opening gallery")
            executeOpenGallery()
        } else {
            LogUtils.d(">>> Permissions not granted, storing action to open gallery later")
            pendingAction = { executeOpenGallery() }
        }
    }

    fun openCamera() {
        val permissionCamera = arrayOf(
            Manifest.permission.CAMERA
        )
        if (checkAndRequestPermissions(permissionCamera)) {
            LogUtils.d(">>> Permissions granted, opening camera")
            executeOpenCamera()
        } else {
            LogUtils.d(">>> Permissions not granted, storing action to open camera later")
            pendingAction = { executeOpenCamera() }
        }
    }

    /**
     * Android 13 and later need READ_MEDIA_IMAGES. Every earlier level gets READ_EXTERNAL_STORAGE.
     */
    private fun getGalleryPermissions(): Array<String> =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

    private fun executeOpenCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the temp file cannot be created, no intent is launched and only an error is logged,
        // so no result ever arrives.
        createImageFile()?.also {
            cameraImageUri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.fileprovider",
                it
            )
            LogUtils.d(">>> Camera image URI: $cameraImageUri")
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA)
        } ?: LogUtils.e(">>> Error creating image file")
    }

    private fun executeOpenGallery() {
        val openGalleryIntent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        activity.startActivityForResult(openGalleryIntent, REQUEST_GALLERY)
    }

    private fun createImageFile(): File? {
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            // createTempFile appends its own generated digits to the millisecond prefix, so two
            // calls in the same millisecond still get different names.
            File.createTempFile("JPEG_${System.currentTimeMillis()}_", ".jpg", storageDir).also {
                LogUtils.d(">>> Image file created: ${it.absolutePath}")
            }
        } catch (e: Exception) {
            LogUtils.e(">>> Error creating image file: ${e.message}")
            null
        }
    }

    /**
     * Always returns true, telling the WebView the request was taken and the callback will be
     * answered.
     */
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
        fileChooserTitle: String = ""
    ): Boolean {
        // The callback is stored before the permission check, so a denial can still answer it with
        // null in handlePermissionsResult.
        this.filePathCallback = filePathCallback

        // Gallery and camera permissions are requested together. If either is missing, the whole
        // chooser is deferred.
        val permissions =
            getGalleryPermissions() + arrayOf(Manifest.permission.CAMERA)

        if (checkAndRequestPermissions(permissions)) {
            // 权限已经通过，执行文件选择逻辑
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val uri = createImageFile()
            // If the temp file fails, the camera intent is still offered, but without
            // EXTRA_OUTPUT.
            uri?.let {
                cameraImageUri = FileProvider.getUriForFile(
                    activity,
                    "${activity.applicationContext.packageName}.fileprovider",
                    it
                )
                LogUtils.d(">>> Camera image URI: $cameraImageUri")
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            }

            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }

            // The content picker is the main target. The camera intent is added as an extra choice
            // through EXTRA_INITIAL_INTENTS.
            val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, galleryIntent)
                putExtra(Intent.EXTRA_TITLE, fileChooserTitle)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }

            activity.startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER)
        } else {
            // 权限未通过，缓存操作
            LogUtils.d(">>> Permissions not granted, storing action to open camera and gallery later")
            // The replay reruns the whole method, which stores the callback again and checks
            // permissions again before launching.
            pendingAction = {
                onShowFileChooser(filePathCallback, fileChooserParams, fileChooserTitle)
            }
        }
        return true
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imageActivityResult(
            requestCode
        ) {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    REQUEST_GALLERY -> {
                        LogUtils.d(">>> Gallery image selected")
                        // An OK result with no data Uri returns nothing and leaves the callback
                        // held.
                        data?.data?.let { returnFileToWebView(arrayOf(it)) }
                    }

                    REQUEST_CAMERA -> {
                        LogUtils.d(">>> Camera image captured")
                        cameraImageUri?.let { returnFileToWebView(arrayOf(it)) }
                    }

                    REQUEST_FILE_CHOOSER -> {

                        // Both fallbacks use the camera output Uri set when the chooser opened; if
                        // none was set, the WebView gets null.
                        val results = if (data == null) {
                            // If there is not data, then we may have taken a photo
                            cameraImageUri?.let { arrayOf(it) }
                        } else {
                            // A picker puts its Uri in data.data. A camera app may return an
                            // Intent without one, in which case the prepared camera Uri is used.
                            val dataUri = data.data
                            if (dataUri != null) {
                                arrayOf(dataUri)
                            } else {
                                cameraImageUri?.let { arrayOf(it) }
                            }
                        }
                        if (results != null) returnFileToWebView(results) else onReceiveValue(null)
                    }
                }
            } else {
                // Any non-OK result for these request codes answers the callback with null, so the
                // WebView's pending request is closed.
                LogUtils.d(">>> No image selected or request cancelled, resultCode: $resultCode")
                onReceiveValue(null)
            }
        }


    }

    private fun imageActivityResult(
        requestCode: Int,
        action: () -> Unit = {},
    ) {
        // Filters out request codes that belong to other features, so the host can forward every
        // result here.
        if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA || requestCode == REQUEST_FILE_CHOOSER) {
            action()
        }
    }

    internal fun returnFileToWebView(uris: Array<Uri>) {
        LogUtils.d(">>> Returning file URI to WebView: ${uris.joinToString()}")
        onReceiveValue(uris)
        // onReceiveValue has already cleared the callback, and this clears it too.
        filePathCallback = null
    }

    /**
     * Returns true only if every permission is already granted. Otherwise it requests just the
     * missing ones and returns false, and the answer comes later to handlePermissionsResult.
     */
    private fun checkAndRequestPermissions(permissions: Array<String>): Boolean {
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        return if (permissionsToRequest.isNotEmpty()) {
            LogUtils.d(">>> Requesting permissions: ${permissionsToRequest.joinToString()}")
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest,
                PERMISSION_REQUEST_CODE
            )
            false
        } else {
            LogUtils.d(">>> All permissions already granted")
            true
        }
    }

    fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        jumpPermissionsAction: (Array<String>)-> Unit = {},
    ): Boolean {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                LogUtils.d(">>> All permissions granted")
                pendingAction?.invoke()
                pendingAction = null
            } else {
                LogUtils.e(">>> Permissions denied")
                // On denial the callback gets null and jumpPermissionsAction receives the full
                // gallery-plus-camera list, whichever request was denied. pendingAction stays set,
                // so a later full grant replays it.
                onReceiveValue(null)
                jumpPermissionsAction(getGalleryPermissions() + arrayOf(Manifest.permission.CAMERA))
            }
            return allGranted
        }
        // Returns false for foreign request codes, so the host can tell that this class did not
        // handle them.
        return false
    }

    internal fun onReceiveValue(uris: Array<Uri>?) {
        // Any exception thrown by the callback is printed and swallowed. The callback is cleared
        // either way, so it is answered at most once.
        try {
            filePathCallback?.onReceiveValue(uris)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        filePathCallback = null
    }
}
