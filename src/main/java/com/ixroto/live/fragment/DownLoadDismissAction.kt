/*
 * Callback that dismisses the given download dialog and only then runs the fragment's copy step,
 * in that order.
 */
package com.ixroto.live.fragment

import com.ixroto.live.dialog.DownLoadFragmentDialog

private class DownLoadDismissAction(
    private val dialog: DownLoadFragmentDialog, private val fragment: LocalPlayBackFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.copyToPicture()//这里copy到相册
    }
}
