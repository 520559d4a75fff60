/*
 * Combines an edit field, a header hint, a show/hide checkbox, a clear icon, an extra container
 * and a location row in one FrameLayout. Each constructor inflates the layout and binds the views,
 * then reads the XML attributes, and only then wires the listeners. So flags such as showHide are
 * already settled when the focus and text callbacks first run. Typed text is copied into text and
 * passed to inputCall. Focus changes decide whether the header hint is visible. Location row
 * clicks go to locationListener.
 */
package com.ixroto.base.view.edit

import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixroto.base.extra.addInputBackCall
import com.ixroto.base.extra.hide
import com.ixroto.base.utils.Screen
import com.ixroto.base.utils.TtfUtil
import com.ixroto.base.view.PhilipsEditTextView
import com.beltevik.philips.iot.base.R
import com.beltevik.philips.iot.res.R as ResR

/**
 * 描述: 自定义PhilipsEditTextView XML输入框
 *
 * 注意：本类混杂了很多布局的输入框，并不统一
 */
class CustomEditView : FrameLayout {

    //输入框
    lateinit var edit: PhilipsEditTextView

    //标题
    lateinit var tvHint: TextView

    //是否隐藏
    var showHide = false

    //清空
    var showClear = false

    //显示/隐藏密码
    lateinit var ivHide: CheckBox

    //一键清空
    lateinit var ivClear: ImageView

    //新增布局
    lateinit var flView: FrameLayout

    //地址
    lateinit var rlLocation: RelativeLayout
    lateinit var tvLocationTag: TextView
    lateinit var tvLocation: TextView

    //输入框内容
    var text = ""

    //监听
    var inputCall: (String) -> Unit = {}
    /**
     * Runs on location row clicks. It is a no-op until addLocationListener replaces it.
     */
    var locationListener: () -> Unit = {}

    /**
     * Read only inside the focus listener, so setting it hides the hint from the next focus change
     * onward.
     */
    var closeHint = false

    /**
     * With no attributes, initAttrs returns early, so every flag stays false.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * The views must be bound before initAttrs, because that method writes to them.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.custom_edit, this)
        edit = findViewById(R.id.edit)
        tvHint = findViewById(R.id.tv_hint)
        ivHide = findViewById(R.id.iv_hide)
        ivClear = findViewById(R.id.iv_clear)
        flView = findViewById(R.id.fl_view)
        rlLocation = findViewById(R.id.rl_location)
        tvLocation = findViewById(R.id.tv_location)
        tvLocationTag = findViewById(R.id.tv_location_tag)
        initAttrs(attrs)
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        //设置字体
        setTypeFace()
        edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
        //监听输入框内的文字变化
        edit.addInputBackCall {
            // text is updated before the callback, so inputCall and later readers of text see the
            // same value.
            text = it
            inputCall.invoke(text)
            // Always passes true, even when the text change did not follow a focus gain.
            showIcons(true)
        }
        //监听焦点变化
        edit.setOnFocusChangeListener { _, hasFocus ->
            showIcons(hasFocus)
            // On blur the header hint hides only when the field is empty. For example, "" hides
            // it, while "abc" keeps it shown.
            if (!hasFocus) {
                tvHint.hide(
                    when {
                        edit.text.isNullOrEmpty() -> true
                        else -> false
                    }
                )
            } else {
                tvHint.hide(false)
            }
            //禁用头部提示时始终隐藏
            if (closeHint) {
                tvHint.hide(true)
            }
        }
        //显示密码
        ivHide.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checked switches to WordReplacement's transformation, and unchecked returns to
                // the starting one.
                edit.transformationMethod = WordReplacement.getInstance()
            } else {
                edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Moves the cursor to the end after the swap. For example, a 5-character text puts it
            // at position 5.
            edit.setSelection(edit.length())
        }
        //添加地址
        rlLocation.setOnClickListener {
            locationListener.invoke()
        }
    }

    /**
     * 是否显示图标
     */
    private fun showIcons(focus: Boolean) {
        // The focus argument is not read. Only showHide decides the toggle icon, and the clear
        // icon is hidden on every call.
        when {
            //显示隐藏
            showHide -> ivHide.hide(false)
            else -> ivHide.hide(true)
        }
        //隐藏一键删除
        ivClear.hide(true)
    }

