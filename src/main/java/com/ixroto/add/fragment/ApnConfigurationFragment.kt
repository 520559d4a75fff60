/*
 * Collects APN settings from a form: a name, an auth-type index picked from a bottom popup, and an
 * optional user and password. It then hands them to the hosting activity as one "@"-joined string.
 * onViewBing sets up the popup with four options and a text watcher that enables the next button
 * only while the name field has text. onNextStep reads the fields, checks the name again and
 * builds the string. indextID is the state the popup callback and onNextStep share.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.ixroto.add.ApnConfigurationActivity
import com.ixroto.add.Popup.ApnSelectPopup
import com.ixroto.base.BaseFragment
import com.beltevik.philips.iot.add.databinding.AddApnConfigurationFragmentBinding
import com.beltevik.philips.iot.res.R

class ApnConfigurationFragment: BaseFragment<AddApnConfigurationFragmentBinding>() {

    private var apnSelectPopup: ApnSelectPopup? = null
    /**
     * Position of the picked popup entry; stays 0, the first entry, until the user picks another.
     */
    var indextID: Int = 0

    override fun getViewBind(): AddApnConfigurationFragmentBinding {
        return AddApnConfigurationFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }


    override fun onViewBing() {
        binding.tvApnNext.setOnClickListener {
            onNextStep()
        }

        binding.tvApnId.setOnClickListener {
            // The popup is created further down in this same method, so it already exists by the
            // time a click can arrive.
            apnSelectPopup?.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)?.showPopupWindow(binding.tvApnId)
        }

        apnSelectPopup = ApnSelectPopup(requireContext())
        apnSelectPopup!!.setOnItemListener(object : ApnSelectPopup.OnItemListener{
            override fun onItem(position: Int, apnConfig: ApnSelectPopup.ApnConfig) {
                apnSelectPopup!!.changSelectApnConfig(position)
                indextID = position
                binding.tvApnId.setText(apnConfig.name)
            }
        })
        val apnConfigData: MutableList<ApnSelectPopup.ApnConfig> = ArrayList()
        // Each entry's index in this list becomes the type value sent on; for example, picking
        // "CHAP" sets indextID to 2 and yields "@type=2". Entry 0 starts as the selected one.
        apnConfigData.add(ApnSelectPopup.ApnConfig(getString(R.string.apn_id_hint), true))
        apnConfigData.add(ApnSelectPopup.ApnConfig("PAP", false))
        apnConfigData.add(ApnSelectPopup.ApnConfig("CHAP", false))
        apnConfigData.add(ApnSelectPopup.ApnConfig(getString(R.string.apn_id_hint1), false))
        apnSelectPopup?.setApnConfigData(apnConfigData)
        // The next button starts disabled and grey, and stays so until the name field gets its
        // first character.
        binding.tvApnNext.isEnabled = false
        binding.tvApnNext.setTextColor(requireContext().getColor(R.color.color_b4b4b4))
        binding.tvApnName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the name disables the button again; a null Editable leaves the button
                // as it was.
                if (s != null) {
                    if(s.isNotEmpty()){
                        binding.tvApnNext.isEnabled = true
                        binding.tvApnNext.setTextColor(requireContext().getColor(R.color.color_ffffff))
                    } else{
                        binding.tvApnNext.isEnabled = false
                        binding.tvApnNext.setTextColor(requireContext().getColor(R.color.color_b4b4b4))
                    }
                }
            }

        })
    }

    /**
     * 下一步
     */
    private fun onNextStep() {
        val apnName = binding.tvApnName.text
        val apnUser = binding.tvApnUser.text
        val apnPwd = binding.tvApnPwd.text

        // Repeats the watcher's check, so an empty name still stops here with an error message.
        if(apnName.isNullOrEmpty()){
            showErrorMsg(getString(R.string.apn_title_hint))
            return
        }
        // Example: name "net", type 1, user "u" and an empty password give "apn=net@type=1@usr=u".
        var cacheJson: String = "apn=" + apnName + "@type=" + indextID
        cacheJson += if(apnUser.isNotEmpty()){
            "@usr=" + apnUser
        } else {
            ""
        }
        cacheJson += if(apnPwd.isNotEmpty()){
            "@pwd=" + apnPwd
        } else {
            ""
        }
        // If the host is any other activity, the built string is dropped and nothing happens.
        if(requireActivity() is ApnConfigurationActivity){
            (requireActivity() as ApnConfigurationActivity).showSwitchWifiFragment(cacheJson)
        }
    }
}
