/*
 * Chained builder that collects the dialog texts and two click listeners, then hands them all to
 * the ConfirmDialog constructor in build. Each setter returns the same instance.
 */
package com.ixroto.base.utils

import android.content.Context
import android.view.View
import com.ixroto.base.dialog.ConfirmDialog

class ConfirmDialogHelper(context: Context) {

    private val ctx = context
    private var contentStr = ""
    private var cancelStr = ""
    private var sureStr = ""

    private var leftEvent: View.OnClickListener? = null
    private var rightEvent: View.OnClickListener? = null

    fun setContent(content: String): ConfirmDialogHelper {
        contentStr = content
        return this
    }

    fun setCancel(cancel: String): ConfirmDialogHelper {
        cancelStr = cancel
        return this
    }

    fun setSure(sure: String): ConfirmDialogHelper {
        sureStr = sure
        return this
    }

    fun setLeftClickListener(event: View.OnClickListener): ConfirmDialogHelper {
        leftEvent = event
        return this
    }

    fun setRightClickListener(event: View.OnClickListener): ConfirmDialogHelper {
        rightEvent = event
        return this
    }

    /**
     * Any text not set is passed as an empty string and any listener not set as null; each call
     * creates a new dialog from the current values.
     */
    fun build() = ConfirmDialog(ctx, contentStr, cancelStr, sureStr, leftEvent, rightEvent)
}
