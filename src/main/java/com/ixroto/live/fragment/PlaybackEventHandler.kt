/*
 * Restarts playback at an event, first expanding the panel if it is collapsed, then syncs both
 * timeline bars and the adapter to the event time.
 */
package com.ixroto.live.fragment

import kotlinx.coroutines.delay

import ppcs.sdk.cmd.SAvEvent2

private suspend fun LocalPlayBackFragment.playFromEvent(sAvEvent2: SAvEvent2) {
    if (!isExpand) {
        expandRetractPlaybackAnimation(true)
        isExpand = true
    }
    stopPlayBack()
    delay(1000)
    startPlayBack(sAvEvent2)
    // Offset in seconds from midnight: 01:02:03 gives 3600 + 120 + 3 = 3723.
    val offset = sAvEvent2.sTimeDay.hour * 3600 + sAvEvent2.sTimeDay.minute * 60 + sAvEvent2.sTimeDay.second
    binding.tbPlaybackBar.setCurrentTime(offset)
    binding.tbvHpPlaybackBar.setCurrentTime(offset)
    adapter.changePlayState(offset)
}
