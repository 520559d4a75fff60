/*
 * Creates a new MutableLiveData for LiveViewModel.PlayBackStatus values on each call, initially
 * holding no value.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

private object PlayBackStatusLiveDataInit :
    Function0<MutableLiveData<LiveViewModel.PlayBackStatus>> {
    override fun invoke(): MutableLiveData<LiveViewModel.PlayBackStatus> = MutableLiveData()
}
