/*
 * Implements pull-to-refresh around a single content child. A Lottie loading indicator, added in
 * every constructor, sits just above the top padding, and the other child fills the padded area.
 * onInterceptTouchEvent takes over a downward, mostly vertical drag only when the content cannot
 * scroll further up. onTouchEvent then shifts both views down via move(). On release,
 * stopRefreshing animates either to a resting trigger offset, then plays the indicator and calls
 * the listener, or back to zero. currentState, isRefreshing and offsetY carry the gesture across
 * these steps, and calling stopRefreshing again ends a running refresh.
 */
package com.ixroto.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.airbnb.lottie.LottieAnimationView
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R

class RefreshLayout : ViewGroup {

    private var downY : Float = 0F
    private var downX : Float = 0F

    /**
     * Maximum pull distance in pixels; move() clamps offsetY to it, and triggerOffSetTop is
     * derived from it once at construction.
     */
    private val mTotalDragDistance by lazy {
        Screen.dip2px(context, 50F)
    }

    var mOnRefreshListener: IRefreshListener? = null

    private var offsetY : Float = 0F

    private val mLoadingDiameter by lazy {
        Screen.dip2px(context, 21F)
    }

    enum class State {
        IDLE,
        ROLLING,
        TRIGGERING
    }

    private var currentState = State.IDLE

    /**
     * Set on any move handled by onTouchEvent; stopRefreshing does nothing while it is false, and
     * it is cleared by the idle reset at animation end or by ACTION_CANCEL.
     */
    var isRefreshing : Boolean = false

    /**
     * 上滑到用户拖拽的高度
     */
    private var triggerOffSetTop: Int = mTotalDragDistance - 10

    /**
     * Assigned in onFinishInflate and read by onMeasure and onLayout, so the layout expects its
     * content child to come from inflation.
     */
    private lateinit var mTargetView : View

    internal val mLoadingView : LottieAnimationView by lazy {
        LottieAnimationView(context).apply {
            setAnimation(R.raw.loading)
            loop(true)
        }
    }

    var canRefreshable = true

