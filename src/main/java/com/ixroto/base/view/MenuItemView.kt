/*
 * Builds a settings-style menu row by inflating one layout into this FrameLayout, caching its
 * child views in lateinit fields, then applying the styled attributes and the typeface helper to
 * them. Callers change the row afterwards through public setters, most of which hand text, colour,
 * image or visibility to extension helpers keyed by child view id rather than using the cached
 * fields. The switch's listener is kept in a field so switchChecked can detach and reattach it.
 * initView must run before anything else, because the child views only exist once the layout is
 * inflated.
 */
package com.ixroto.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ixroto.base.extra.setImageResourceById
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.extra.setVisibilityById
import com.ixroto.base.utils.PhoneDeviceUtil
import com.ixroto.base.utils.TtfUtil.textByFontType
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.base.R as RES_R

/**
 * Only the attrs constructor runs init; both constructors set the lateinit views below before
 * any member here is called.
 */
class MenuItemView : FrameLayout {
    /**
     * Last listener given to setOnCheckedChangeListener; it stays null until then, so
     * switchChecked reattaches null when none was set.
     */
    private var listener : CompoundButton.OnCheckedChangeListener? = null
    constructor(context: Context) : super(context) {
        initView()
        initTypeFace(this.layout)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Every resource-id attribute defaults to 0, meaning not set, which leaves the inflated
     * default untouched; title and leftContent then fall back to a literal string, which may be
     * null.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        initView()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        val iconId = typedArray.getResourceId(R.styleable.MenuItemView_icon, 0)
        val titleId = typedArray.getResourceId(R.styleable.MenuItemView_title, 0)
        val arrowId = typedArray.getResourceId(R.styleable.MenuItemView_arrow, 0)
        val leftContentId =
            typedArray.getResourceId(R.styleable.MenuItemView_leftContent, 0)
        // getDimension resolves to pixels; 0 or a negative value keeps the container's own height.
        val height = typedArray.getDimension(R.styleable.MenuItemView_height,0F)
        // Found inside the just-inflated menu_item; if it is missing, the height attribute is
        // ignored.
        val layout = findViewById<RelativeLayout>(RES_R.id.rl_container)
        if (iconId != 0) {
            ivIcon.setImageResource(iconId)
        }
        if (titleId != 0) {
            tvTitle.setText(titleId)
        } else {
            val title = typedArray.getString(R.styleable.MenuItemView_title)
            tvTitle.text = title
        }

        if (arrowId != 0) {
            ivArrow.setImageResource(arrowId)
        }

        // For example, height=48dp on a density-3 screen gives 144F, which toInt turns into 144
        // px.
        if (height > 0F && layout != null) {
            val param = layout.layoutParams
            param.height = height.toInt()
            layout.layoutParams = param
        }

        if (leftContentId != 0){
            tvLeftContent.setText(leftContentId)
        } else {
            val leftContent = typedArray.getString(R.styleable.MenuItemView_leftContent)
            tvLeftContent.text = leftContent
        }

        // With showIcon false, the icon is removed and the title gets a 16 dp left margin instead;
        // the cast requires the title's parent to be a RelativeLayout.
        if (!typedArray.getBoolean(R.styleable.MenuItemView_showIcon,true)){
            ivIcon.visibility = View.GONE
            val params  = tvTitle.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = PhoneDeviceUtil.dip2px(16F)
            tvTitle.layoutParams = params
        }

        // The arrow defaults to shown, while the point and switch default to hidden. These go
        // through the public methods, so XML and code set the same visibilities and margins.
        val needShowArrow = typedArray.getBoolean(R.styleable.MenuItemView_showArrow,true)
        showArrow(needShowArrow)

        val showPoint = typedArray.getBoolean(R.styleable.MenuItemView_showPoint,false)
        showPoint(showPoint)
        val showSwitch = typedArray.getBoolean(R.styleable.MenuItemView_showSwitch,false)
        showSwitch(showSwitch)
        // Recycled only after the last read; reading a recycled TypedArray throws.
        typedArray.recycle()
        // Runs after the text has been set from the attributes.
        initTypeFace(this.layout)
    }

    /**
     * Also moves the content text: its end margin is 40 dp with the arrow and 19 dp without, so
     * showArrow(false) sets marginEnd to dip2px(19F).
     */
    fun showArrow(needShowArrow: Boolean){
        ivArrow.visibility = if (needShowArrow) View.VISIBLE else View.GONE
        val params  = tvContent.layoutParams as RelativeLayout.LayoutParams
        params.marginEnd = PhoneDeviceUtil.dip2px(if (!needShowArrow) 19F else 40F)
        tvContent.layoutParams = params

    }

