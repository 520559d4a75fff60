/*
 * Runs the wired (LAN) add path from start to finish. openSearch goes from the add screen through
 * the cable option and its hint page to the search page. Each test then either taps a reply in the
 * result list or types a DID and presses Next. One test checks that a camera the account already
 * owns is marked as added and cannot be tapped, while the other reply binds. The other test checks
 * that a refused login ends on the failure screen and stores nothing in Room.
 */
package com.ixroto.add

import com.ixroto.add.fragment.AddDeviceFailFragment
import com.ixroto.add.fragment.NetWorkLineAddFragment
import com.ixroto.base.data.database.RoomDataBase
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.Assert.assertEquals
import org.junit.Test

class AddByLanTest : AddTestBase() {

    /**
     * owned pairs are did to name and are put on the account before login, so the search page
     * opens with those cameras already known to the app.
     */
    private fun openSearch(vararg owned: Pair<String, String>): NetWorkLineAddFragment {
        openAddScreen(*owned).binding.tvLineAdd.performClick()
        val line = nextActivity(NetWorkLineAddActivity::class.java)
        line.addDeviceHintFragment.binding.btnHear.performClick()
        // The hint page's button only starts the move to the search fragment, so the cast below is
        // safe only after this wait.
        waitFor("search page") { line.getCurrentVisibleFragment() is NetWorkLineAddFragment }
        return line.getCurrentVisibleFragment() as NetWorkLineAddFragment
    }

    /** The search's probes reach the LAN cameras; the replies are listed, one the account owns shown added; a row binds. */
    @Test
    fun searchListsRepliesMarksAddedOnesAndBindsATappedOne() {
        val known = "MATE111111KNOWN"
        // Two cameras answer the search, and only the first is owned (below); the two IPs keep
        // their replies apart.
        lan.addCamera(known, "AAAAAA", "192.168.1.20")
        val did = "MATE222222LANCA"
        lan.addCamera(did, "BBBBBB", "192.168.1.21")
        val page = openSearch(known to "Door")
        // Precondition: the owned camera is already in Room under its given name before any reply
        // arrives.
        assertEquals("Door", RoomDataBase.getDeviceInfo(known)?.devName)
        val list = page.binding.rvSearchResultList
        waitFor("two replies") { list.adapter!!.itemCount == 2 }
        // row() measures and lays out the list first, because without a layout pass
        // findViewHolderForAdapterPosition returns null.
        val rows = (0..1).map { row(list, it) }
        val knownRow = rows.first { it.findViewById<android.widget.TextView>(com.beltevik.philips.iot.add.R.id.tv_did).text == known }
        assertEquals(page.getString(RES_R.string.connect_success_2),
            knownRow.findViewById<android.widget.TextView>(com.beltevik.philips.iot.add.R.id.tv_connect).text.toString())
        // An already-added reply has no click listener, so tapping it cannot start a second
        // binding.
        assertEquals(false, knownRow.hasOnClickListeners())

        // Identity (!==) picks whichever row is not the owned one, because the order of the
        // replies is not fixed.
        rows.first { it !== knownRow }.performClick()
        nextActivity(AddDeviceActivity::class.java)
        assertBound(did)
    }

    /** A typed DID whose camera refuses the app's login ends on the failure screen "bound by another user". */
    @Test
    fun refusedLoginShowsTheFailureScreen() {
        val did = "MATE333333OTHER"
        // With acceptAnyDid off, only the DID registered here with its own password is accepted,
        // and the app's login to it is refused; AddTestBase turns it back on after each test.
        camera.acceptAnyDid = false
        camera.addDevice(did, "ownersPwd")
        val page = openSearch()
        // A typed DID skips the reply list and goes straight to binding.
        page.binding.etDid.setText(did)
        page.binding.btnNext.performClick()
        val adding = nextActivity(AddDeviceActivity::class.java)
        waitFor("failure screen") { adding.getCurrentVisibleFragment() is AddDeviceFailFragment }
        val fail = adding.getCurrentVisibleFragment() as AddDeviceFailFragment
        assertEquals(adding.getString(RES_R.string.this_device_be_binding_by_other_user),
            fail.binding.tvErrorHintText.text.toString())
        // A refused bind leaves no Room row for the DID.
        assertEquals(false, RoomDataBase.getDeviceInfo(did) != null)
    }
}
