/*
 * A vertical LinearLayout whose measured height is either 0 when closed or, when open, the first
 * child's height plus a fraction of the remaining content height. toggle sets isOpen and starts a
 * 200 ms animator from 0 to 1. Each frame stores the fraction and requests layout, and onMeasure
 * recomputes the heights from the children. The layout starts closed. When closing, the height
 * drops to 0 at once, because onMeasure ignores the fraction while closed.
 */
package com.ixroto.base.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExpandLinearLayout : LinearLayout {

    /**
     * A fraction from 0 to 1 of the height beyond the first child; it is used only while open.
     */
    private var animPercent = 0f

    /**
     * 所有孩子高度
     */
    private var allChildHeight = 0

    /**
     * 第一个孩子高度
     */
    private var firstChildHeight = 0

    /**
     * 是否展开
     */
    var isOpen = true
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }


    /**
     * Called on each frame of startAnim's animator; each call triggers a new measure.
     */
    private fun setAnimPercent(percent: Float) {
        animPercent = percent
        requestLayout()
    }

    private fun initView() {
        setOrientation(VERTICAL)
        isClickable = true
        // Leaves the fraction at 1, so an open layout shows full height until an animation changes
        // it.
        setAnimPercent(1f)
        isOpen = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        allChildHeight = 0
        firstChildHeight = 0
        // With no children, the size from super.onMeasure stands, whether the layout is open or
        // closed.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                if (i == 0) {
                    firstChildHeight = getChildAt(i).measuredHeight
                    val topMargin =
                        ((getChildAt(i).layoutParams) as? MarginLayoutParams)?.topMargin ?: 0
                    val bottomMargin =
                        ((getChildAt(i).layoutParams) as? MarginLayoutParams)?.bottomMargin ?: 0
                    paddingTop + paddingBottom + topMargin + bottomMargin
                }
                // Example: padding 8 and 8, children of 40 and 60 with no margins give
                // allChildHeight 116 and firstChildHeight 40; at fraction 0.5 the open height is
                // 40 + (76 × 0.5) = 78.
                allChildHeight +=
                    (getChildAt(i).measuredHeight
                            + (((getChildAt(i).layoutParams) as? MarginLayoutParams)?.topMargin ?: 0)
                            + (((getChildAt(i).layoutParams) as? MarginLayoutParams)?.bottomMargin ?: 0)
                            )

                if (i == childCount - 1) {
                    allChildHeight += (paddingTop + paddingBottom)
                }
            }

            if (isOpen) {
                setMeasuredDimension(
                    measuredWidth,
                    firstChildHeight
                            + ((allChildHeight - firstChildHeight) * animPercent).toInt()
                )
            } else {
                setMeasuredDimension(
                    measuredWidth,
                    0
                )
            }
        }
    }

    fun toggle(): Boolean {
        return toggle(!isOpen)
    }

    fun toggle(open: Boolean): Boolean {
        // A different value is applied; asking to open when already open closes instead; asking to
        // close when already closed stays closed.
        if (this.isOpen != open) {
            isOpen = open
        } else if (open) {
            isOpen = !open
        }
        startAnim()
        requestLayout()
        return isOpen
    }

    private fun startAnim() {
        // Always runs from 0, so each opening grows from the first child's height.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { setAnimPercent(it.animatedValue as Float) }
        }
        animator.start()
    }
}
