/*
 * Hides the host fragment's loading indicator through hindLoading when invoked.
 */
package com.ixroto.live.fragment

class SingleLiveFragmentOnDateHideLoading(private val host: SingleLiveFragment) : () -> Unit {
    override fun invoke() {
        host.hindLoading()
    }

}
