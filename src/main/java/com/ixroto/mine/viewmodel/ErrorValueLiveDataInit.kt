/*
 * Each invoke returns a new, empty MutableLiveData for nullable String values.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ErrorValueLiveDataInit : () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData()
    }
}
