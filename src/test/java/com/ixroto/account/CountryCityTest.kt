/*
 * Drives the register page's country picker from end to end. The test catches the for-result
 * request, builds the picker from that intent, and checks that a search with no match empties the
 * list. It then picks Germany, and the picker's result is handed back to the register page with
 * receiveResult, which then shows the name and dialing code.
 */
package com.ixroto.account

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.beltevik.philips.iot.res.R as RES_R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CountryCityTest : AccountTestBase() {

    @Test
    fun pickedCountryComesBackToRegister() {
        launchToLogin().accountLoginFragment.binding.tvNowRegister.performClick()
        val register = nextActivity(RegisterActivity::class.java)
        val fragment = register.registerFragment
        fragment.binding.rlSelectCountryCity.rlLocation.performClick()
        // Robolectric records the for-result start instead of running it, and building the picker
        // from request.intent gives it the same extras the register page sent.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
        assertEquals(CountryCityActivity::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(CountryCityActivity::class.java, request.intent).setup().get()

        // A search with no match says so.
        picker.binding.etSearch.setText("zzzz")
        // The search runs on the editor action, and "zzzz" leaves zero rows and the no-country
        // toast.
        picker.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(0, picker.adapter.itemCount)
        assertEquals(picker.getString(RES_R.string.search_no_country), ShadowToast.getTextOfLatestToast())

        // No editor action follows this text, so the list must filter on the text change alone,
        // with Germany at position 0.
        picker.binding.etSearch.setText("Germany")
        val rv = picker.binding.rvCountryCityList
        // Without measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(1080, 1920)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("DE", result.resultIntent.getStringExtra("countryRegion"))

        // receiveResult replays the picker's result into the register page, which maps the region
        // "DE" to the shown name and the code 49.
        shadowOf(register).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals("Germany", fragment.binding.rlSelectCountryCity.tvLocation.text.toString())
        assertEquals(49, fragment.countryCode)
    }
}
