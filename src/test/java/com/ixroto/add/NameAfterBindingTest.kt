package com.ixroto.add

import com.ixroto.add.fragment.ConfigDeviceFragment
import com.ixroto.add.fragment.NetWorkLineAddFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.cloud.CloudServer

class NameAfterBindingTest : AddTestBase() {

    /**
     * Bound (a DID typed on the cable page), the camera is named by a tag with a function tag: the
     * server keeps both, the list shows the name after a refresh, and the unpaid camera is offered
     * the first plan of type 1.
     */
    @Test
    fun theNameAndFunctionTagReachTheServerAndAnUnpaidCameraIsOfferedAPlan() {
        val did = "MATE888888NAMED"
        openAddScreen().binding.tvLineAdd.performClick()
        val line = nextActivity(NetWorkLineAddActivity::class.java)
        line.addDeviceHintFragment.binding.btnHear.performClick()
        waitFor("search page") { line.getCurrentVisibleFragment() is NetWorkLineAddFragment }
        with((line.getCurrentVisibleFragment() as NetWorkLineAddFragment).binding) {
            etDid.setText(did)
            btnNext.performClick()
        }
        nextActivity(AddDeviceActivity::class.java)
        val after = assertBound(did)

        val page = after.changeNameFragment
        waitFor("name page") { page.viewBingIsInit() }
        val name = page.getString(com.beltevik.philips.iot.res.R.string.backyard)
        with(page.binding) {
            tvBackyard.performClick()
            assertEquals(name, etDeviceName.text.toString())
            tvFcnPet.performClick()
            btnComplete.performClick()
        }
        waitFor("plan offer") { after.getCurrentVisibleFragment() is ConfigDeviceFragment }
        assertEquals("3", CloudServer.deviceFunction(did))
        with(after.configDeviceFragment.binding) {
            assertEquals(name, tvDevName.text.toString())
            assertEquals("7-day cloud recording", tvTip1.text.toString())
            assertEquals("Alarm clips kept for 7 days", tvTip2.text.toString())
        }

        list.binding.rlRefreshLayout.mOnRefreshListener!!.onRefresh()
        waitFor("the new name on the device list") { list.getMyDevList().any { it.did == did && it.devName == name } }
    }
}
