/*
 * Shows the add-device failure screen. When the view is bound, it picks an optional reason text
 * from errorType and underlines the help text, which opens a confirmation dialog when tapped. The
 * retry button closes the hosting activity. errorType is read only in onViewBing, so it must be
 * set before the view is bound.
 */
package com.ixroto.add.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import com.ixroto.base.BaseFragment
import com.ixroto.base.dialog.ConfirmDialog
import com.beltevik.philips.iot.add.databinding.AddAddDeviceFailFragmentBinding
import com.beltevik.philips.iot.res.R

class AddDeviceFailFragment : BaseFragment<AddAddDeviceFailFragmentBinding>() {

    /**
     * 0 hides the reason text. Any value outside 0..3 leaves the reason view visible but with
     * empty text.
     */
    var errorType = 0

    companion object {
        const val ERROR_BE_OTHER_BINDING = 1
        const val ERROR_NOT_THIS_APP_DEVICE = 2
        const val ERROR_INVALID_DID = 3
    }


    override fun getViewBind(): AddAddDeviceFailFragmentBinding {
        return AddAddDeviceFailFragmentBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {


    }

    override fun onViewBing() {

        var text = binding.tvHelp.text
        val ss = SpannableString(binding.tvHelp.text)
        // The span covers the whole help text, from index 0 to its length, with no span flags.
        ss.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.tvErrorHintText.visibility =
            if (errorType == 0) View.GONE else View.VISIBLE
        binding.tvErrorHintText.text = when (errorType) {
            ERROR_BE_OTHER_BINDING -> getString(R.string.this_device_be_binding_by_other_user)
            ERROR_NOT_THIS_APP_DEVICE -> getString(R.string.this_device_not_be_user_app)
            ERROR_INVALID_DID -> getString(R.string.invalid_did)
            else -> ""
        }
        binding.tvHelp.text = ss
        binding.tvHelp.setOnClickListener {
            // The dialog only offers a single acknowledge button, set through the SURE confirm
            // type.
            showConfirmDialog(
                content = getString(R.string.add_fail_hint_message),
                title = getString(R.string.add_device_fail_title),
                confirmType = ConfirmDialog.ConfirmType.SURE,
                sure = getString(R.string.i_know)
            )
        }
        binding.btnReAddDevice.setOnClickListener {
            // Retrying ends the whole host activity instead of going back to an earlier step
            // inside it.
            requireActivity().finish()
        }


    }
}
