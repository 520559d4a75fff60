/*
 * An image view that shows an animated GIF, can be dragged around inside its parent, and slides to
 * the nearest side edge after one second without interaction. On ACTION_DOWN the pending countdown
 * is cancelled and the parent's size is read. ACTION_MOVE clamps the new position to those bounds.
 * ACTION_UP after a drag restarts the countdown with the release x. The countdown runs on a Timer
 * thread and posts moveEdgeAdsorption back to the UI thread; that method sets isEdgeAdsorbed,
 * which the click handler checks before opening the support web page. The context must be an
 * Activity, because several calls cast it to one.
 */
package com.ixroto.base.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.http.URLConfig
import com.beltevik.philips.iot.base.BuildConfig
import com.beltevik.philips.iot.res.R
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.sqrt

class DragFloatView : AppCompatImageView {
    /**
     * 控件是否移动.
     */
    private var isDrag = false

    /**
     * 控件X轴上一次移动的位置.
     */
    private var lastX = 0f

    /**
     * 控件Y轴上一次移动的位置.
     */
    private var lastY = 0f

    /**
     * 父控件的高度.
     */
    private var parentHeight = 0f

    /**
     * 父控件的宽度.
     */
    private var parentWidth = 0f

    /**
     * 是否边缘吸附
     */
    private var isEdgeAdsorbed = false

    var timer: Timer? = null
    /**
     * Created together by startCountdown and cleared together by cancelCountdown; timer stays
     * non-null after the task fires until cancelCountdown runs, and onAttachedToWindow relies on
     * that.
     */
    var timerTask: TimerTask? = null
    /**
     * When false, onTouchEvent skips all drag handling, and the next click only sets it back to
     * true instead of opening the page.
     */
    internal var isTouchMove = true

    private var mContext: Context? = null
    private var did = ""

    private var parentView: ViewGroup? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // The cast throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        Glide.with(context as Activity)
            .asGif()
            .load(R.mipmap.ic_customer_service_default)
            .into(this)
        // The first countdown uses x 0, so moveEdgeAdsorption skips both slide animations and only
        // plays the ic_customer_service_left GIF.
        startCountdown(0F)
        listenerOnClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //当前手指位置
        val currentX = event.rawX
        // Raw coordinates are screen-based while this.x is parent-relative; only differences of
        // raw values move the view, so the offset between the two cancels out.
        val currentY = event.rawY

        if (isTouchMove)
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    isPressed = true

