/*
 * Bottom dialog that shows a linked wheel picker filled by PlanTimeLinkageProvider. The picked
 * values are reported through onLinkageSelectedListener. Callers obtain an instance from create,
 * which stores the fragment manager, and assign the listener before the view is created.
 * onViewCreated hands the listener to the wheel only once, and isSetUp checks that it is present.
 * Both header buttons just dismiss, and typeface styling is applied after binding.
 */
package com.ixroto.setting.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.ixroto.setting.dialog.provider.PlanTimeLinkageProvider
import com.beltevik.philips.iot.setting.R
import com.beltevik.philips.iot.setting.databinding.SettingDeviceRecordPlanSelectTimeDialogBinding
import com.ixroto.base.view.ycDialog.BottomDialogFragment
import com.ixroto.base.view.ycDialog.DialogLocal

class PlanRecordTimeSelectDialogFragment(local: DialogLocal = DialogLocal.BOTTOM) : BottomDialogFragment(local) {

    companion object {
        fun create(manager: FragmentManager): PlanRecordTimeSelectDialogFragment {
            val instance = PlanRecordTimeSelectDialogFragment(DialogLocal.BOTTOM)
            instance.setFragmentManager(manager)
            return instance
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.setting_device_record_plan_select_time_dialog
    }

    private lateinit var binding: SettingDeviceRecordPlanSelectTimeDialogBinding

    /**
     * Read once in onViewCreated, so assigning it after the view exists does not reach the wheel.
     */
    var onLinkageSelectedListener: OnLinkageSelectedListener? = null

    /**
     * Lazy, so the provider is built on the first onViewCreated and the same instance is reused if
     * this fragment's view is created again.
     */
    private val provider: PlanTimeLinkageProvider by lazy {
        PlanTimeLinkageProvider()
    }

    // Recreated by the system without the listener that its page gave it, it closes.
    override fun isSetUp() = onLinkageSelectedListener != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the supplied view instead of inflating, so getLayoutRes must return the layout
        // this binding class was generated for.
        binding = SettingDeviceRecordPlanSelectTimeDialogBinding.bind(view)
        binding.lwlPlanTime.apply {
            setData(provider)
            setOnLinkageSelectedListener(onLinkageSelectedListener)
        }
        binding.tvTopCancel.setOnClickListener {
            dismiss()
        }
        binding.tvTopSure.setOnClickListener {
            // Confirm only closes the dialog, so any chosen value reaches the caller through the
            // wheel's linkage listener, not through this button.
            dismiss()
        }
        initTypeFace()
    }

    private fun initTypeFace() {
        binding.tvTopCancel.textByFontType()
        binding.tvTopSure.textByFontType()
        // The header and both wheel labels use the Medium typeface, and only the first label is
        // also recoloured from the shared colour resource.
        binding.tvHead.textByFontType(ttfType = TtfUtil.TtfType.Medium)
        binding.lwlPlanTime.apply {
            firstLabelView.apply {
                textByFontType(
                    ttfType = TtfUtil.TtfType.Medium
                )
                setTextColor(
                    resources.getColor(
                        com.beltevik.philips.iot.res.R.color.color_0072DB
                    )
                )
            }
            secondLabelView.apply {
                textByFontType(ttfType = TtfUtil.TtfType.Medium)
            }
        }
    }

}
