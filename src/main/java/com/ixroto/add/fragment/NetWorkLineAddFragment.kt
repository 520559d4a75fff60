/*
 * Lets the user add a device either by typing or scanning its identifier or by picking one found
 * through multicast discovery on the local Wi-Fi network. View setup holds a multicast lock,
 * registers the scan-result launcher and starts a search through the activity-scoped view model.
 * Each discovered result is appended to the list and the count label is refreshed. Both paths open
 * AddDeviceActivity with the same fixed arguments and finish the host activity. onDestroy
 * dismisses the loading dialog, stops the search and releases the lock.
 */
package com.ixroto.add.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroto.add.AddDeviceActivity
import com.ixroto.add.adapter.SearchDeviceAdapter
import com.ixroto.add.device.MulticastResult
import com.ixroto.add.dialog.SearchLoadingDialog
import com.ixroto.add.viewmode.AddDeviceViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.utils.DeviceUtil
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.add.databinding.AddNetworkLineAddFragmentBinding
import com.beltevik.philips.iot.res.R
import java.util.Locale

class NetWorkLineAddFragment : BaseFragment<AddNetworkLineAddFragmentBinding>() {

    /**
     * Obtained from the activity's provider, so the search state is shared with the host activity
     * and its other fragments.
     */
    private val viewMode by lazy {
        ViewModelProvider(requireActivity()).get(AddDeviceViewMode::class.java)
    }
    private val adapter by lazy {
        SearchDeviceAdapter()
    }
    private lateinit var launch: ActivityResultLauncher<Intent>

    private val wifiManager by lazy {
        requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    // Held while searching so multicast discovery packets are received
    private val wifiLock by lazy {
        wifiManager.createMulticastLock("localWifi")
    }

    /**
     * Reassigned each time showSearchDialog runs; hindSearchDialog dismisses whichever instance is
     * stored here.
     */
    private var dialog: SearchLoadingDialog? = null

    override fun getViewBind(): AddNetworkLineAddFragmentBinding {
        return AddNetworkLineAddFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The loading dialog is shown before any search starts; it is hidden when the first search
     * result arrives.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        showSearchDialog()
    }

    override fun onViewBing() {
        binding.btnNext.setOnClickListener {
            val did = binding.etDid.text.toString()
            // An empty entry and any identifier that DeviceUtil.checkDidIsMyDid rejects both lead
            // to the same invalid-identifier message.
            if (did.isEmpty() || !DeviceUtil.checkDidIsMyDid(did)) {
                showErrorMsg(getString(R.string.invalid_did))
                return@setOnClickListener
            }
            // Only identifiers absent from the local Room database continue; one already stored
            // shows the already-added message.
            val deviceInfo = RoomDataBase.getDeviceInfo(did)
            if (deviceInfo == null) {
                AddDeviceActivity.startAddDeviceActivity(
                    requireActivity(),
                    did,
                    "123",
                    "01",
                    4
                )
                requireActivity().finish()
            } else {
                showErrorMsg(getString(R.string.net_line_this_device_be_add))
            }
        }

        // Paired with release in onDestroy.
        wifiLock.acquire()
        binding.ivQrcode.setOnClickListener {
            val post = ARouter.getInstance().build("/scan/ScanActivity")
            LogisticsCenter.completion(post)
            val intent = Intent(requireActivity(), post.destination)
            intent.putExtra("scan_type", 2450)
            launch.launch(intent)
        }
        // Registered during view setup, before any tap can reach the listener above, which reads
        // launch only when clicked. The scanned text replaces whatever is in the identifier field.
        launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = it.data
                val scanResult = data?.getStringExtra("result")
                LogUtils.e("scanResult:$scanResult")
                binding.etDid.setText(scanResult)
            }
        startSearchNetworkLine()

        binding.rvSearchResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchResultList.adapter = adapter
        // Refreshing shows a fresh dialog and restarts the search, which empties the list first.
        binding.ivRefresh.setOnClickListener {
            showSearchDialog()
            startSearchNetworkLine()
        }
        adapter.setOnClickItemListener(object : SearchDeviceAdapter.OnClickItemListener{
            override fun onClickItem(result: MulticastResult) {
                AddDeviceActivity.startAddDeviceActivity(
                    requireActivity(),
                    result.did,
                    "123",
                    "01",
                    4
                )
                requireActivity().finish()
            }
        })
    }

    private fun showSearchDialog(){
        dialog = SearchLoadingDialog(requireContext())
        dialog?.show()
    }
    private fun hindSearchDialog(){
        dialog?.dismiss()
    }

    override fun onDestroy() {
        hindSearchDialog()
        viewMode.stopSearchDeviceByMulticast()
        wifiLock.release()
        super.onDestroy()
    }

    private fun startSearchNetworkLine() {
        // Clearing first and showing zero keeps results from an earlier search out of the new list
        // and count.
        adapter.clear()
        binding.tvDeviceCount.text =
            String.format(Locale.ENGLISH, getString(R.string.find_device), 0)
        // The callback runs once per discovered device, so after three results the label shows a
        // count of 3.
        viewMode.searchDeviceByMulticast {
            adapter.addSearchDeviceData(it)
            binding.tvDeviceCount.text =
                String.format(Locale.ENGLISH, getString(R.string.find_device), adapter.itemCount)
            // Called on every result, but only the first has an effect; if nothing is found, the
            // dialog stays open until onDestroy.
            hindSearchDialog()
        }
    }
}
