/*
 * Hides the host fragment's loading indicator through hindLoading when invoked.
 */
package com.ixroto.live.fragment

class ThreeLiveFragmentOnDateHideLoading(private val host: ThreeLiveFragment) : () -> Unit {
    override fun invoke() {
        host.hindLoading()
    }

}
