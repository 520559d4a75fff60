/*
 * Each invoke returns a new, empty MutableLiveData<Int> with no value yet.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object AuthLiveDataInit : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
