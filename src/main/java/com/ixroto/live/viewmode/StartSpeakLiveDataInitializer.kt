/*
 * Supplies a fresh, empty MutableLiveData for speaker-start commands each time it is invoked.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

import ppcs.sdk.cmd.CMD

internal object StartSpeakLiveDataInitializer : Function0<MutableLiveData<CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START>> {
    override fun invoke() = MutableLiveData<CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START>()
}
