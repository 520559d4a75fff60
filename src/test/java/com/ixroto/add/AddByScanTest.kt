package com.ixroto.add

import android.app.Activity
import android.content.Intent
import com.ixroto.base.bean.QrcodeShareInfo
import com.ixroto.base.extra.toJson
import com.ixroto.base.utils.AesUtil
import com.ixroto.scan.ScanActivity
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AddByScanTest : AddTestBase() {

    /** Taps "scan QR" on the add screen and answers the scanner with [text], as ScanActivity returns it. */
    private fun scan(add: BleAddDeviceActivity, text: String) {
        add.binding.llScanAdd.performClick()
        val asked = shadowOf(add).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, asked.intent.component?.className)
        shadowOf(add).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("result", text))
    }

    /** The camera's own code, fields by position: bound with its DID, password and type, as addType 1. */
    @Test
    fun aCameraCodeIsBoundWithItsDidAndPassword() {
        val did = "MATE999999SCANC"
        scan(openAddScreen(), "CID=$did&pwd=123&type=18")
        val adding = nextActivity(AddDeviceActivity::class.java)
        assertEquals(did, adding.intent.getStringExtra("did"))
        assertEquals("123", adding.intent.getStringExtra("pwd"))
        assertEquals("18", adding.intent.getStringExtra("type"))
        assertEquals(1, adding.intent.getIntExtra("addType", 0))
        assertBound(did)
    }

    /** A share code that the cloud refuses: the loading closes and the refusal is shown. */
    @Test
    fun aRefusedShareCodeClosesTheLoadingAndSaysWhy() {
        val add = openAddScreen()
        val code = QrcodeShareInfo(did = "MATE999997SHARE", fromId = "100001", devId = "1", time = "0", sign = "x")
        val toasts = ShadowToast.shownToastCount()
        scan(add, AesUtil.encrypt(code.toJson(), "YOUR_AES_KEY_16B"))
        waitFor("refusal shown") { ShadowToast.shownToastCount() > toasts }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A bare DID of this maker's cameras leads to the Wi-Fi QR way (type 1); any other text is refused. */
    @Test
    fun aBareDidLeadsToTheWifiWayAndOtherTextIsRefused() {
        val add = openAddScreen()
        scan(add, "ABCD-123456-XYZ")
        assertEquals(add.getString(RES_R.string.qc_code_invalid), ShadowToast.getTextOfLatestToast())
        scan(add, "MATE999998BARED")
        val ap = nextActivity(ApAddActivity::class.java)
        assertEquals(1, ap.intent.getIntExtra("type", 0))
    }
}
