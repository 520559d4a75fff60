/*
 * Loads a country/city list into the activity's adapter and wires its search field. Typing is
 * handled by a text watcher, while the keyboard search action filters the adapter, toggles the
 * index bar and shows a notice when nothing matches.
 */
package com.ixroto.account

import android.view.View
import android.view.inputmethod.EditorInfo
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.res.R

internal class CountryCityListUpdate(
    private val activity: CountryCityActivity,
    private val list: List<CountryCityActivity.CountryCity>
) {
    operator fun invoke() {
        activity.adapter.addData(list)
        val etSearch = activity.binding.etSearch
        TtfUtil.textByFontType(etSearch)
        etSearch.addTextChangedListener(CountryCityTextWatcher(activity))
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Filters against the activity's full countryCityList rather than the list
                    // passed to this class.
                    activity.adapter.search(
                        etSearch.text.toString(),
                        activity.countryCityList
                    )
                    // The index bar is only shown while the search field is empty
                    if (etSearch.text?.length == 0) {
                        activity.binding.llIndexLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.llIndexLayout.visibility = View.GONE
                    }
                    // An empty adapter after filtering means no entry matched the query.
                    if (activity.adapter.itemCount < 1) {
                        activity.showSuccessMsg(
                            activity.getString(
                                R.string.search_no_country
                            )
                        )
                    }
                    // Returning true consumes the search action, and false lets other actions take
                    // their default handling.
                    true
                }
                else -> false
            }
        }
    }
}
