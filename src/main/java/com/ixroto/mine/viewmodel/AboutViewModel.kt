/*
 * Exposes two network calls through httpRequest and reports each result on its own LiveData. One
 * call fetches the ad block config. The other sets the ad block switch. The last two callbacks of
 * each call are empty, so a failure posts nothing.
 */
package com.ixroto.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixroto.base.bean.AdBlockConfig
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.http.HttpClient

class AboutViewModel : ViewModel() {

    val getAdBlockConfigLiveData by lazy { MutableLiveData<AdBlockConfig>() }
    fun getBlockAdConfig(){
        httpRequest({
            HttpClient.api.getAdBlockConfig()
        },{
            // postValue lets the result be delivered from a non-main thread.
            getAdBlockConfigLiveData.postValue(it)
        },{ _, _->

        },{

        })
    }

    val setAdBlockLiveData by lazy { MutableLiveData<Int>() }
    fun setBlockAd(isClose: Boolean) {
        httpRequest({
            // isClose true sends "1" and false sends "0".
            HttpClient.api.setAdBlockOff(if (isClose) "1" else "0")
        },{
            // Posts a fixed 1 as a success signal, not the server's response.
            setAdBlockLiveData.postValue(1)
        },{ _, _->

        },{

        })
    }
}