    constructor(context: Context?) : super(context) {
        addView(mLoadingView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addView(mLoadingView)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(mLoadingView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Picks the first child that is not the indicator; first throws NoSuchElementException if
        // there is no such child.
        mTargetView = getChildAt((0 until childCount).first { getChildAt(it) != mLoadingView })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val parentWidth = measuredWidth
        val parentHeight = measuredHeight

        val childWidth = mLoadingView.measuredWidth
        val childHeight = mLoadingView.measuredHeight

        // The indicator's bottom edge lands on paddingTop, so at rest it is hidden above the
        // content.
        val loadingTop = paddingTop - childHeight
        mLoadingView.top = loadingTop
        mLoadingView.layout(parentWidth / 2 - childWidth / 2, loadingTop, parentWidth / 2 + childWidth / 2, paddingTop)

        val mLeft = paddingLeft
        val mTop = paddingTop

        mTargetView.layout(mLeft, mTop, mLeft + parentWidth - paddingLeft - paddingRight, mTop + parentHeight - paddingTop - paddingBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both children get EXACTLY specs: the content takes the padded size, and the indicator a
        // fixed 21dp square.
        mTargetView.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        )
        //加载指示器
        mLoadingView.measure(MeasureSpec.makeMeasureSpec(mLoadingDiameter, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mLoadingDiameter, MeasureSpec.EXACTLY))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canRefreshable) {
            return false
        }
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val mY = ev.y - downY
                val mX = ev.x - downX
                // Pushing upward while a refresh is showing collapses it, because stopRefreshing
                // from TRIGGERING animates back to zero.
                if (ev.y < downY && currentState == State.TRIGGERING) {
                    stopRefreshing()
                }
                // Intercepts only when the content is at its top, the finger is below the down
                // point and vertical travel exceeds horizontal.
                return !mTargetView.canScrollVertically(-1) && ev.y > downY && Math.abs(mY) > Math.abs(mX)
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ROLLING and TRIGGERING return early, so the final return is reached only from IDLE and
        // yields true, keeping the gesture here.
        val isIdel = (currentState == State.IDLE)

        parent.requestDisallowInterceptTouchEvent(true)

        if (currentState == State.TRIGGERING || currentState == State.ROLLING) {
            return false
        }
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLoadingView.cancelAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                isRefreshing = true
                val mTotalDeltaY = event.y - downY
                // downY was recorded on ACTION_DOWN in onInterceptTouchEvent; scaling adds drag
                // resistance, e.g. 200px of finger travel moves the views 101px.
                offsetY = mTotalDeltaY * 0.505f
                move()
            }
            MotionEvent.ACTION_UP -> {
                // ROLLING marks a user release, and stopRefreshing enters TRIGGERING on animation
                // end only from this state.
                if (isRefreshing) currentState = State.ROLLING
                stopRefreshing()
            }
            MotionEvent.ACTION_CANCEL -> {
                offsetY = 0F
                move()
                isRefreshing = false
            }
        }
        return isIdel
    }

    private fun move() {
        offsetY = if (offsetY > mTotalDragDistance) mTotalDragDistance.toFloat() else offsetY
        val mLoadingOffSetTop = mLoadingView.top + offsetY
        // Keeps the indicator 10dp higher than the content shift alone would place it.
        mLoadingView.y = mLoadingOffSetTop - Screen.dip2px(context, 10F)
        mTargetView.y = mTargetView.top + offsetY
    }


    fun stopRefreshing() {
        if(!isRefreshing) return
        val mCurrentOffSetTop = offsetY
        var mTmpTargetOffsetTopAndBottom = triggerOffSetTop
        // At 3x density the total is 150px and the trigger 140px. An offsetY of 150 gives mOffset
        // 10 and end 140, so a refresh starts. An offsetY of 60 gives mOffset 60 and end 0, so the
        // views return to rest. From TRIGGERING, 140 is not above 140, so the end is 0 and the
        // indicator closes.
        val mOffset = if (mCurrentOffSetTop > triggerOffSetTop) mCurrentOffSetTop - triggerOffSetTop else mCurrentOffSetTop
        if (mOffset == mCurrentOffSetTop) {
            mTmpTargetOffsetTopAndBottom = 0
        }
        // The value runs from 1 to 0, so the views travel from end + mOffset down to end.
        val mValueAnimator = ValueAnimator.ofFloat(1f, 0f)
        mValueAnimator.duration = ROLL_BACK_DURATION
        mValueAnimator.interpolator = DecelerateInterpolator()
        val mEndTranslationY = mTmpTargetOffsetTopAndBottom
        mValueAnimator.addUpdateListener {
            val mLoadingTop = mLoadingView.top + mEndTranslationY
            mLoadingView.y = (mLoadingTop + mValueAnimator.animatedValue as Float * mOffset) - Screen.dip2px(context, 10F)
            mTargetView.y = mTargetView.top + mEndTranslationY + mValueAnimator.animatedValue as Float * mOffset
        }
        mValueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A release with a non-zero end enters TRIGGERING and stores the resting offset
                // for the next stopRefreshing; any other case resets to IDLE.
                if (mEndTranslationY != 0 && currentState == RefreshLayout.State.ROLLING) {
                    currentState = RefreshLayout.State.TRIGGERING
                    offsetY = mEndTranslationY.toFloat()
                    mLoadingView.playAnimation()
                    mOnRefreshListener?.onRefresh()
                } else {
                    mLoadingView.cancelAnimation()
                    currentState = RefreshLayout.State.IDLE
                    offsetY = 0F
                    isRefreshing = false
                }
            }
        })
        mValueAnimator.start()
    }

    /**
     * Called each time the layout enters TRIGGERING.
     */
    interface IRefreshListener {
        fun onRefresh()
    }

    companion object {
        private const val STICKY_FACTOR = 0.66f
        private const val STICKY_MULTIPLIER = 0.75f
        /**
         * Roll-back animation length in milliseconds, used by stopRefreshing.
         */
        private const val ROLL_BACK_DURATION = 300L
    }
}
