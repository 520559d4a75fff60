/*
 * Steps a ViewPager forward one page per scrollDelay on the main thread, pausing on touch and
 * stopping when the next page would wrap to the first. Call setViewPager before startAutoScroll,
 * which rebuilds the runnable and touch listener in init and posts a step; each step reposts
 * itself through startAutoScroll.
 */
package com.ixroto.splash.adapter

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 自动滚动
 */
class AutoScrollUtil {

    private var viewPager: ViewPager? = null  //  页码切换器
    var totalItems = 4  //  总数量
    var scrollDelay = 2000L  //  页码时间切换默认2秒
    var isAutoScrollEnabled = true  //  是否自动切换，默认是
    private val autoScrollHandler = Handler(Looper.getMainLooper())  //  切换页码定时器
    private var autoScrollRunnable: Runnable = Runnable {}
    private var isUserTouching = false  //  触摸中...

    /**
     * 初始化
     */
    private fun init() {
        val mViewPage = viewPager ?: return

        autoScrollRunnable = Runnable {
            if (isAutoScrollEnabled && !isUserTouching) {
                val nextItem = (mViewPage.currentItem + 1) % totalItems
                // With totalItems 4 and current page 3, (3 + 1) % 4 is 0, so scrolling ends on the
                // last page instead of looping.
                if (nextItem == 0) {
                    stopAutoScroll()
                    return@Runnable
                }
                mViewPage.setCurrentItem(nextItem, true)
                startAutoScroll()
            }
        }

        // Returning false lets the ViewPager still handle the swipe; a later release clears the
        // flag but does not resume scrolling.
        mViewPage.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserTouching = true
                    stopAutoScroll()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserTouching = false
                }
            }
            false
        }

    }

    /**
     * 赋值
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
    }

    /**
     * 开始切换
     */
    fun startAutoScroll() {
        init()
        autoScrollHandler.postDelayed(autoScrollRunnable, scrollDelay)
    }

    /**
     * 停止切换
     */
    private fun stopAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * 销毁
     */
    fun destroy() {
        stopAutoScroll()
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

}
