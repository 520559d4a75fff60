/*
 * Runs the scan screen under Robolectric, starting from the app's launch. The Gallery provider
 * maps media content URIs to PNG files that photo() writes into the cache directory. openScanner()
 * resolves the router path and starts the activity with an explicit intent, and pick() answers the
 * gallery request through the activity's shadow. The tests check four things: with camera
 * permission the back lens opens; a QR picture finishes the screen with its text; a cancelled pick
 * and a picture without a code leave the screen open; and without media permission the explanation
 * dialog comes before the system request.
 */
package com.ixroto.scan

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.core.CameraSelector
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.base.app.App
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.qrcode.QRCodeAnalyzer
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Native graphics mode gives real pixel work, so the QR bitmap is really drawn, compressed to PNG
 * and decoded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = Host.startStandIns()
    }

    /** The phone's gallery as the host plays it: each row's DATA column names an image file. */
    class Gallery : ContentProvider() {
        /**
         * Maps each content URI to an absolute file path. photo() fills it and query() reads it.
         */
        val files = HashMap<Uri, String>()
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort order and always returns one DATA row, so a URI
         * that was never registered yields a row whose value is null.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(files[uri])) }
        /**
         * The remaining provider operations do nothing, because these tests only query.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Creating the provider under authority "media", which is MediaStore's authority, makes
     * resolver queries on MediaStore.Images.Media URIs reach this Gallery.
     */
    private val gallery = Robolectric.buildContentProvider(Gallery::class.java).create("media").get()

    /**
     * Runs before each test, so every test starts with the phone's cameras set up by Host.
     */
    @Before
    fun phoneCameras() = Host.phoneCameras()

    /** A photo in the gallery: a QR code of [text], or a blank picture when null. */
    private fun photo(id: Int, text: String?): Uri {
        // A null text gives a plain white 300×300 picture. The scanner should find no code in it.
        val bitmap = if (text == null) Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        else QRCodeAnalyzer(app) {}.encodeQRCode(text, 300, Color.BLACK, Color.WHITE)!!
        // Naming the file by id keeps the photos written within one test from overwriting each
        // other.
        val file = File(app.cacheDir, "photo$id.png")
        // PNG is lossless, so the quality argument has no effect and the QR modules stay sharp.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Example: id 3 gives MediaStore's external images URI with "/3" appended.
        val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
        gallery.files[uri] = file.path
        return uri
    }

    /** From the app's start, the scanner as the share and add pages open it: the route resolved, then an explicit intent. */
    private fun openScanner(): ScanActivity {
        // These values are stored before Host.launch() so that the launch reads them.
        SharedPreferencesUtil.putString("token", "")
        SharedPreferencesUtil.putBoolean("guide", false)
        Host.launch()
        val postcard = ARouter.getInstance().build("/scan/ScanActivity")
        // completion() looks up the route and fills postcard.destination with the activity class
        // registered for it.
        LogisticsCenter.completion(postcard)
        // Passes the same extras that the share and add pages pass.
        val intent = Intent(app, postcard.destination).putExtra("scan_type", 2449).putExtra("scan_title", "Scan")
        return Host.start(intent) as ScanActivity
    }

    /** Taps the gallery button and answers the pick with [result]. */
    private fun pick(scan: ScanActivity, result: Int, uri: Uri?) {
        scan.binding.tvPic.performClick()
        // nextStartedActivityForResult removes the request from the shadow's queue, so a second
        // pick() sees the second request.
        val asked = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, asked.intent.action)
        // The result intent carries the URI even on cancel. This lets the test check that a
        // cancelled answer is ignored although its data names a readable code.
        shadowOf(scan).receiveResult(asked.intent, result, Intent().setData(uri))
    }

    @Test
    fun withTheCameraGrantedTheScannerOpensThePhonesBackCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = openScanner()
        // The lambda is polled until Host reports the back-facing lens open.
        Host.waitFor("the back camera open for the scanner") { Host.phoneCameraOpen(CameraSelector.LENS_FACING_BACK) }
        assertFalse(scan.isFinishing)
    }

    @Test
    fun aQrImageFromTheGalleryReturnsItsText() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val scan = openScanner()
        pick(scan, Activity.RESULT_OK, photo(1, "did:ABCD-123456-XYZ"))
        // Finishing is the signal that the decode produced a result.
        Host.waitFor("the scan result") { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The decoded text comes back unchanged in the "result" extra.
        assertEquals("did:ABCD-123456-XYZ", shadowOf(scan).resultIntent.getStringExtra("result"))
    }

    @Test
    fun aCancelledPickAndAnImageWithoutACodeLeaveTheScannerOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val scan = openScanner()
        // The photo holds a real code, so only the cancel result can explain the screen staying
        // open.
        pick(scan, Activity.RESULT_CANCELED, photo(2, "ignored"))
        pick(scan, Activity.RESULT_OK, photo(3, null))
        // Real time passes here so that any background decode of the blank photo can end before
        // the checks.
        Thread.sleep(1500)
        // A condition that is always true makes waitFor run the looper once, which delivers
        // anything posted by that decode.
        Host.waitFor("the looper") { true }
        assertFalse(scan.isFinishing)
        // RESULT_CANCELED is the activity's default, so this shows that no result was ever set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).resultCode)
    }

    @Test
    fun withoutTheGalleryPermissionTheAppAsksBeforeOpeningIt() {
        val scan = openScanner()
        scan.binding.tvPic.performClick()
        // The explanation dialog comes first; "allow" leads to the system request, no picker yet.
        (ShadowDialog.getLatestDialog() as ConfirmDialog).tvSure!!.performClick()
        // Robolectric records the permission request instead of showing a system dialog.
        val request = shadowOf(scan).lastRequestedPermission
        assertEquals(ScanActivity.REQUEST_READ_FILE_PERMISSION_CODE, request.requestCode)
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
        // Robolectric also records the system permission screen as a started activity with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(scan).nextStartedActivity.action)
        // Granted: the gallery opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric does not call back on its own, so the grant is delivered by hand after the
        // permission is granted.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Only after the grant does the pick intent start.
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).nextStartedActivity.action)
    }
}
