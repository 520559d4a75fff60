/*
 * Each invoke returns a new, empty MutableLiveData for nullable Boolean values.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object HideRetryLiveDataInit : () -> MutableLiveData<Boolean?> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData()
    }
}