    /**
     * Because this view is passed as the parent, inflate attaches the layout to it and returns
     * this FrameLayout itself, not the menu_item root.
     */
    lateinit var layout: View
    lateinit var tvTitle: TextView
    lateinit var ivIcon: ImageView
    lateinit var ivArrow: ImageView
    lateinit var tvContent: TextView
    lateinit var tvLeftContent: TextView
    lateinit var `switch`: Switch
    lateinit var tvArrow: TextView
    lateinit var tvRight: TextView
    lateinit var tvOvalBtn: TextView

    private fun initView() {
        layout = inflate(context, RES_R.layout.menu_item, this)
        tvTitle = findViewById(RES_R.id.tv_title)
        ivIcon = findViewById(RES_R.id.iv_icon)
        ivArrow = findViewById(RES_R.id.iv_arrow)
        tvContent = findViewById(RES_R.id.tv_content)
        tvLeftContent = findViewById(RES_R.id.tv_left_content)
        // The switch uses id iv_right_icon, the same id that showSwitch toggles.
        `switch` = findViewById(RES_R.id.iv_right_icon)
        tvArrow = findViewById(RES_R.id.tv_arrow)
        tvRight = findViewById(RES_R.id.tv_right)
        tvOvalBtn = findViewById(RES_R.id.tv_oval_content)
    }
    /**
     * Applies the default textByFontType styling to each of the six text views.
     */
    private fun initTypeFace(layout: View) {
        tvContent.textByFontType()
        tvArrow.textByFontType()
        tvLeftContent.textByFontType()
        tvTitle.textByFontType()
        tvRight.textByFontType()
        tvOvalBtn.textByFontType()
    }

    /**
     * true selects the normal track and enables the switch; false selects the disabled track and
     * disables it.
     */
    fun switchSetting (isBlack: Boolean = true){
        val id = if (isBlack) R.drawable.selector_switch_track else R.drawable.selector_switch_track_disable
        `switch`.setTrackResource(id)
        `switch`.isEnabled = isBlack
    }

    /**
     * margin is in dp and is converted with dip2px; it holds until showArrow sets the end margin
     * again.
     */
    fun setContentMargin(margin : Float){
        val params  = tvContent.layoutParams as RelativeLayout.LayoutParams
        params.marginEnd = PhoneDeviceUtil.dip2px(margin)
        tvContent.layoutParams = params
    }

    fun showSwitch(needShowSwitch : Boolean){
        setVisibilityById(
            if (needShowSwitch) View.VISIBLE else View.GONE, RES_R.id.iv_right_icon
        )
    }

    /**
     * A non-empty value first clears the arrow text and hides the arrow, which sets the content
     * end margin to 19 dp; null or empty leaves the arrow as it was.
     */
    fun setRightOvalContent(content : String?){
        if (!content.isNullOrEmpty()){
            setArrowContent("")
            showArrow(false)
        }
        setTextContentById(content,RES_R.id.tv_oval_content,true)
    }

    fun setRightContent(content : String?, textColorId : Int = 0){
        setTextContentById(content, RES_R.id.tv_right,textColorId)
    }

    fun setArrowContent(content : String?){
        setTextContentById(content,RES_R.id.tv_arrow)
    }

    fun setContentStr(content: String?){
        setTextContentById(content,RES_R.id.tv_content)

    }

    /**
     * The default colour is resolved from color_627688 on each call that omits it, so this always
     * passes a colour, unlike setContentStr.
     */
    fun setContent(content: String?,@ColorInt textColor : Int = resources.getColor(R.color.color_627688)){
        setTextContentById(content,RES_R.id.tv_content,textColor)
    }

    fun setTitle(content: String?,textColorId :Int = 0){
        setTextContentById(content,RES_R.id.tv_title,textColorId)
    }
    fun setLeftContent(content: String?) {
        setTextContentById(content,RES_R.id.tv_left_content)
    }

    fun setArrowIcon(@DrawableRes iconId : Int) {
        setImageResourceById(iconId,RES_R.id.iv_arrow,true)
    }


    // Detach the listener so a programmatic change does not fire the callback
    fun switchChecked(isChecked: Boolean) {
        `switch`.setOnCheckedChangeListener(null)
        `switch`.isChecked = isChecked
        // The stored listener, possibly null, goes back on so later user toggles still report.
        `switch`.setOnCheckedChangeListener(listener)
    }

    /**
     * Sets both flags together; unlike switchSetting, it leaves the track drawable unchanged.
     */
    fun switchEnable(isEnable: Boolean) {
        `switch`.isEnabled = isEnable
        `switch`.isClickable = isEnable
    }

    /**
     * Kept as well as attached so switchChecked can restore it after a silent change.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.listener = listener
        `switch`.setOnCheckedChangeListener(listener)
    }

    /**
     * v_point has no cached field, so it is toggled by id only.
     */
    fun showPoint(showPoint : Boolean){
        setVisibilityById(
            if (showPoint) View.VISIBLE else View.GONE,RES_R.id.v_point
        )

    }

    fun showLine(showLine : Boolean){
    }
}
