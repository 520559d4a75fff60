/*
 * Turns an EditText found in a given layout into a single-line input, filters its edits to a fixed
 * character set and reports each change as a string to an optional callback. create() only
 * constructs the helper. build() must run before clear() or getInputValue() can reach the field,
 * because editText stays null until build() finds R.id.edit_input_verify.
 */
package com.ixroto.mine.helper

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.beltevik.philips.iot.mine.R
import java.util.regex.Pattern

class InputVerifyBoxHelper(
    private val contentView: View,
    var callback: InputBoxCallback? = null
) {

    var editText: EditText? = null

    companion object {
        fun create(contentView: View): InputVerifyBoxHelper {
            return InputVerifyBoxHelper(contentView = contentView)
        }
    }

    fun build() {
        val inputView: EditText? = contentView.findViewById(R.id.edit_input_verify)
        inputView?.let {
            this.editText = it

            it.setMaxLines(1)

            // callback is read on every change, so it can be set or replaced after build(). A null
            // Editable is reported as an empty string.
            addTextChanged(it, startTextChanged = { _, _, _, _ ->

            }, afterTextChanged = { result: Editable? ->
                callback?.onInputResult(result?.toString() ?: "")
            })

            // Reject any input that is not made only of letters, digits and | @ . _ -
            it.filters = arrayOf<InputFilter>(newInputFilter(it) { source, start, end ->
                val p =
                    Pattern.compile("[0-9a-zA-Z|@._-]+")
                // matches() needs the whole inserted source to fit the class, so a single
                // disallowed character makes the lambda return empty for that entire chunk.
                val m = p.matcher(source.toString())
                if (!m.matches())
                    return@newInputFilter ""
                else null
            })
        }

    }

    fun clear(){
        editText?.text?.clear()
    }

    fun getInputValue():String{
        if( editText == null) return ""
        return "${editText?.text}"
    }

    interface InputBoxCallback {
        fun onInputResult(result: String)
    }

}
