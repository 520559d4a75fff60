package com.ixroto.mine.helper

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.ixroto.base.extra.newInputFilter as editInputFilter

/**
 * The plain-function form of base's EditText.newInputFilter: action gets the typed chunk and its
 * bounds and returns null to keep it or a replacement ("" drops it).
 */
fun newInputFilter(editText: EditText, action: (CharSequence, Int, Int) -> CharSequence?): InputFilter =
    editText.editInputFilter(action)

/**
 * Sets the filters and reports every change of the text to action.
 */
fun EditText.addInputConfig(action: (String) -> Unit, filters: Array<InputFilter>) {
    this.filters = filters
    addTextChanged(this, afterTextChanged = { action(it?.toString() ?: "") })
}

/**
 * A TextWatcher from lambdas: startTextChanged is beforeTextChanged, textChanged onTextChanged.
 */
fun addTextChanged(
    editText: EditText,
    startTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    textChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (Editable?) -> Unit = {}
) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            startTextChanged(s, start, count, after)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            textChanged(s, start, before, count)

        override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
    })
}
