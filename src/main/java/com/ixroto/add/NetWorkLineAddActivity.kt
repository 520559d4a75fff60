/*
 * Hosts an add-device flow for network-cable configuration, with two steps shown in a single
 * fragment container. It starts on a hint fragment, and showNetworkLineAddFragment switches the
 * container to NetWorkLineAddFragment. The shared state is AddStepViewMode's currentStep LiveData,
 * which the hint fragment also receives, and the observer set in stepObserver redraws the step
 * indicator, trimmed to two items, whenever that value changes.
 */
package com.ixroto.add

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixroto.add.fragment.AddDeviceHintFragment
import com.ixroto.add.fragment.NetWorkLineAddFragment
import com.ixroto.add.viewmode.AddStepViewMode
import com.ixroto.base.BaseActivity
import com.beltevik.philips.iot.add.R
import com.beltevik.philips.iot.add.databinding.AddNetworkLineAddActivityBinding

@Route(path = "/add/NetWorkLineAddActivity")
class NetWorkLineAddActivity :
    BaseActivity<AddNetworkLineAddActivityBinding>() {


    val stepViewMode by lazy {
        ViewModelProvider(this).get(AddStepViewMode::class.java)
    }

    private val networkLineAddFragment by lazy {
        NetWorkLineAddFragment()
    }

    // 3: network cable configuration mode
    val addDeviceHintFragment by lazy {
        // This is the same ViewModel instance the activity observes, so the fragment and the
        // activity read and write one shared currentStep.
        AddDeviceHintFragment(3, stepViewMode)
    }


    override fun getViewBind(): AddNetworkLineAddActivityBinding {
        return AddNetworkLineAddActivityBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return com.beltevik.philips.iot.res.R.string.network_line_add_device
    }

    override fun onViewBing() {
        showFragment(addDeviceHintFragment, R.id.fl_fragment_container)
        stepObserver()
    }

    fun showNetworkLineAddFragment() {
        // The step is set before the fragment swap, and a value of 2 makes the observer hide item
        // 2's tv1 and show its tv2.
        stepViewMode.currentStep.value = 2
        showFragment(networkLineAddFragment, R.id.fl_fragment_container)
    }


    override fun onDate(savedInstanceState: Bundle?) {

    }


    private fun stepObserver() {
        // Both labels of the second indicator item read "2", and the third item is hidden together
        // with the line that leads to it, which leaves a two-step indicator.
        binding.stepLineLayout.stepNumberItem2.tv1.text = "2"
        binding.stepLineLayout.stepNumberItem2.tv2.text = "2"
        findViewById<View>(R.id.step_line_item_2).visibility = View.GONE
        findViewById<View>(R.id.step_number_item_3).visibility = View.GONE

        // Worked values: at 0 the whole indicator is hidden. At 1, item 1 shows tv2, the first
        // line shows stepLine2 and item 2 still shows tv1. At 2, item 1 shows tv3 and item 2
        // switches from tv1 to tv2.
        stepViewMode.currentStep.observe(this) {
            findViewById<View>(R.id.step_line_layout).isVisible = it > 0
            binding.stepLineLayout.stepNumberItem1.tv1.isVisible = it < 1
            binding.stepLineLayout.stepNumberItem1.tv2.isVisible = it == 1
            binding.stepLineLayout.stepNumberItem1.tv3.isVisible = it > 1

            binding.stepLineLayout.stepLineItem1.stepLine2.isVisible = it >= 1
            binding.stepLineLayout.stepNumberItem2.tv1.isVisible = it < 2
            binding.stepLineLayout.stepNumberItem2.tv2.isVisible = it == 2
        }

    }

}
