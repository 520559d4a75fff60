/*
 * Waits one second, then calls getTodayPlayBack(false) to refresh today's playback.
 */
package com.ixroto.live.fragment

import kotlinx.coroutines.delay

private suspend fun LocalPlayBackFragment.refreshTodayPlayBack() {
    delay(1000)
    getTodayPlayBack(false)
}
