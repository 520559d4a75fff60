/*
 * Does nothing when invoked; fits wherever a no-argument callback is needed.
 */
package com.ixroto.live.fragment

object ThreeLiveFragmentScreenShotPlaceholder : () -> Unit {
    override fun invoke() {

    }

}
