/*
 * Each invocation returns a fresh PlaybackAdapter; no instance is cached or shared.
 */
package com.ixroto.live.fragment

import com.ixroto.live.adapter.PlaybackAdapter

private object AdapterProvider : () -> PlaybackAdapter {
    override fun invoke(): PlaybackAdapter = PlaybackAdapter()
}
