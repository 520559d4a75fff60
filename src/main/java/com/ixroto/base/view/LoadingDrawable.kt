/*
 * Draws a circular loading indicator: a white filled disc, a grey full ring inset inside it, and a
 * coloured arc that turns around the ring while it grows and shrinks. A looping rotation animator
 * sets the base angle. Two sweep animators take turns, each starting the other from its end
 * callback. At each hand-off the rotation offset moves forward so the arc continues from where the
 * previous phase left it. draw() combines rotation, offset and sweep into the arc's start angle.
 * Bounds must be assigned before the first draw. start() sets the animation going, stop() cancels
 * it, and updateAngleWithFraction() lets a caller drive the angles directly.
 */
package com.ixroto.base.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.ixroto.base.app.App
import com.ixroto.base.extra.customFraction
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R

class LoadingDrawable(context: Context) : Drawable() {
    /**
     * Sweep values for the arc, in degrees; the sweep animators compute angles from their fraction
     * and these limits rather than from their own animated values.
     */
    private val mDefaultSweepAngle = 300.0f
    private var mCurrentSweepAngle = mDefaultSweepAngle
    /**
     * Grows by 20 on each switch to appearing and by 60 on each switch to disappearing, so one
     * full grow-and-shrink cycle moves it 80 degrees.
     */
    private var mCurrentRotationAngleOffset = 0f
    private var mCurrentRotationAngle = 0.0f
    private var mModeAppearing = false
    private lateinit var mRotationAnimator: ValueAnimator
    private lateinit var mSweepAppearingAnimator: ValueAnimator
    private lateinit var mSweepDisappearingAnimator: ValueAnimator
    private val mAngleInterpolator = LinearInterpolator()
    private val mSweepInterpolator = LinearInterpolator()
    private var mFirstSweepAnimation = false
    private val mSweepSpeed = 1.0f
    private val mRotationSpeed = 1.0f


    private val mMinSweepAngle = 20f
    private val mMaxSweepAngle = 300f

    private val border by lazy {
        Screen.dip2px(context, 2f).toFloat()
    }
    private val mBounds = RectF()

    /**
     * Colour resource id for the moving arc; draw() resolves it every frame, so changing it takes
     * effect on the next redraw.
     */
    var color: Int = R.color.color_1bc7cf

    //画笔
    private val mPaint by lazy {
        Paint().apply {
            this.isAntiAlias = true          //抗锯齿
            this.style = Paint.Style.STROKE   //不填充
            this.strokeWidth = border           //笔的宽度
            this.strokeCap = Paint.Cap.ROUND //圆角效果
            this.color = ContextCompat.getColor(App.app, this@LoadingDrawable.color)
        }
    }

    private var isStart = false
    private var nowBounds: Rect? = null

    init {
        invalidateSelf()
        setUpAnimation()
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        nowBounds = bounds
        // The ring is inset by half the stroke width plus 5.5 px on each side; with a 6 px border
        // and bounds 0..100, the arc box runs from 8.5 to 91.5.
        mBounds.left = bounds.left + border / 2f + 5.5f
        mBounds.right = bounds.right - border / 2f - 5.5f
        mBounds.top = bounds.top + border / 2f + 5.5f
        mBounds.bottom = bounds.bottom - border / 2f - 5.5f
    }

    fun reset() {
        isStart = false
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // While the arc is shrinking, its start moves forward by 360 minus the sweep. For example,
        // with rotation 90, offset 20 and sweep 200, the start is (90 - 20 + 160) % 360 = 230.
        val offsetAngle = when (mModeAppearing) {
            true -> 0f
            else -> 360 - mCurrentSweepAngle
        }

        // 白色背景圆
        mPaint.color = ContextCompat.getColor(App.app, android.R.color.white)
        mPaint.style = Paint.Style.FILL
        // nowBounds is only set in onBoundsChange, so drawing before bounds are assigned throws.
        // The centre is the centre of the bounds, with radius half of their height.
        canvas.drawCircle(
            nowBounds!!.exactCenterX(), nowBounds!!.exactCenterY(),
            nowBounds!!.height() / 2f, mPaint
        )
        // Zero radius clears any shadow layer on the shared paint before the ring strokes are
        // drawn.
        mPaint.setShadowLayer(0f, 0f, 0f, 0)

        mPaint.style = Paint.Style.STROKE
        // 起始角度
        val startAngle =
            (((mCurrentRotationAngle - mCurrentRotationAngleOffset) + offsetAngle) % 360)
        // 进度背景
        mPaint.color = ContextCompat.getColor(App.app, R.color.color_d9d9d9)
        // Grey track covering the whole circle, drawn before the coloured arc so the arc sits on
        // top of it.
        canvas.drawArc(mBounds, 0f, 360f, false, mPaint)

        // 进度
        mPaint.color = ContextCompat.getColor(App.app, color)
        canvas.drawArc(mBounds, startAngle, mCurrentSweepAngle, false, mPaint)
    }

