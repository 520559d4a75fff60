/*
 * Lets the user name a newly added device, either by typing or by tapping a preset location label,
 * and optionally pick a category whose numeric code is kept in fcName. On Complete, the name and
 * code go to the activity-scoped view model. A storage-plan request then runs, which either hands
 * the name and first plan to the host activity or closes it. Listeners must be attached before the
 * initial performClick so that the first label starts selected.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ixroto.add.AddDeviceAfterActivity
import com.ixroto.add.viewmode.AddAfterViewMode
import com.ixroto.base.BaseFragment
import com.ixroto.base.bean.ListInfo
import com.beltevik.philips.iot.add.databinding.AddChangeNameFragmentBinding

class ChangeNameFragment : BaseFragment<AddChangeNameFragmentBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    private val viewMode: AddAfterViewMode by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
            AddAfterViewMode::class.java
        )
    }
    /**
     * Not assigned in this fragment; both default to empty and are passed unchanged to the update
     * and storage-plan requests.
     */
    var did: String = ""
    var devType: String = ""

    /**
     * Holds the code "1" to "7" of the last tapped category, or stays empty if none was tapped.
     */
    private var fcName: String = ""
    private var devName: String = ""

    override fun getViewBind(): AddChangeNameFragmentBinding {
        return AddChangeNameFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        registerDev { }
    }

    override fun onViewBing() {
        binding.btnComplete.setOnClickListener {
            devName = binding.etDeviceName.text.toString()
            if (devName.isEmpty()) {
                showErrorMsg(getString(com.beltevik.philips.iot.res.R.string.please_input_dev_name))
                return@setOnClickListener
            }
            if (fcName.isEmpty()) {
                fcName = ""
            }
            showLoading()
            // On error the message is shown. The last callback hides the loading indicator and
            // then starts the storage-plan request.
            viewMode.updateDevName(did, devName, fcName, { }, { _, msg ->
                showErrorMsg(msg)
            }, {
                hindLoading()
                getStoragePlan()
            })
        }
        initTagNameView()
        initFcNameView()
        // Selects the front-door label, which copies its text into the name field and so enables
        // Complete through the text watcher.
        binding.tvFontDoor.performClick()
    }

    private fun registerDev(action: () -> Unit) {
        viewMode.registerDevList {
            action()
        }
    }

    fun getStoragePlan() {
        showLoading()
        viewMode.getStoragePlan(
            did, devType,
            result = {
                if (it.displayMarket == 1) {
                    val firstPlanInfo =
                        it.list.filter { p -> p.type == 1 }.run {
                            if (this.isNotEmpty()) this[0] else ListInfo()
                        }
                    // Assumes the host activity is AddDeviceAfterActivity; any other host fails
                    // this cast.
                    val activity = requireActivity() as AddDeviceAfterActivity
                    activity.showConfigDev(devName, firstPlanInfo)
                } else {
                    requireActivity().finish()
                }
            }, error = { code, msg ->
                requireActivity().finish()
            }, compiler = {
                hindLoading()
            }
        )
    }


    private fun initTagNameView() {
        binding.tvFontDoor.setOnClickListener { selectTagName(it) }
        binding.tvSideDoor.setOnClickListener { selectTagName(it) }
        binding.tvBackyard.setOnClickListener { selectTagName(it) }
        binding.tvParlor.setOnClickListener { selectTagName(it) }
        binding.tvBedroom.setOnClickListener { selectTagName(it) }

        binding.etDeviceName.addTextChangedListener {
            // Keeps Complete enabled only while the field has text.
            binding.btnComplete.isEnabled = it.isNotEmpty()
        }
    }


    private fun initFcNameView() {
        fcnClick(binding.tvFcnOld, "1")
        fcnClick(binding.tvFcnChild, "2")
        fcnClick(binding.tvFcnPet, "3")
        fcnClick(binding.tvFcnOutsideDoor, "4")
        fcnClick(binding.tvFcnShop, "5")
        fcnClick(binding.tvFcnOrchard, "6")
        fcnClick(binding.tvFcnOther, "7")
    }

    private fun fcnClick(fcnView: TextView, fcnTag: String) {
        // Shorten long labels to their first characters
        try {
            // For example, a 12-character label such as "Outside door" is shown as "Out...".
            if (fcnView.text.length > 8) {
                fcnView.text = "${fcnView.text.toString().substring(0, 3)}..."
            }
        } catch (e: Exception) {

        }


        // Stores the code keyed by the view's own id; selectFcName reads it back with the same
        // key.
        fcnView.setTag(fcnView.id, fcnTag)
        fcnView.setOnClickListener {
            selectFcName(fcnView)
        }
    }

    private fun selectTagName(tagView: View) {
        // Single choice: every child of the layout is cleared before the tapped one is marked, and
        // the label text replaces whatever was typed.
        for (childIndex in 0 until binding.rlTagNameLayout.childCount) {
            binding.rlTagNameLayout.getChildAt(childIndex).isSelected = false
        }
        tagView.isSelected = true

        binding.etDeviceName.edit.setText((tagView as TextView).text.toString())
    }

    private fun selectFcName(tagView: View) {
        for (childIndex in 0 until binding.rlTagFcnLayout.childCount) {
            binding.rlTagFcnLayout.getChildAt(childIndex).isSelected = false
        }
        tagView.isSelected = true
        fcName = tagView.getTag(tagView.id).toString()
    }
}
