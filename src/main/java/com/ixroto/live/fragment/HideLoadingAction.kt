/*
 * Hides the fragment's loading indicator through its hindLoading method when invoked.
 */
package com.ixroto.live.fragment

class HideLoadingAction(
    private val fragment: FakeThreeLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.hindLoading()
    }
}