    private fun setUpAnimation() {
        setUpSweepAppearingAnimator()
        setUpSweepDisappearingAnimator()
        setUpRotationAnimator()
    }

    private fun setUpRotationAnimator() {
        mRotationAnimator = ValueAnimator.ofFloat(0f, 360f)
        with(mRotationAnimator) {
            interpolator = mAngleInterpolator
            // With both speeds at 1.0, one turn takes 2000 ms and each sweep phase takes 600 ms.
            duration = (ROTATION_ANIMATOR_DURATION / mRotationSpeed).toLong()
            addUpdateListener {
                setCurrentRotationAngleWithFraction(fraction = it.customFraction())
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    private fun setUpSweepDisappearingAnimator() {
        mSweepDisappearingAnimator = ValueAnimator.ofFloat(mMaxSweepAngle, mMinSweepAngle)
        mSweepDisappearingAnimator.interpolator = mSweepInterpolator
        mSweepDisappearingAnimator.duration = (SWEEP_ANIMATOR_DURATION / mSweepSpeed).toLong()
        mSweepDisappearingAnimator.addUpdateListener {
            setCurrentSweepAngleWithFraction(fraction = it.customFraction())
        }
        mSweepDisappearingAnimator.addListener(object : SimpleAnimatorListener() {
            override fun onPreAnimationEnd(animation: Animator) {
                // The appearing phase starts only when isStartedAndNotCancelled() returns true,
                // which keeps the two sweep animators alternating.
                if (isStartedAndNotCancelled()) {
                    setAppearing()
                    mSweepAppearingAnimator.start()
                }
            }
        })
    }

    private fun setUpSweepAppearingAnimator() {
        mSweepAppearingAnimator = ValueAnimator.ofFloat(mMinSweepAngle, mMaxSweepAngle)
        mSweepAppearingAnimator.interpolator = mSweepInterpolator
        mSweepAppearingAnimator.duration = (SWEEP_ANIMATOR_DURATION / mSweepSpeed).toLong()
        mSweepAppearingAnimator.addUpdateListener {
            // The first phase after start() grows the arc from 0 to 300 degrees; later phases grow
            // it from 20, which is where the shrinking phase stopped.
            setCurrentSweepAngle(
                if (mFirstSweepAnimation) mMaxSweepAngle * it.customFraction() else
                    (mMaxSweepAngle - mMinSweepAngle) * it.customFraction() + mMinSweepAngle
            )
        }
        mSweepAppearingAnimator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mModeAppearing = true
            }

            override fun onPreAnimationEnd(animation: Animator) {
                if (isStartedAndNotCancelled()) {
                    mFirstSweepAnimation = false
                    setDisappearing()
                    mSweepDisappearingAnimator.start()
                }
            }
        })
    }

    fun start() {
        isStart = true
        mFirstSweepAnimation = true
        // Rotation and growth start together, and growth then hands off to shrinking from its end
        // listener.
        mRotationAnimator.start()
        mSweepAppearingAnimator.start()
    }

    fun stop() {
        isStart = false
        stopAnimators()
    }

    /**
     * The angle fields keep their last values, so the next draw shows the arc frozen where it
     * stopped.
     */
    private fun stopAnimators() {
        mRotationAnimator.cancel()
        mSweepAppearingAnimator.cancel()
        mSweepDisappearingAnimator.cancel()
    }

    private fun setAppearing() {
        mModeAppearing = true
        mCurrentRotationAngleOffset += mMinSweepAngle
    }

    private fun setDisappearing() {
        mModeAppearing = false
        mCurrentRotationAngleOffset += 360 - mMaxSweepAngle
    }

    private fun setCurrentRotationAngleWithFraction(fraction: Float) {
        mCurrentRotationAngle = 360f * fraction
        invalidateSelf()
    }

    private fun setCurrentSweepAngleWithFraction(fraction: Float) {
        // Shrinks linearly from 300 down to 20 degrees: fraction 0.5 gives 300 - 0.5 × 280 = 160.
        setCurrentSweepAngle(mMaxSweepAngle - fraction * (mMaxSweepAngle - mMinSweepAngle))
    }

    private fun setCurrentSweepAngle(angle: Float) {
        mCurrentSweepAngle = angle
        invalidateSelf()
    }

    /**
     * Sets rotation and sweep from one caller-supplied fraction, with no animator involved:
     * fraction 0.5 gives rotation 180 and sweep 160.
     */
    fun updateAngleWithFraction(fraction: Float) {
        setCurrentRotationAngleWithFraction(fraction)
        setCurrentSweepAngleWithFraction(fraction)
    }

    /**
     * Alpha and colour filters are ignored, so the drawable reports itself as translucent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

/** Milliseconds of one full turn of the ring, and of one grow or shrink of its arc. */
private const val ROTATION_ANIMATOR_DURATION = 2000
private const val SWEEP_ANIMATOR_DURATION = 600
