/*
 * Handles the device discovery used when adding a device, through three paths: a backend call that
 * turns Wi-Fi credentials into candidate device ids, a UDP search that stops after it reports a
 * result, and a multicast search. The multicast search sends four probes half a second apart while
 * a listener reports each responder and whether the local database already holds it. Search work
 * runs in IO-dispatched coroutines, and results are passed back on the main dispatcher.
 */
package com.ixroto.add.viewmode

import androidx.lifecycle.ViewModel
import com.ixroto.add.device.MulticastResult
import com.ixroto.add.device.SearchDeviceByMulticast
import com.ixroto.add.device.SearchDeviceByUDP
import com.ixroto.base.bean.PreDid
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.extra.httpRequest
import com.ixroto.base.extra.json
import com.ixroto.base.http.HttpClient
import com.sdk.debug.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddDeviceViewMode : ViewModel() {


    /**
     * Lazy, so it is built on first use and then shared by the start and stop calls, which must
     * reach the same instance.
     */
    private val searchDeviceByMulticast by lazy {
        SearchDeviceByMulticast()
    }

    private val searchDeviceByUDP by lazy {
        SearchDeviceByUDP()
    }


    /*
       通过token 获取 did
     */
    fun getDidByToken(
        ssid: String,
        pwd: String,
        result: (List<PreDid>) -> Unit,
        error: (String?, String?) -> Unit,
        compiler: () -> Unit
    ) {
        // The two values are joined into one field, so ssid "home" and pwd "123" are sent as
        // "home&123".
        val params = mapOf("relatInfo" to "$ssid&$pwd")
        httpRequest({
            HttpClient.api.getDidByToken(params.json())
        }, {
            result(it)
        }, { code, msg ->
            error(code, msg)
        }, {
            compiler()
        })
    }


    fun startSearchDevice(result: (String) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            searchDeviceByUDP.startSearchDevice {
                LogUtils.e(it)
                // Moves to the main dispatcher so the caller's callback can touch the UI. The stop
                // on the next line runs without waiting for it.
                GlobalScope.launch(Dispatchers.Main) {
                    result(it)
                }
                stopSearchDevice()
            }
        }
    }



    fun stopSearchDevice() {
        searchDeviceByUDP.stopSearchDevice()
    }





    /**
     * 组播添加
     */
    fun searchDeviceByMulticast(result: (MulticastResult) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Each responder is flagged as known when Room already has a record for its did. This
            // lookup runs on the listener's thread, not on main.
            searchDeviceByMulticast.startListenerStartResult { did, mac, ip ->
                val multicastResult = MulticastResult(
                    did,
                    mac,
                    ip,
                    RoomDataBase.getDeviceInfo(did) != null
                )
                GlobalScope.launch(Dispatchers.Main) {
                    result(multicastResult)
                }
            }
        }
        // Runs apart from the listener. It makes four sends with a 500 ms sleep after each, about
        // two seconds in all, and then clears the search flag.
        GlobalScope.launch(Dispatchers.IO) {
            var i = 0
            while (i < 4) {
                searchDeviceByMulticast.sendMulticast()
                i++
                try {
                    Thread.sleep(500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            stopSearchDeviceByMulticast()
        }

    }

    /**
     * Only lowers the searcher's flag.
     */
    fun stopSearchDeviceByMulticast() {
        searchDeviceByMulticast.isSearchDevice = false
    }


}
