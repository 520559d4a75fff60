package com.ixroto.account

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Filters the country list as the search text changes; the index bar shows only while the text
 * is empty.
 */
internal class CountryCityTextWatcher(private val activity: CountryCityActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        activity.adapter.search(text, activity.countryCityList)
        activity.binding.llIndexLayout.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
    }
}