                    //获取到手指处的横坐标和纵坐标
                    lastX = currentX
                    lastY = currentY
                    isDrag = false
                    cancelCountdown()
                    // Keeps ancestors such as scrolling containers from taking over the rest of
                    // this gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Parent bounds are read on every press, before the clamping below uses them.
                    if (parent != null) {
                        parentView = parent as ViewGroup
                        parentHeight = parentView!!.height.toFloat()
                        parentWidth = parentView!!.width.toFloat()
                    }
                    if (isEdgeAdsorbed) {
                        Glide.with(mContext as Activity)
                            .asGif()
                            .load(R.mipmap.ic_customer_service_default)
                            .into(this)
                        // For 160 ms after the press, a click will not open the support page and
                        // the view keeps its adsorbed state.
                        postDelayed({
                            isEdgeAdsorbed = false
                        }, 160
                        )
                    }
                }

                //手指移动的时候更新小悬浮球的位置
                MotionEvent.ACTION_MOVE -> {

                    //获取手指移动的距离
                    val dx = currentX - lastX
                    val dy = currentY - lastY

                    //判断是否为拖动操作
                    if (sqrt((dx * dx + dy * dy).toDouble()).toInt() != 0) {
                        isDrag = true

                        //获取当前图片的坐标
                        var x = this.x + dx
                        var y = this.y + dy

                        //检测是否到达边缘
                        if (x < 0) {
                            x = 0F
                        } else if (x > parentWidth - width) {
                            x = parentWidth - width
                        }
                        if (y < 0) {
                            y = 0F
                        } else if (y + height > parentHeight) {
                            y = parentHeight - height
                        }
                        // After clamping, this holds only when the view is wider or taller than
                        // the parent and was clamped to 0; the move is then consumed without
                        // moving the view.
                        if (x + width > parentWidth || y + height > parentHeight)
                            return true
                        this.x = x
                        this.y = y

                        //每次移动结束后，更新位置
                        lastX = currentX
                        lastY = currentY
                    }
                }

                // Only a drag restarts the countdown here; after a tap, the click listener
                // restarts it.
                MotionEvent.ACTION_UP -> {
                    if (isDrag) {
                        isPressed = false
                        startCountdown(currentX)
                    }
                }
            }


        // Once isDrag is set, super is skipped for the rest of the gesture, so no click fires
        // after a drag; isDrag resets only on the next ACTION_DOWN.
        return if (isDrag) true else super.onTouchEvent(event)
    }

    /**
     * 停留小悬浮球到屏幕两边
     */
    private fun moveEdgeAdsorption(currentX: Float) {
        // While true, a click does not open the support page; ACTION_DOWN clears it 160 ms after
        // the press.
        isEdgeAdsorbed = true
        var resId = R.mipmap.ic_customer_service_left
        // An x of exactly 0 skips both branches and leaves the position unchanged.
        if (currentX.toInt() != 0) {
            // Example: parentWidth 1080 puts the midpoint at 540; a release at raw x 700 takes the
            // right branch, and xBy(parentWidth - width - x) ends the view flush with the right
            // edge.
            if (currentX >= parentWidth / 2) {
                // animate() returns the view's single ViewPropertyAnimator, so this interpolator
                // and the 500 ms duration apply to the xBy on the next line.
                animate().setInterpolator(DecelerateInterpolator()).duration = 500
                // The right edge uses ic_customer_service_left and the left edge uses
                // ic_customer_service_right.
                resId = R.mipmap.ic_customer_service_left
                animate().xBy(parentWidth - width - x).start()
            } else { // 靠近屏幕左边
                //将悬浮窗的x位置设置为0，即靠近左部边缘
                val animator = ObjectAnimator.ofFloat(this@DragFloatView, "x", x, 0f)
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 150
                animator.start()
                resId = R.mipmap.ic_customer_service_right
            }
        }
        if (!(mContext as Activity).isFinishing) {
            Glide.with(mContext as Activity)
                .asGif()
                .load(resId)
                .into(object : SimpleTarget<GifDrawable>() {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        // Plays once; the end callback only unregisters itself.
                        resource.setLoopCount(1)
                        this@DragFloatView.setImageDrawable(resource)
                        resource.registerAnimationCallback(
                            object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    super.onAnimationEnd(drawable)
                                    resource.unregisterAnimationCallback(this)
                                }
                            }
                        )
                        resource.start()
                    }
                })
        }
    }

    private fun listenerOnClick() {
        this.setOnClickListener {
            if (!isTouchMove) {
                isTouchMove = true
            } else if (!isEdgeAdsorbed) {
                //跳转客服
                val token = SharedPreferencesUtil.getString("token")
                val systemLanguage = Locale.getDefault().language

                // In test builds the base is replaced by a fixed test host.
                var KeFuPath = URLConfig.SUPPORT_API.toString()
                if (BuildConfig.IS_TEST) {
                    KeFuPath = "https://test-web.support.example"
                }
                val keFuUrl =
                    "$KeFuPath/support/service/?tk=$token&lang=$systemLanguage&appType=4&topStatusHeight=0&navHeight=50"

                ARouter.getInstance().build("/web/WebActivity")
                    .withString("url", keFuUrl)
                    .withBoolean("isOpenKeFu", true)
                    .withBoolean("isShowTitleBar", false)
                    .navigation()
            }
            // Every click restarts the countdown with lastX, which is the raw x recorded at the
            // press, so after a tap the view snaps toward the side where the tap landed.
            cancelCountdown()
            startCountdown(lastX)
            Glide.with(mContext as Activity)
                .asGif()
                .load(R.mipmap.ic_customer_service_default)
                .into(this)
        }
    }

    fun setDid(did: String) {
        this.did = did
    }

    /**
     * Each call creates a new Timer thread. The task posts to the UI thread because it runs off
     * it. Callers cancel first, except initView, ACTION_UP, which follows ACTION_DOWN's cancel, and
     * onAttachedToWindow, which follows the cancel on detach.
     */
    fun startCountdown(currentX: Float) {
        timerTask = object : TimerTask() {
            override fun run() {
                post {
                    moveEdgeAdsorption(currentX)
                }
            }
        }
        timer = Timer()
        // Fires once after 1000 ms.
        timer!!.schedule(timerTask, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach sets timer to null, so a reattach restarts the countdown; the first attach
        // finds the timer started in initView and does not start a second one.
        if (timer == null) {
            startCountdown(lastX)
        }
    }

    override fun onDetachedFromWindow() {
        cancelCountdown()
        super.onDetachedFromWindow()
    }

    fun cancelCountdown() {
        // Both the task and the Timer are cancelled, so neither a queued task nor the Timer thread
        // can still reach moveEdgeAdsorption.
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }

        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
