/*
 * Builds the guide pages for a ViewPager: each position inflates one layout and fills it from
 * three parallel resource lists, showing only the step block for that position. The page count
 * comes from images, so titles and descData must hold at least as many entries. The last page's
 * button calls nextEvent, which the owner assigns.
 */
package com.ixroto.splash.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ixroto.base.extra.setImageResourceById
import com.ixroto.base.extra.setOnClickListenerById
import com.ixroto.base.extra.setTextContentById
import com.ixroto.base.extra.setVisibilityById
import com.ixroto.base.utils.LanguageUtil
import com.ixroto.base.utils.TtfUtil
import com.beltevik.philips.iot.res.R
import com.beltevik.philips.iot.splash.R as SplashR

/**
 * 创建引导页控件
 */
class GuideViewPagerAdapter(private val activity: Activity) : PagerAdapter() {

    //  赋值点击下一页事件
    var nextEvent: () -> Unit = {}

    /**
     * 加载图片布局
     */
    private val images = if (LanguageUtil.nowLanguage == "zh" || LanguageUtil.nowLanguage == "tc") {
        // Picks the image set once, when the adapter is built, from LanguageUtil.nowLanguage; "zh"
        // and "tc" use the first set and every other value the _en set, so a later language change
        // needs a new adapter.
        listOf(
            R.mipmap.ic_splash_step_one,
            R.mipmap.ic_splash_step_two,
            R.mipmap.ic_splash_step_three,
            R.mipmap.ic_splash_step_next
        )
    } else {
        listOf(
            R.mipmap.ic_splash_step_one_en,
            R.mipmap.ic_splash_step_two_en,
            R.mipmap.ic_splash_step_three_en,
            R.mipmap.ic_splash_step_next_en
        )
    }
    private val titles = listOf(
        R.string.guide_step_one_tile,
        R.string.guide_step_two_tile,
        R.string.guide_step_three_tile,
        R.string.guide_step_next_tile
    )

    private val descData = listOf(
        R.string.guide_step_one_desc,
        R.string.guide_step_two_desc,
        R.string.guide_step_three_desc,
        R.string.guide_step_next_desc
    )

    /**
     * 创建布局，参数 1.集合容器 2.所在位置
     */
    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with a null parent means the root's layout params are not resolved against a
        // parent; the view is attached by container.addView below and returned as the page key.
        val rootView: RelativeLayout =
            LayoutInflater.from(activity).inflate(SplashR.layout.splash_guide_view_item, null) as RelativeLayout

        rootView.apply {

            //  设置背景图片
            setImageResourceById(images[position], SplashR.id.iv_img)
            setTextContentById(context.getString(titles[position]), SplashR.id.tv_title)
            setTextContentById(context.getString(descData[position]), SplashR.id.tv_desc)

            //  设置显示隐藏
            setVisibilityById(View.VISIBLE.takeIf { position == 0 } ?: View.GONE, SplashR.id.rl_step_one)
            //  设置显示隐藏
            setVisibilityById(View.VISIBLE.takeIf { position == 1 } ?: View.GONE, SplashR.id.rl_step_two)
            //  设置显示隐藏
            setVisibilityById(View.VISIBLE.takeIf { position == 2 } ?: View.GONE, SplashR.id.rl_step_three)
            //  设置显示隐藏
            setVisibilityById(View.VISIBLE.takeIf { position == 3 } ?: View.GONE, SplashR.id.btn_step_next)

            //  设置下一步点击
            if (position == images.size - 1) {
                // Only the last position (3 with four images) gets a listener; the lambda calls
                // nextEvent at click time, so assigning it after the page is built still takes
                // effect.
                setOnClickListenerById({ nextEvent() }, SplashR.id.btn_step_next)
            }

            //  初始化文本
            initTextType(this)
            //  加入集合
            container.addView(this)
        }
        return rootView
    }

    /**
     * 初始化字体
     */
    private fun initTextType(view: View) {
        //  标题
        TtfUtil.textByFontType(view.findViewById<TextView>(SplashR.id.tv_title), fontType = TtfUtil.TtfType.Medium)
        //  下一步按钮
        TtfUtil.textByFontType(view.findViewById<TextView>(SplashR.id.btn_step_next), fontType = TtfUtil.TtfType.Medium)

        TtfUtil.textByFontType(view.findViewById<TextView>(SplashR.id.tv_desc))
    }

    /**
     * 销毁布局
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The item is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {

        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == obj

    }

    override fun getCount(): Int {

        return images.size

    }
}
