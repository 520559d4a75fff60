/*
 * Each invoke returns a fresh, empty MutableLiveData holding a nullable String.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ToAccountLiveDataInit : () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData()
    }
}
