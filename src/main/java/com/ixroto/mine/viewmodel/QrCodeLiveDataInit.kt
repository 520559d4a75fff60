/*
 * Each invoke returns a new, empty MutableLiveData for a nullable QrcodeSign, unset until posted.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixroto.base.bean.QrcodeSign

object QrCodeLiveDataInit : () -> MutableLiveData<QrcodeSign?> {
    override fun invoke(): MutableLiveData<QrcodeSign?> {
        return MutableLiveData()
    }
}
