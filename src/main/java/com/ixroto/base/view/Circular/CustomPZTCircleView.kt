/*
 * A circular joystick control: dragging moves a filled ball inside a circle, either freely up to
 * maxDistance from the centre or snapped to the end of one of four axes. onTouchEvent only updates
 * the ball position and the effect flag. The next onDraw turns the ball angle into one of eight
 * directions, draws a rotated indicator image, and on the first such draw reports the direction
 * and starts a Timer that repeats it every 200 ms. Releasing the touch, an unhandled dispatch or
 * detaching from the window resets the ball, hides the effect and stops the timer. Sizes are
 * recomputed in every onDraw, so touch handling uses the values from the last draw.
 */
package com.ixroto.base.view.Circular

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixroto.base.utils.Screen
import java.util.Timer
import java.util.TimerTask
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

class CustomPZTCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 方向枚举
     */
    enum class CarViewDirection {
        // directionJoystickPoint never returns DirectionNone; it is only the starting value of
        // directionType.
        DirectionUp, DirectionUpRight, DirectionRight, DirectionDownRight,
        DirectionDown, DirectionDownLeft, DirectionLeft, DirectionUpLeft, DirectionNone
    }

    /**
     * Set in onDraw to min(width, height) / 2 - offsetDistance; for a 400x300 view with an 18px
     * offset that is 132. While the effect image is drawn it is raised by 3dp and keeps that value
     * until the next draw.
     */
    private var radius = 0// 原有外圆半径
    private var maxDistance = 0// 按钮可以移动的最大距离(<=外圆半径)
    /**
     * The pair (0, 0) means the ball is at rest; onDraw replaces it with the view centre.
     */
    private var centerX = 0f// 按钮中心圆X坐标
    private var centerY = 0f// 按钮中心圆Y坐标
    /**
     * onDraw sets this to radius / 6 on every pass, 22 for the example radius of 132.
     */
    private var buttonRadius = 0f// 按钮半径
    private var offsetDistance = Screen.dip2px(context, 6f)// 目标背景和原有外圆偏移距离
    private var bgPadding = Screen.dip2px(context, 6f)// 背景内边距
    private var ballColor = Color.parseColor("#0072db")// 控制方向按钮颜色
    private var backgroundColor = Color.WHITE// 控制方向背景颜色
    private var backgroundBitmap: Bitmap? = null// 背景Bitmap
    /**
     * Written in onDraw on the main thread and read by the timer thread.
     */
    private var directionType = CarViewDirection.DirectionNone
    /**
     * Turned on in onTouchEvent once the drag reaches radius / 2 and turned off by
     * cancelPtzAction.
     */
    private var showBackgroundEffect = false// 可否显示方向控制背景

    // 是否开启触摸控制方向
    private var isEnableTouch = true

    // 是否限制为上下左右四个方向
    var restrictDirection = false
        set(recover) {
            field = recover
            invalidate()
        }

    /**
     * A non-null timerTask means reporting has started for the current drag, so the first callback
     * fires only once until cancelTimer clears it.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    var delegate: CarViewDirectionListener? = null

    // 方向回调接口
    interface CarViewDirectionListener {
        /**
         * Called from onDraw for the first report of a drag, and then from the Timer thread every
         * 200 ms.
         */
        fun joystickType(directionType: CarViewDirection)
    }

    // 设置是否可触摸
    fun enableTouch(enable: Boolean) {
        this.isEnableTouch = enable
    }

    /**
     * backgroundBitmap scaled to the view size minus padding; it is rebuilt when that size changes
     * and cleared when a new bitmap is set.
     */
    private var scaledBackgroundBitmap: Bitmap? = null


    private var backgroundAlpha: Int = 255

    fun setBackgroundAlpha(alpha: Int) {
        // Values outside 0..255 are clamped, so 300 becomes 255 and -5 becomes 0.
        backgroundAlpha = alpha.coerceIn(0, 255)
        invalidate()
    }

    // 可以动态设置的背景图片
    private var backgroundImage: Bitmap? = null

    fun setBackgroundImage(image: Bitmap?) {
        backgroundImage = image
        invalidate()
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        scaledBackgroundBitmap = null // 重置缓存
        invalidate()
    }

    init {
        buttonRadius = Screen.dip2px(context, 12f).toFloat()
        backgroundAlpha = 255
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width
        val viewHeight = height
        radius = min(viewWidth, viewHeight) / 2 - offsetDistance // 原有外圆半径
        buttonRadius = radius / 6f // 按钮半径为外圆半径的1/6
        // With radius 132 and buttonRadius 22 the ball centre can move at most 110px from the view
        // centre.
        maxDistance = radius - buttonRadius.toInt()

        // 绘制背景颜色
        if (backgroundColor != Color.TRANSPARENT) {
            paint.color = backgroundColor
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius.toFloat(), paint)
        }

        if (showBackgroundEffect) {
            // The direction is taken from the ball position at draw time, so the delegate learns
            // of a move only after invalidate leads to a draw.
            val angle = getAngle(centerX, centerY)
            feedbackDragPoint(angle)

            backgroundImage?.let { targetBackground ->
                paint.alpha = backgroundAlpha
                radius = radius + Screen.dip2px(context, 3f)
                // The image is scaled to the enlarged radius as its height, keeping its aspect
                // ratio. A new bitmap is created on every draw while the effect shows.
                val resizedBitmap = getResizedBitmap(bm = targetBackground, newHeight = radius)
                canvas.save()
                val centerX = viewWidth / 2
                val centerY = viewHeight / 2
                // The image is drawn above the centre, from just outside the circle toward it.
                // Rotating by angle + 90 turns that upward side toward the ball: angle 0 (ball to
                // the right) rotates it 90 degrees clockwise to point right.
                canvas.rotate(angle + 90, centerX.toFloat(), centerY.toFloat()) // 绕控件中心旋转画布
                // 在旋转后的画布上绘制图片
                canvas.drawBitmap(
                    resizedBitmap,
                    (centerX - resizedBitmap.getWidth() / 2).toFloat(),
                    (centerY - radius - offsetDistance).toFloat(),
                    paint
                )
                canvas.restore() // 恢复画布状态
                paint.alpha = 255
            }
        }
        backgroundBitmap?.let { bgBitmap ->
            val bgWidth = viewWidth - 2 * bgPadding
            val bgHeight = viewHeight - 2 * bgPadding
            // Scaling is done again only when the cached bitmap is missing or its size no longer
            // matches the padded view.
            if (scaledBackgroundBitmap == null || scaledBackgroundBitmap!!.width != bgWidth || scaledBackgroundBitmap!!.height != bgHeight) {
                scaledBackgroundBitmap =
                    Bitmap.createScaledBitmap(bgBitmap, bgWidth, bgHeight, true)
            }
            paint.alpha = backgroundAlpha
            canvas.drawBitmap(
                scaledBackgroundBitmap!!, bgPadding.toFloat(), bgPadding.toFloat(), paint
            )
        }

        // 绘制按钮
        if (centerX == 0f && centerY == 0f) {
            centerX = (viewWidth / 2).toFloat()
            centerY = (viewHeight / 2).toFloat()
            // Setting the colour also resets the alpha, so the ball uses ballColor's own alpha and
            // not backgroundAlpha.
            paint.color = ballColor
        } else {
            paint.color = ballColor
        }
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, buttonRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        if (isEnableTouch) {
            // Stops a scrolling parent from taking over the gesture while the finger is down. It
            // allows interception again on UP or CANCEL.
            parent?.requestDisallowInterceptTouchEvent(
                event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
            )
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // 计算触摸点相对控件中心的偏移
                    val centerX0 = width / 2f
                    val centerY0 = height / 2f
                    val offSetX = x - centerX0
                    val offSetY = y - centerY0
                    // Distance of the touch from the centre. With offset (90, 120) it is 150. That
                    // is over the maximum of 110, so the free mode scales the offset by 110/150,
                    // which gives (66, 88).
                    val tangent = sqrt((offSetX * offSetX + offSetY * offSetY).toDouble()).toFloat()

                    // 触摸点在最大距离内
                    if (tangent < maxDistance) {
                        // In four-way mode the ball jumps to the end of the dominant axis at
                        // maxDistance, even for a touch near the centre. When |x| equals |y| the
                        // vertical axis wins.
                        if (restrictDirection) {
                            if (Math.abs(offSetX) > Math.abs(offSetY)) {
                                centerX = if (x > centerX0) centerX0 + maxDistance else centerX0 - maxDistance
                                centerY = centerY0
                            } else {
                                centerX = centerX0
                                centerY = if (y > centerY0) centerY0 + maxDistance else centerY0 - maxDistance
                            }
                        } else {
                            centerX = x
                            centerY = y
                        }
                    } else {
                        // 触摸点超出最大距离
                        if (restrictDirection) {
                            if (Math.abs(offSetX) > Math.abs(offSetY)) {
                                centerX = if (x > centerX0) centerX0 + maxDistance else centerX0 - maxDistance
                                centerY = centerY0
                            } else {
                                centerX = centerX0
                                centerY = if (y > centerY0) centerY0 + maxDistance else centerY0 - maxDistance
                            }
                        } else {
                            // 按比例限制在最大距离上
                            centerX = (centerX0 + offSetX * (maxDistance / tangent))
                            centerY = (centerY0 + offSetY * (maxDistance / tangent))
                        }
                    }
                    // 根据移动距离判断是否显示背景
                    showBackgroundEffect = tangent >= radius / 2
                    // 通知重绘
                    invalidate()
                }

                MotionEvent.ACTION_UP -> {
                    cancelPtzAction()
                }

                else -> return super.onTouchEvent(event)
            }
        } else {
            parent?.requestDisallowInterceptTouchEvent(false)
            return super.onTouchEvent(event)
        }
        // Returning true for DOWN makes the view receive the MOVE and UP events of the same
        // gesture.
        return true
    }

    // 取消所有动作重置ui
    private fun cancelPtzAction() {
        // Cancelling here makes the next drag start a new timer and report its first direction
        // again.
        cancelTimer()
        centerX = 0f
        centerY = 0f
        showBackgroundEffect = false // 隐藏效果
        invalidate()
    }

    // 计算方向角度
    private fun getAngle(x: Float, y: Float): Float {
        // atan2 of the offsets from the centre, converted to degrees in 0..360. Because the screen
        // y axis points down, a ball straight below the centre gives 90 and one straight above
        // gives 270.
        val angle = atan2((y - height / 2).toDouble(), (x - width / 2).toDouble()).toFloat()
        return if (angle.let { Math.toDegrees(it.toDouble()) }
                .toFloat() < 0) angle.let { Math.toDegrees(it.toDouble()) }
            .toFloat() + 360 else angle.let { Math.toDegrees(it.toDouble()) }.toFloat()
    }

    // 设置目标背景和原有外圆偏移距离(单位：px)
    fun setOffsetDistance(offsetDistance: Int = 0) {
        this.offsetDistance = offsetDistance
        invalidate()
    }

    // 设置按钮半径(单位：px)
    fun setButtonRadius(buttonRadius: Float = 0f) {
        this.buttonRadius = buttonRadius
        invalidate()
    }

    // 高度压缩后，保持宽高比例适配
    private fun getResizedBitmap(bm: Bitmap, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        // Width follows the original ratio: a 200x100 bitmap scaled to height 135 becomes 270x135.
        val newWidth = (newHeight * (width.toFloat() / height)).toInt()
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }

    // 设置方向控制背景颜色
    fun setPtzBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        invalidate()
    }

    // 设置内部移动球颜色
    fun setPtzBallColor(ballColor: Int) {
        this.ballColor = ballColor
        invalidate()
    }

    // 根据角度确定方向，首次拖动时启动定时器并回调
    private fun feedbackDragPoint(angle: Float) {
        val directionNew = directionJoystickPoint(angle)
        // The first draw of a drag starts the timer and reports at once. Later draws only update
        // directionType, which the timer reports.
        if (timerTask == null) {
            startTimer()
            delegate?.joystickType(directionNew)
        }
        if (directionType != directionNew) {
            directionType = directionNew // 更新方向状态
        }
    }

    // 根据角度返回具体方向(屏幕坐标系y轴向下，角度顺时针增大)
    private fun directionJoystickPoint(angle: Float): CarViewDirection {
        // Each direction covers a 45-degree sector centred on a multiple of 45. For example 100
        // gives Down, and both 350 and 10 fall to the else branch, Right.
        val sliceAngle = (if (angle < 0) angle + 360f else angle).toDouble()
        // 根据角度范围返回对应方向
        return when {
            sliceAngle >= 22.5 && sliceAngle < 67.5 -> CarViewDirection.DirectionDownRight
            sliceAngle >= 67.5 && sliceAngle < 112.5 -> CarViewDirection.DirectionDown
            sliceAngle >= 112.5 && sliceAngle < 157.5 -> CarViewDirection.DirectionDownLeft
            sliceAngle >= 157.5 && sliceAngle < 202.5 -> CarViewDirection.DirectionLeft
            sliceAngle >= 202.5 && sliceAngle < 247.5 -> CarViewDirection.DirectionUpLeft
            sliceAngle >= 247.5 && sliceAngle < 292.5 -> CarViewDirection.DirectionUp
            sliceAngle >= 292.5 && sliceAngle < 337.5 -> CarViewDirection.DirectionUpRight
            else -> CarViewDirection.DirectionRight
        }
    }

    // 定时回调当前方向
    private fun startTimer() {
        val task = object : TimerTask() {
            override fun run() {
                delegate?.joystickType(directionType)
            }
        }
        timerTask = task
        timer = Timer().apply {
            // First run after 200 ms, then every 200 ms on the Timer's own background thread, not
            // on the main thread.
            schedule(task, 200, 200)
        }
    }

    // 取消定时器
    private fun cancelTimer() {
        // Both the task and the Timer are cancelled and cleared, so a later startTimer creates new
        // ones.
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        // When no handler consumed the event, for example with touch disabled, the control is
        // reset so no timer keeps reporting.
        if (!result) {
            cancelPtzAction()
        }
        return result
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer thread when the view leaves the window, so it does not keep calling the
        // delegate.
        cancelPtzAction()
    }
}
