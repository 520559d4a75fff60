/*
 * Wraps a plain block as a suspend function, running it on each invoke.
 */
package com.ixroto.live.viewmode

/** request-complete callback */
private class TsImageCompletion(private val block: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        block()
    }

}
