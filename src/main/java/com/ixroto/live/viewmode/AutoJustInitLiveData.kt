/*
 * Every invoke returns a new, empty Int LiveData; callers share none.
 */
package com.ixroto.live.viewmode

import androidx.lifecycle.MutableLiveData

//自动校时回调
object AutoJustInitLiveData : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>()
}
