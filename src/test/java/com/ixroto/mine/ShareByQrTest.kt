/*
 * Runs a camera share end to end across two accounts. The owner logs in with one camera, opens the
 * share flow from the mine tab, and the test takes the drawn QR bitmap from the share screen. That
 * bitmap is written as a PNG and registered in a gallery content provider under a media URI, so
 * the second account's scanner can pick it as a photo after a fresh install. The scanner's result
 * is handed back to the tab screen by hand. The test then checks the mine tab's count, the local
 * database and the server's device page.
 */
package com.ixroto.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.ixroto.base.app.App
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.ixroto.base.utils.AesUtil
import com.ixroto.mine.fragment.QrcodeShareDeviceFragment
import com.ixroto.mine.fragment.ShareDeviceMenuFragment
import com.ixroto.scan.ScanActivity
import com.ixroto.scan.ScanTest
import host.Host
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/** QR codes are drawn and read for real: native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareByQrTest : MineTestBase() {

    @Test
    fun aQrShareAcceptedByScanPutsTheDeviceInTheScannersList() {
        // The owner shows the share code of a camera.
        logIn(newAccount(), PWD, "Door")
        // single() fails the test unless exactly one camera was bound, so did is the id of the
        // camera named Door for every later check.
        val did = dids.single()
        mineTab().binding.mivShare.performClick()
        val select = nextActivity(SelectDeviceActivity::class.java)
        // The list sits inside whichever fragment is visible; the view is taken once and polled
        // below, because its rows appear only after the adapter is filled.
        val myDevices = select.supportFragmentManager.fragments.first { it.isVisible }.view!!
            .findViewById<RecyclerView>(com.beltevik.philips.iot.mine.R.id.rv_list)
        // The row (not the empty view) once the share counts have redrawn the list.
        waitFor("my devices") {
            // Position 0 counts as ready only when its tv_tip text is non-empty, which tells the
            // device row apart from an empty placeholder.
            myDevices.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<android.widget.TextView>(com.beltevik.philips.iot.mine.R.id.tv_tip)?.text?.isNotEmpty() == true
        }
        myDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val share = nextActivity(ShareDeviceActivity::class.java)
        (share.getCurrentVisibleFragment() as ShareDeviceMenuFragment).binding.rlQrcode.performClick()
        waitFor("share by QR") { share.getCurrentVisibleFragment() is QrcodeShareDeviceFragment }
        val qr = share.getCurrentVisibleFragment() as QrcodeShareDeviceFragment
        // The image view is polled until it holds a BitmapDrawable, because the code is set later
        // than the fragment appears; the cast on the next line relies on this wait.
        waitFor("the code") { qr.binding.ivQrcode.drawable is BitmapDrawable }
        val code = (qr.binding.ivQrcode.drawable as BitmapDrawable).bitmap

        // The friend's phone: the code photographed into its gallery.
        val photo = File(App.app.cacheDir, "share-code.png")
        // PNG is lossless and ignores the quality value of 100, so the file keeps every pixel the
        // scanner must decode.
        photo.outputStream().use { code.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The provider is created under the authority "media", the one MediaStore URIs use, and
        // its files map ties a content URI to a path on disk.
        val gallery = Robolectric.buildContentProvider(ScanTest.Gallery::class.java).create("media").get()
        val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        gallery.files[uri] = photo.path
        // Reading the picked image needs this media permission, so it is granted before the
        // scanner tries to open the URI.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // The friend logs in and scans it from the mine tab.
        freshInstall()
        logIn(newAccount())
        val mine = mineTab()
        // The count is read before the scan so that the check below can expect exactly one more,
        // whatever the starting value.
        val before = SharedPreferencesUtil.getInt("device_all_count")
        mine.binding.ivScan.performClick()
        // The tab screen starts the scanner for a result; the request is polled and kept because
        // its intent is needed again to deliver that result back.
        var asked: ShadowActivity.IntentForResult? = null
        waitFor("the scanner") {
            asked = shadowOf(tabs).nextStartedActivityForResult
            asked?.intent?.component?.className == ScanActivity::class.java.name
        }
        val scan = Host.start(asked!!.intent) as ScanActivity
        scan.binding.tvPic.performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        // No picker runs: a result intent carrying the gallery URI is fed straight to the scanner,
        // as if the photo had been chosen.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the scan result") { scan.isFinishing }
        // Android hands the scanner's result back to the tab screen.
        shadowOf(tabs).receiveResult(asked!!.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)

        // The text starts with the number and a space, so matching "1 " when before is 0 does not
        // also accept "10 ".
        waitFor("count + 1") { mine.binding.tvCount.text.startsWith("${before + 1} ") }
        waitFor("stored") { RoomDataBase.getDeviceInfo(did) != null }
        val shared = runBlocking {
            HttpClient.api.queryDevPage(mapOf("page" to "1", "pageSize" to "20", "tabType" to "2").json())
        }
        // The server may list the did in plain form or encrypted with the key, so either match
        // passes.
        assertTrue(shared.data!!.list.any { it.did == did || AesUtil.decrypt(it.did, "YOUR_AES_KEY_16B") == did })
    }
}
