/*
 * Shows a weekly protection schedule as seven vertical columns next to a column of hour labels,
 * with the data coming from the activity-scoped SettingViewMode. When the view is bound, the
 * fragment sets up the hour list and the column adapters, shows loading and asks the view model to
 * fetch protection data. The observer registered in onDate hides loading and feeds protectionList
 * entries 0 to 6 into columns 1 to 7. Tapping a column stores that column's list and its index in
 * the view model, then asks DeviceSettingActivity to show the detail fragment.
 */
package com.ixroto.setting.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsato.cloudbirds.adapter.ProtectionContentAdapter
import com.belsato.cloudbirds.adapter.ProtectionRuleContentAdapter
import com.belsato.cloudbirds.adapter.Rule
import com.ixroto.base.BaseFragment
import com.ixroto.setting.DeviceSettingActivity
import com.ixroto.setting.viewmode.SettingViewMode
import com.beltevik.philips.iot.setting.databinding.SettingDeviceProtectionFragmentBinding
import ppcs.sdk.cmd.Protection

class DeviceProtectionSettingFragment : BaseFragment<SettingDeviceProtectionFragmentBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider, so any other component asking the same
     * activity for SettingViewMode gets this instance and can read the selected list and index
     * stored here.
     */
    private val viewMode: SettingViewMode by lazy {
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    private val adapter_1: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_2: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_3: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_4: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_5: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_6: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapter_7: ProtectionContentAdapter by lazy {
        ProtectionContentAdapter()
    }

    private val adapterRule: ProtectionRuleContentAdapter by lazy {
        ProtectionRuleContentAdapter()
    }

    override fun getViewBind(): SettingDeviceProtectionFragmentBinding {
        return SettingDeviceProtectionFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Registers the observer with the fragment itself as lifecycle owner, so results are delivered
     * only while the fragment is at least started.
     */
    override fun onDate(bundle: Bundle?) {
        bindProtectionLiveData()
    }

    /**
     * Builds the lists before fetching, so the adapters exist when the first result is delivered.
     */
    override fun onViewBing() {
        bindWeekViewUI()
        getProtection()
    }

    private fun getProtection() {
        showLoading()
        viewMode.getProtection()
    }

    /**
     * Produces 25 labels from 0 to 24 inclusive, zero-padded below ten: i = 7 gives "07:00" and i
     * = 14 gives "14:00". The nine labels at multiples of three, from 0 to 24, get isHeard set.
     */
    private fun createRule(): MutableList<Rule> {
        val result = mutableListOf<Rule>()
        for (i in 0 until 25) {
            val obj = if (i < 10) Rule(false,"0${i}:00") else Rule(false,"${i}:00")
            // every third hour is shown as a header row
            if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12 || i == 15 || i == 18 || i == 21 || i == 24) {
                obj.isHeard = true
            }
            result.add(obj)
        }
        return result
    }

    /**
     * The seven listeners differ only in the index they store: 0 for column 1 through 6 for column
     * 7. This index matches each column's position in protectionList as read in
     * bindProtectionLiveData.
     */
    private fun bindWeekViewUI() {
        binding.protectionRule.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionRule.adapter = adapterRule
        adapterRule.addData(createRule())
        binding.protectionContent1.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent1.adapter = adapter_1
        adapter_1.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                // The list and index are stored before the detail fragment is requested, so both
                // are already set when that screen reads them.
                viewMode.setSelectDetailIndex(0)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
        binding.protectionContent2.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent2.adapter = adapter_2
        adapter_2.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(1)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }

        })
        binding.protectionContent3.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent3.adapter = adapter_3
        adapter_3.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(2)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
        binding.protectionContent4.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent4.adapter = adapter_4
        adapter_4.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(3)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
        binding.protectionContent5.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent5.adapter = adapter_5
        adapter_5.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(4)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
        binding.protectionContent6.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent6.adapter = adapter_6
        adapter_6.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(5)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
        binding.protectionContent7.layoutManager = LinearLayoutManager(requireContext())
        binding.protectionContent7.adapter = adapter_7
        adapter_7.clickListListener = (object : ProtectionContentAdapter.ClickListListener{
            override fun onClickList(protectionList: List<Protection>) {
                viewMode.setSelectProtectionList(protectionList)
                viewMode.setSelectDetailIndex(6)
                (requireActivity() as DeviceSettingActivity).showDeviceProtectionSettingDetailFragment()
            }
        })
    }

    /**
     * Loading is hidden first, so it clears even if every column fails. Each column is filled in
     * its own tryAction, so a short protectionList fails only for the missing entries. For
     * example, with four entries, columns 1 to 4 are filled and indexes 4 to 6 throw and are
     * skipped.
     */
    private fun bindProtectionLiveData() {
        viewMode.getProtectionLiveData.observe(this) {
            hindLoading()
            tryAction {
                adapter_1.addData(it.protectionList[0])
            }
            tryAction {
                adapter_2.addData(it.protectionList[1])
            }
            tryAction {
                adapter_3.addData(it.protectionList[2])
            }
            tryAction {
                adapter_4.addData(it.protectionList[3])
            }
            tryAction {
                adapter_5.addData(it.protectionList[4])
            }
            tryAction {
                adapter_6.addData(it.protectionList[5])
            }
            tryAction {
                adapter_7.addData(it.protectionList[6])
            }
        }
    }

    /**
     * Any Exception thrown by the action is caught and its stack trace printed. This lets the
     * remaining calls in the observer still run.
     */
    private fun tryAction(action:()->Unit) {
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when a fragment transaction hides or shows this fragment. Each time it becomes visible
     * again, such as on returning from the detail screen, loading is shown and the data is fetched
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getProtection()
        }
    }
}
