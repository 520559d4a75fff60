/*
 * Provides a generic view-binding fragment that subclasses fill in by supplying the binding and
 * the data, event and typeface hooks. onCreateView builds the binding and, when isRegisterEvent
 * returns true, registers with the shared event bus. onViewCreated then runs onDate, onViewBing
 * and initTypeFace in that order, and onDestroy undoes the registration and dismisses the kept
 * dialogs. Fields hold the last loading and confirm dialogs so they can be closed later. Child
 * fragments are switched by hiding the visible one and showing the target, and they can be removed
 * either explicitly or by visibility.
 */
package com.ixroto.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.dialog.LoadingDialog
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.toast.CustomToast
import com.ixroto.base.utils.StatusBarUtil
import com.beltevik.philips.iot.res.R

/**
 * 基类，用于显示弹框，事件监听等
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * This is assigned in onCreateView, and reading it earlier throws, so callers unsure of the
     * timing can check viewBingIsInit first.
     */
    lateinit var binding: T

    /**
     * 显示确认弹框
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * 加载动画弹框
     */
    private var loadingDialog: LoadingDialog? = null


    /**
     * 获取绑定对象
     */
    abstract fun getViewBind(): T

    /**
     * 初始化事件
     */
    abstract fun onViewBing()

    /**
     * Return true to have the fragment registered with the event bus in onCreateView and
     * unregistered in onDestroy. The answer must be the same at both calls or the registration is
     * not balanced.
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }

    open fun initTypeFace() {

    }

    /**
     * 获取数据
     */
    abstract fun onDate(savedInstanceState: Bundle?)

    /**
     * 当前可见的 Fragment
     */
    private fun getCurrentVisibleFragment(): Fragment? {
        // This takes the first visible child in the manager's list, so when several are shown at
        // once only that one counts, and null means none is visible.
        return childFragmentManager.fragments.find {
            it.isVisible
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBind()
        if (isRegisterEvent()) {
            EventBusUtil.eventBus.register(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onDate(savedInstanceState)
        onViewBing()
        initTypeFace()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown errors are printed rather than thrown, so onDestroy still completes.
        try {
            if (isRegisterEvent()) {
                EventBusUtil.eventBus.unregister(this)
            }
            loadingDialog?.dismiss()
            confirmDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(
        @ColorRes colorResId: Int,
        changeStatusBarTextColor: Boolean = false
    ) {
        StatusBarUtil.setStatusBarColor(this.requireActivity(), colorResId, changeStatusBarTextColor)
    }


    /**
     * 显示加载弹框
     * @param cancelFlag 弹框是否可取消
     */
    fun showLoading(cancelFlag: Boolean = true) {
        // Only the newest dialog is kept; a dialog shown before it is dismissed first.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(requireContext()).apply {
            setCancelable(cancelFlag)
            show()
        }
    }

    /**
     * 隐藏加载 弹框
     */
    fun hindLoading() {
        loadingDialog?.dismiss()
    }


    /**
     * 显示错误信息
     */
    fun showErrorMsg(msg: String) {
        // Returns quietly while the fragment has no activity, because requireActivity would throw
        // then.
        activity ?: return
        CustomToast.makeText(msg, this.requireActivity())
    }

    /**
     * 显示成功消息
     */
    fun showSuccessMsg(msg: String) {
        activity ?: return
        CustomToast.makeText(msg, this.requireActivity())
    }

    /**
     * 显示二次确认弹框
     * listener 回调
     */
    fun showConfirmDialog(
        content: CharSequence,
        sureListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null,
        cancel: String = getString(R.string.cancel),
        sure: String = getString(R.string.sure),
        contentColorId: Int = R.color.color_424F5C,
        title: String = "",
        confirmType: ConfirmDialog.ConfirmType = ConfirmDialog.ConfirmType.DEFAULT,
        customView: View? = null
    ) {
        // The reference is replaced without dismissing any earlier confirm dialog, so onDestroy
        // only dismisses the newest one.
        confirmDialog = ConfirmDialog(
            requireContext(),
            content,
            cancel,
            sure,
            cancelListener,
            sureListener,
            contentColorId,
            title,
            confirmType,
            customView
        ).apply {
            show()
        }
    }

    /**
     * 显示 Fragment
     */
    fun showFragment(
        fragment: Fragment,
        id: Int
    ) {

        // Flushing pending transactions first makes the visibility check reflect earlier
        // showFragment calls. For example, two quick calls would otherwise both see the old
        // fragment as current.
        childFragmentManager.executePendingTransactions()
        val currentFragment = getCurrentVisibleFragment()
        if (fragment == currentFragment) {
            return
        }

        childFragmentManager.beginTransaction().let { fragmentTransaction ->
            // 如果 fragment 还没有 添加过 , 那么添加到容器
            if (!fragment.isAdded || fragment.isDetached) {
                fragmentTransaction.add(id, fragment)
            }
            // 隐藏当前可见的fragment
            currentFragment?.let {
                fragmentTransaction.hide(it)
            }
            // 显示  fragment
            fragmentTransaction.show(fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * 移除指定的 Fragment，未指定时移除当前可见的 Fragment
     */
    fun removeFragment(
        fragment: Fragment? = null
    ) {
        // When a fragment is given, it is removed directly. With null, the elvis branch removes
        // the currently visible child, if there is one.
        fragment?.let {
            childFragmentManager.beginTransaction().let { fragmentTransaction ->
                fragmentTransaction.remove(it)
                fragmentTransaction.commit()
            }
        } ?: let {
            // 当前可见的fragment 不为空才会进行移除
            getCurrentVisibleFragment()?.let {
                childFragmentManager.beginTransaction().let { fragmentTransaction ->
                    fragmentTransaction.remove(it)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    fun  viewBingIsInit():Boolean{

        return ::binding.isInitialized
    }

    //安全调用 requireActivity
    fun safeRequireActivity(): Activity? {
        // Returns null instead of throwing when the fragment is not attached to an activity.
        return try {
            requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