    /**
     * 设置字体
     */
    private fun setTypeFace() {
        TtfUtil.textByFontType(edit)
        TtfUtil.textByFontType(tvHint)
        TtfUtil.textByFontType(tvLocation)
        TtfUtil.textByFontType(tvLocationTag)
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // Programmatic construction passes null, which leaves the layout defaults untouched.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, ResR.styleable.CustomEditView)
        //显示隐藏
        val backRes = typedArray.getResourceId(ResR.styleable.CustomEditView_hideIcon, 0)
        //输入框上的hint
        val headHintRes = typedArray.getResourceId(ResR.styleable.CustomEditView_headHint, 0)
        // When the attribute is unset, -1 is used. As an ARGB int that is 0xFFFFFFFF, opaque
        // white, and it is applied unconditionally below.
        val headHintColor = typedArray.getColor(ResR.styleable.CustomEditView_headHintColor, -1)
        //输入框内的hint
        val editHintRes = typedArray.getResourceId(ResR.styleable.CustomEditView_hint, 0)
        //输入框展开布局
        val flViewRes = typedArray.getResourceId(ResR.styleable.CustomEditView_flLayout, 0)
        //显隐标识符
        showClear = typedArray.getBoolean(ResR.styleable.CustomEditView_showClear, false)
        showHide = typedArray.getBoolean(ResR.styleable.CustomEditView_showHide, false)
        //是否展示位置信息
        val showLocation = typedArray.getBoolean(ResR.styleable.CustomEditView_showLocation, false)
        // Every value is read before recycle, because the array must not be used afterwards.
        typedArray.recycle()

        //设置显现的背景图标
        if (backRes != 0) {
            ivHide.background = ContextCompat.getDrawable(context, backRes)
        }
        //输入框上的提示文字
        if (headHintRes != 0) {
            tvHint.setText(headHintRes)
        }
        //输入框上的提示文字背景颜色
        tvHint.setBackgroundColor(headHintColor)
        //输入框内的提示文字
        if (editHintRes != 0) {
            edit.setHint(editHintRes)
        }
        //添加布局
        if (flViewRes != 0) {
            // With a null parent, the root's layout_ attributes are not applied when the view is
            // added to flView.
            val addView = LayoutInflater.from(context).inflate(flViewRes, null)
            addView?.let {
                flView.addView(it)
            }
        }
        //是否显示隐藏图标
        ivHide.visibility = when {
            showHide -> VISIBLE
            else -> GONE
        }
        //显示为密码格式
        if (showHide) edit.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // This runs after the toggle visibility and password inputType were set from the original
        // flag. It hides the icon and clears both flags, so the padding check below and later
        // showIcons calls treat them as off, and the field becomes read-only.
        if (showLocation) { //不需要清空
            ivHide.hide(true)
            showClear = false
            showHide = false
            tvHint.text = ""
            edit.hint = ""
            edit.isClickable = false
            edit.isEnabled = false
        }
        if (showClear || showHide) {
            // Reserves end padding for the icons, using Screen.dip2px to convert 60.
            edit.setPaddingRelative(edit.paddingStart, edit.paddingTop, Screen.dip2px(edit.context, 60f), edit.paddingBottom)
        }
        // The location row is shown only when showLocation was set.
        rlLocation.hide(!showLocation)
    }

    /**
     * 监听输入框
     */
    fun addTextChangedListener(action: (String) -> Unit) {
        // Replaces any earlier action, so only one text listener is active at a time.
        inputCall = action
    }

    /**
     * 添加布局
     */
    fun addFlView(view: View) {
        // The view is appended after any layout already inflated from flLayout.
        flView.addView(view)
    }

    /**
     * 设置地址信息
     */
    fun setTvLocation(content: String?) {
        // A null value is passed straight to the TextView.
        tvLocation.text = content
    }

    /**
     * 地址点击
     */
    fun addLocationListener(listener: () -> Unit) {
        locationListener = listener
    }

    /**
     * 修改头部提示
     */
    fun setHeadHint(hint: String) {
        tvHint.text = hint
    }

    /**
     * 修改输入框提示
     */
    fun setEditHint(hint: String) {
        edit.hint = hint
    }

    /**
     * 禁用头部提示文本，禁用后焦点变化时始终隐藏
     */
    fun closeHint(close: Boolean) {
        // Takes effect on the next focus change.
        closeHint = close
    }
}
