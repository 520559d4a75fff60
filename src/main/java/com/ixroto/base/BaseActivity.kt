/*
 * A base activity that builds each screen from a ViewBinding and wires a shared title bar, looked
 * up by view id, to overridable hooks. onCreate runs a fixed order: restart check, optional full
 * screen, getViewBind, setContentView, event-bus registration, back handling, title-bar click
 * listeners, the subclass hooks onDate, onViewBing and initTypeFace, and finally the title-bar
 * images and texts. Hooks returning 0 or null leave that part of the bar as the layout defines it.
 * The dialog fields are kept so onDestroy can dismiss them, and getResources re-applies AutoSize
 * density on every main-thread call.
 */
package com.ixroto.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.transition.Fade
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixroto.base.app.App
import com.ixroto.base.app.AppStatusManager
import com.ixroto.base.dialog.ConfirmDialog
import com.ixroto.base.dialog.LoadingDialog
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.changeLanguage
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.toast.CustomToast
import com.ixroto.base.utils.DeviceUtil
import com.ixroto.base.utils.StatusBarUtil
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.PhilipsTextView
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.res.R as RES_R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Returns the first fragment in the manager's list whose isVisible is true, or null when the
     * list is empty or none is visible; showFragment uses it to decide what to hide.
     */
    fun getCurrentVisibleFragment(): Fragment? {
        var result: Fragment? = null
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                result = fragment; break
            }
        }
        return result
    }

    /**
     * changeLanguage runs on the incoming context before super attaches it; a null context skips
     * that step.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.changeLanguage()
        super.attachBaseContext(newBase)
    }

    /**
     * Both onCreate and onDestroy call this again, so an override must return the same value each
     * time, or the activity is registered without being unregistered, or the reverse.
     */
    open fun isRegisterEvent(): Boolean = false


    /**
     * Holds only the most recent confirm dialog so onDestroy can dismiss it.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * ViewBinding
     */
    lateinit var binding: T


    override fun onCreate(savedInstanceState: Bundle?) {
        /*app进程被回收*/
        if (AppStatusManager.APP_STATUS == -1) {
            // super.onCreate must still run before returning, because Android throws if an
            // activity skips it. This branch never assigns binding, so every member that reads
            // binding would throw for this instance; viewBingIsInit reports that state.
            super.onCreate(savedInstanceState)
            App.app.restartApp(this)
            return
        }

        // Full-screen flags are set before super.onCreate; the same hook later also skips the
        // white status bar.
        if (setFullScreen()) {
            setFullScreen(true)
        }
        super.onCreate(savedInstanceState)
        binding = getViewBind()
        if (showWhitAnima()) {
            window.enterTransition = Fade()
            window.exitTransition = Fade()
        }
        // If the binding root is not a ViewGroup, this class never sets any content view.
        if (binding.root is ViewGroup) {
            setContentView(binding.root)
        }
        if (isRegisterEvent()) {
            EventBusUtil.eventBus.register(this)
        }
        if (needKeepOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (!setFullScreen()) {
            setStatusBarColor(RES_R.color.color_ffffff, true)
        }
        // The callback is always enabled, so system back goes to onPhoneBackPressed, whose default
        // is finish().
        onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onPhoneBackPressed()
                }
            })


        // The back view uses the subclass listener when one is returned, otherwise the same path
        // as system back. The hook is called twice per click, once to test and once to invoke, so
        // an override that builds a new listener each time builds two.
        binding.root?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            if (backBtnListen() != null) {
                backBtnListen()?.onClick(it)
            } else {
                onPhoneBackPressed()
            }
        }
        // Listeners are fetched at click time, not at setup, so an override may return different
        // listeners over time; when it returns null the click does nothing.
        binding.root?.findViewById<View>(R.id.iv_right)?.setOnClickListener {
            if (rightBtnListen() != null) {
                rightBtnListen()?.onClick(it)
            }
        }
        binding.root?.findViewById<View>(R.id.iv_right2)?.setOnClickListener {
            if (right2BtnListen() != null) {
                right2BtnListen()?.onClick(it)
            }
        }
        binding.root?.findViewById<View>(R.id.iv_edit)?.setOnClickListener {
            if (editBtnListen() != null) {
                editBtnListen()?.onClick(it)
            }
        }
        binding.root?.findViewById<View>(R.id.tv_left)?.setOnClickListener {
            if (leftStrListen() != null) {
                leftStrListen()?.onClick(it)
            }
        }
        binding.root?.findViewById<View>(R.id.tv_right)?.setOnClickListener {
            if (rightStrListen() != null) {
                rightStrListen()?.onClick(it)
            }

        }
        // The subclass hooks run before the title-bar values below, so a nonzero setTitle()
        // overwrites any title text that onViewBing set on tv_title.
        onDate(savedInstanceState)
        onViewBing()
        initTypeFace()
        if (setBackBtnImage() != 0) {
            binding.root?.findViewById<ImageView>(R.id.iv_back)?.setImageResource(setBackBtnImage())
        }
        if (setRightBtnImage() != 0) {
            // A right icon also forces iv_right visible; with 0 it keeps the layout's visibility.
            binding.root?.findViewById<ImageView>(R.id.iv_right)?.setImageResource(setRightBtnImage())
            binding.root?.findViewById<ImageView>(R.id.iv_right)?.visibility = View.VISIBLE
        }
        if (setLeftStr() != 0) {
            binding.root?.findViewById<PhilipsTextView>(R.id.tv_left)?.setText(setLeftStr())
        }
        if (setRightStr() != 0) {
            binding.root?.findViewById<PhilipsTextView>(R.id.tv_right)?.setText(setRightStr())
        }
        if (setTitle() != 0) {
            binding.root?.findViewById<PhilipsTextView>(R.id.tv_title)?.setText(setTitle())
        }
        if (setTitleColor() != 0) {
            // The value goes straight to setTextColor, so it must be a color int such as
            // 0xFF000000.toInt(), not a resource id; fully transparent 0 cannot be chosen because
            // 0 means unset.
            binding.root?.findViewById<PhilipsTextView>(R.id.tv_title)?.setTextColor(setTitleColor())
        }
    }

    abstract fun getViewBind(): T

    abstract fun onDate(savedInstanceState: Bundle?)

    abstract fun onViewBing()

    /**
     * 是否需要保持点亮
     */
    open fun needKeepOn(): Boolean = false
    /**
     * The title gets the Medium font type; the left and right texts use textByFontType's defaults.
     */
    open fun initTypeFace() {
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_left)?.let {
            with(TtfUtil) { it.textByFontType() }
        }
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_title)?.let {
            with(TtfUtil) { it.textByFontType(null, TtfUtil.TtfType.Medium) }
        }
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_right)?.let {
            with(TtfUtil) { it.textByFontType() }
        }

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Example: with A visible and B never added, B is added to container, A is hidden and B shown
     * in one transaction. Calling it again with B returns early. commit() schedules the
     * transaction rather than running it at once.
     */
    fun showFragment(fragment: Fragment, container: Int) {
        val visibleFragment = getCurrentVisibleFragment()
        if (fragment == visibleFragment) return
        val ft = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded || fragment.isDetached) ft.add(container, fragment)
        visibleFragment?.let { ft.hide(it) }
        ft.show(fragment)
        ft.commit()
    }

    open fun setTitle(): Int = 0
    open fun setTitleColor(): Int = 0

    open fun setFullScreen(): Boolean = false

    open fun setBackBtnImage(): Int = 0

    open fun setRightBtnImage(): Int = 0

    open fun setLeftStr(): Int = 0

    open fun setRightStr(): Int = 0

    open fun backBtnListen(): View.OnClickListener? = null
    open fun editBtnListen(): View.OnClickListener? = null
    open fun rightBtnListen(): View.OnClickListener? = null
    open fun right2BtnListen(): View.OnClickListener? = null

    open fun rightStrListen(): View.OnClickListener? = null

    open fun leftStrListen(): View.OnClickListener? = null


    open fun showWhitAnima(): Boolean = false

    /**
     * Unlike the setTitle() hook, this sets text at runtime and may be called any time after
     * binding exists.
     */
    open fun setTitleStr(title: String) {
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_title)?.setText(title)
    }

    open fun setMenuStr(menu: String) {
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_menu)?.setText(menu)
    }

    /**
     * 设置二级页面样式
     */
    open fun openEdit(show: Boolean = false, leftStr: String = "") {
        // show=false shows only the edit icon; show=true hides it and shows the delete and share
        // icons. The icons are set whatever their visibility, and leftStr goes to tv_left.
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_menu)?.visibility = View.GONE
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_right)?.visibility = View.GONE
        binding.root?.findViewById<ImageView>(R.id.iv_edit)?.isVisible = !show
        binding.root?.findViewById<ImageView>(R.id.iv_right2)?.isVisible = show
        binding.root?.findViewById<ImageView>(R.id.iv_right)?.isVisible = show
        binding.root?.findViewById<ImageView>(R.id.iv_right2)?.setImageResource(RES_R.mipmap.ic_del)
        binding.root?.findViewById<ImageView>(R.id.iv_right)?.setImageResource(RES_R.mipmap.ic_live_share)
        binding.root?.findViewById<ImageView>(R.id.iv_edit)?.setImageResource(RES_R.mipmap.ic_edit)
        binding.root?.findViewById<ImageView>(R.id.iv_back)?.isVisible = true
        binding.root?.setTextContentById(leftStr, R.id.tv_left, true)
    }

    /**
     * 显示直播详情UI
     */
    open fun showLiveTitleBar(show: Boolean = true, leftStr: String = "", share: Boolean = false, gwId: Long = -1L) {
        // iv_right2 appears only when show is true, share is false and DeviceUtil.isApDev(gwId) is
        // false. tv_title is hidden whenever show is true, yet leftStr is still written into it.
        binding.root?.findViewById<ImageView>(R.id.iv_edit)?.visibility = View.GONE
        binding.root?.findViewById<ImageView>(R.id.iv_back)?.isVisible = show
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_menu)?.isVisible = show
        binding.root?.findViewById<ImageView>(R.id.iv_right2)?.isVisible = show && !share && !DeviceUtil.isApDev(gwId)
        binding.root?.findViewById<ImageView>(R.id.iv_right)?.isVisible = show
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_right)?.visibility = View.GONE
        binding.root?.findViewById<PhilipsTextView>(R.id.tv_title)?.isVisible = !show
        binding.root?.setTextContentById(leftStr, R.id.tv_title, true)
        binding.root?.findViewById<ImageView>(R.id.iv_right)?.setImageResource(RES_R.mipmap.ic_live_share)
    }

    // 设置标题栏右边按钮显示状态
    fun setRightVisibility(visibility: Int) {
        // These helpers use the activity's findViewById without a null check, so they throw when
        // the layout has no such id, unlike the binding-based members above.
        findViewById<View>(R.id.tv_right).visibility = visibility
    }

    // 设置文本内容
    fun setRightTvText(text: String) {
        findViewById<PhilipsTextView>(R.id.tv_right).text = text
    }

    // 设置右边按钮点击监听器
    fun setRightOnClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.tv_right).setOnClickListener(listener)
    }

    /**
     * Empty by default; neither type nor action is used here.
     */
    open fun jumpTypeAndAction(type: Any, action: (type: Any) -> Any) {

    }

    fun setRightIvBtnOnClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.iv_right).setOnClickListener(listener)
    }

    fun setRight2IvBtnOnClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.iv_right2).setOnClickListener(listener)
    }

    fun setMenuTvBtnOnClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.tv_menu).setOnClickListener(listener)
    }

    /**
     * 手机返回键被点击
     */
    open fun onPhoneBackPressed() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the down event of the back key, returning true so the framework does not
        // act on it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onPhoneBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 默认的两个按钮
     */
    fun showConfirmDialog(
        content: String,
        sureListener: View.OnClickListener? = null,
        cancelListener: View.OnClickListener? = null,
        cancel: String = getString(RES_R.string.cancel),
        sure: String = getString(RES_R.string.sure),
        contentColorId: Int = RES_R.color.color_424F5C,
        title: String = "",
        confirmType: ConfirmDialog.ConfirmType = ConfirmDialog.ConfirmType.DEFAULT,
        customView: View? = null,
    ) {
        // ConfirmDialog takes cancel before sure for both the texts and the listeners, the reverse
        // of this method's parameter order.
        confirmDialog = ConfirmDialog(
            this,
            content,
            cancel,
            sure,
            cancelListener,
            sureListener,
            contentColorId,
            title,
            confirmType,
            customView
        )
        confirmDialog?.show()
    }

    private var startBackTime: Long = 0

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(
        colorResId: Int,
        changeStatusBarTextColor: Boolean = false
    ) {
        StatusBarUtil.setStatusBarColor(this, colorResId, changeStatusBarTextColor)
    }

    override fun onDestroy() {
        // Cleanup runs after super.onDestroy inside a try, so an exception from unregistering or
        // dismissing is printed instead of crashing the teardown.
        super.onDestroy()
        try {
            if (isRegisterEvent()) {
                EventBusUtil.eventBus.unregister(this)
            }

            confirmDialog?.dismiss()
            loadingDialog?.dismiss()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private var loadingDialog: LoadingDialog? = null

    /**
     * 修改是否可以取消
     */
    fun showLoading(cancelFlag: Boolean = true) {
        // The previous dialog is dismissed first so this activity shows at most one loading dialog
        // at a time.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this)
        // With cancelFlag true, the user can close the dialog with the back key.
        loadingDialog?.setCancelable(cancelFlag)
        loadingDialog?.show()
    }

    /**
     * 隐藏框
     */
    fun hindLoading() {
        // Does nothing when no loading dialog was ever shown; the reference is kept after
        // dismissal.
        loadingDialog?.dismiss()
    }

    /**
     * 设置全屏幕：false退出全屏
     */
    fun setFullScreen(shouldFull: Boolean) {
        val decorView: View = window.decorView
        // true hides the navigation and status bars with sticky immersive mode. false assigns
        // LAYOUT_STABLE alone, and because the assignment replaces all flags, this clears the
        // full-screen ones.
        val option: Int = if (shouldFull) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        decorView.systemUiVisibility = option
    }


    fun showErrorMsg(msg: String) {
        // A finishing activity shows no toast.
        if (isFinishing) return
        CustomToast.makeText(msg, this)
    }


    fun showSuccessMsg(
        msg: String,
        dismissCallBack: () -> Unit = {},
    ) {
        if (isFinishing) return
        CustomToast.makeText(msg, this)
        // The callback runs right after the toast is requested, not when the toast disappears.
        dismissCallBack()
    }

    /**
     * 当前viewBing是否初始化
     */
    fun viewBingIsInit(): Boolean = ::binding.isInitialized

    override fun getResources(): Resources {
        // myLooper() is null on threads without a looper, so those, like any non-main thread, get
        // unadjusted resources.
        val looper: Looper? = Looper.myLooper()
        if (looper == Looper.getMainLooper()) {
            val width = AutoSizeConfig.getInstance().screenWidth.toFloat()
            val height = AutoSizeConfig.getInstance().screenHeight.toFloat()
            val fixDp = 375f
            //最后一个参数为是否按照宽度来修改
            val fixSize =
                ((if (width > height) width / height else height / width) * fixDp)
            AutoSizeCompat.autoConvertDensity(super.getResources(), fixSize, width > height)
        }

        return super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every fragment in the manager's list receives the change, including hidden ones.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onConfigurationChanged(newConfig)
        }
    }
}
