/*
 * Builds a new, valueless MutableLiveData of nullable Boolean on every invoke.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object LoadingLiveDataInit : () -> MutableLiveData<Boolean?> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }
}
