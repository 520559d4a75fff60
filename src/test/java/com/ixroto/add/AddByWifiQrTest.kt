/*
 * Runs the Wi-Fi QR add path. The test enters an SSID and password and decodes the QR bitmap that
 * the app draws, using ZXing. It then has `lan` play the camera reading that code and announcing
 * itself on the UDP port the app listens on. Finally it checks that both add screens finish, the
 * camera is bound, and the stored device count goes up by one.
 */
package com.ixroto.add

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.ixroto.add.device.SearchDeviceByUDP
import com.ixroto.base.data.sp.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddByWifiQrTest : AddTestBase() {

    /**
     * Copies the bitmap's ARGB pixels into a luminance source and binarizes it for
     * MultiFormatReader; decode throws if no code is found in the image.
     */
    private fun decode(bm: Bitmap): String {
        val pixels = IntArray(bm.width * bm.height)
        bm.getPixels(pixels, 0, bm.width, 0, 0, bm.width, bm.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bm.width, bm.height, pixels)))).text
    }

    /** Choose Wi-Fi, hint, Wi-Fi input, the QR shown; the camera reads it and announces itself on the LAN. */
    @Test
    fun cameraReadingTheWifiQrIsBoundAndListed() {
        val did = "MATE654321QRCAM"
        // The camera answers from the loopback address, so its announcement reaches the app's UDP
        // listener inside the test JVM.
        val cam = lan.addCamera(did, "AABBCC", "127.0.0.1")
        val add = openAddScreen()
        val countBefore = SharedPreferencesUtil.getInt("device_all_count")
        add.binding.tvWifiAdd.performClick()
        val ap = nextActivity(ApAddActivity::class.java)
        ap.addDeviceHintFragment.binding.btnHear.performClick()
        waitFor("Wi-Fi input") { ap.wifiInfoInputFragment.viewBingIsInit() }
        with(ap.wifiInfoInputFragment.binding) {
            etInputSsid.edit.setText("HomeWiFi")
            etInputPwd.edit.setText("pw123456")
            btnNext.performClick()
        }
        assertEquals(3, ap.stepViewMode.currentStep.value)
        val qrPage = ap.wifiScanQrcodeFragment
        // The bitmap is built after the step change, so it is read only once it is non-null.
        waitFor("QR code") { qrPage.qrCodeBm != null }
        val qr = decode(qrPage.qrCodeBm!!)
        // The payload is "S", then the SSID, a newline, then the password: "HomeWiFi" and
        // "pw123456" give "SHomeWiFi\npw123456".
        assertEquals("SHomeWiFi\npw123456", qr)

        // SearchDeviceByUDP.PORT was set to a free port in AddTestBase, so the announcement goes
        // where the app listens.
        assertTrue(lan.readWifiQr(cam, qr, SearchDeviceByUDP.PORT))
        assertEquals("pw123456", cam.wifiPwd)
        val adding = nextActivity(AddDeviceActivity::class.java)
        assertTrue(ap.isFinishing)
        assertBound(did)
        assertTrue(adding.isFinishing)
        // Binding one camera adds exactly one to the "device_all_count" value kept in
        // SharedPreferences.
        assertEquals(countBefore + 1, SharedPreferencesUtil.getInt("device_all_count"))
    }
}
