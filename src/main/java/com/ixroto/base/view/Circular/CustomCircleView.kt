/*
 * Draws a circular four-way control: an optional background scaled to the view and, while a
 * direction is active, a direction image rotated to point at the knob position. On press,
 * onTouchEvent places the knob position either at the touch (clamped to maxDistance) or, in
 * restricted mode, snapped to one of four axis points allowed by the enable flags and angle
 * ranges. onDraw derives radius and maxDistance from the view size; when the effect is shown, it
 * maps the knob's angle to a direction, reports it through downType and draws the image. Release
 * reports the last direction through upType and clears the state.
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

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class CustomCircleView : View {
    /**
     * Kept within 0–255 by setBackgroundAlpha.
     */
    private var backgroundAlpha = 255            //背景图透明度
    private var offsetDistance = 0        //圈圈距离背景图的距离
    private var maxDistance = 0                    //圈圈可移动的最大距离
    private var radius = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var backgroundImage: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var buttonRadius = 0f
    private var scaledBackgroundBitmap: Bitmap? = null
    private var centerX = 0f
    private var centerY = 0f
    var restrictDirection = true
        set(value) {
            field = value
            invalidate()
        }
    private var bgPadding = 0
    private var ballColor = 0
    private var ballMoveColor = 0
    private var showBackgroundEffect = false

    private var directionType = CarViewDirection.DirectionNone
    private var enableUp = true
    private var enableDown = true
    private var enableLeft = true
    private var enableRight = true

    /**
     * Degree ranges on screen axes (0° right, 90° down), inclusive at both ends. They only decide
     * where restricted presses snap; the reported direction uses fixed 45° sectors in
     * directionJoystickPoint.
     */
    private var upAngleRange = 225f to 315f
    private var downAngleRange = 45f to 135f
    private var leftAngleRange = 135f to 225f
    /**
     * A start larger than the end means the range wraps through 0°.
     */
    private var rightAngleRange = 315f to 45f


    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    var delegate: CarViewDirectionListener? = null

    enum class CarViewDirection {
        DirectionUp,        //上
        DirectionUpRight,       //右上
        DirectionRight,         //右
        DirectionDownRight,     //右下
        DirectionDown,          //下
        DirectionDownLeft,      //左下
        DirectionLeft,          //左
        DirectionUpLeft,        //左上
        DirectionNone           //停
    }

    /**
     * 定义 CarViewDirectionListener 接口
     */
    interface CarViewDirectionListener {
        fun downType(type: CarViewDirection)
        fun upType(type: CarViewDirection)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // Defaults come from Screen.dip2px with 5, 12 and 9; the setters later take their values
        // as given.
        offsetDistance = Screen.dip2px(context, 5f)
        buttonRadius = Screen.dip2px(context, 12f).toFloat()
        bgPadding = Screen.dip2px(context, 9f)
        ballColor = Color.parseColor("#0072db")
        ballMoveColor = Color.parseColor("#0072db")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        // 计算圆环的半径
        radius = (minOf(width, height) / 2) - offsetDistance
        // maxDistance uses buttonRadius before it is reset to radius/6 below, so it lags one draw
        // behind. Example: radius 85 with a starting buttonRadius of 36 gives 49; buttonRadius
        // then becomes about 14.2, and the next draw gives 71. onTouchEvent reads maxDistance, so
        // it depends on a draw having run.
        maxDistance = radius - buttonRadius.toInt()

        // This replaces any value from setButtonRadius on every draw.
        buttonRadius = radius / 6f
        // 检查 backgroundBitmap 是否为 null
        if (backgroundBitmap != null) {
            // 如果 scaledBackgroundBitmap 未初始化或尺寸不符，进行缩放并初始化
            if (scaledBackgroundBitmap == null || scaledBackgroundBitmap?.width != width || scaledBackgroundBitmap?.height != height) {
                // 创建一个新的缩放后的背景图
                scaledBackgroundBitmap =
                    Bitmap.createScaledBitmap(backgroundBitmap!!, width, height, true)
            }

            // 绘制缩放后的背景图
            paint.alpha = backgroundAlpha
            canvas.drawBitmap(scaledBackgroundBitmap!!, 0f, 0f, paint)
            // Resets the shared paint so the direction image below is drawn opaque.
            paint.alpha = 255
        }

        if (showBackgroundEffect) {
            // Uses the knob position, not the raw touch. Because feedbackDragPoint runs from
            // onDraw, downType fires on every redraw while the effect is shown, even when the
            // direction has not changed.
            val angle = getAngle(centerX, centerY)
            // 更新方向
            feedbackDragPoint(angle)

            if (directionType != CarViewDirection.DirectionNone) {
                //背景效果
                backgroundImage?.let { bgImg ->
                    val resizedBitmap = getResizedBitmap(bgImg, radius)

                    // 保存画布状态
                    canvas.save()

                    val centerX = width / 2
                    val centerY = height / 2
                    // The image is drawn above the centre, pointing at 270°, and adding 90 turns
                    // it onto the knob angle. For angle 0 (right) the canvas turns 90° clockwise,
                    // moving the image to the right side; for 270 it turns 360° and the image
                    // stays at the top.
                    val degrees = angle + 90
                    // 以视图中心为轴旋转画布
                    canvas.rotate(degrees, centerX.toFloat(), centerY.toFloat())
                    // The image is scaled to a height of radius, keeping its aspect. Its top sits
                    // radius + offsetDistance above the centre, so its bottom edge lies
                    // offsetDistance above the centre.
                    canvas.drawBitmap(
                        resizedBitmap,
                        (centerX - resizedBitmap.width / 2).toFloat(),
                        (centerY - radius - offsetDistance).toFloat(),
                        paint
                    )
                    // 恢复画布状态
                    canvas.restore()
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var touchedX = event.x
        var touchedY = event.y

        // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL are handled here. Move events go to super,
        // so the knob is placed only at the press.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 计算中心点
                val centerXPos = width / 2f
                val centerYPos = height / 2f

                // 计算触摸点到中心点的距离
                val distance =
                    sqrt((touchedX - centerXPos) * (touchedX - centerXPos) + (touchedY - centerYPos) * (touchedY - centerYPos))

                // 获取角度
                val angle = getAngle(touchedX, touchedY)

                // The knob starts at the view centre and stays there if no branch below moves it.
                centerX = centerXPos
                centerY = centerYPos

                // 如果触摸点在小圆的范围内，更新小圆的位置
                if (distance < maxDistance) {
                    // Restricted mode snaps the knob to one of four points at maxDistance along
                    // the dominant axis. If that direction is disabled or the angle is outside its
                    // range, centerX and centerY stay at the view centre.
                    if (restrictDirection) {
                        // 水平方向偏移更大
                        if (abs(touchedX - centerXPos) > abs(touchedY - centerYPos)) {
                            // Example: centre (100,100) and touch (160,120) give |dx| 60 > |dy| 20
                            // and an angle of about 18.4°, which lies in the wrapping right range,
                            // so the knob goes to (100 + maxDistance, 100).
                            if (angleInRange(angle, rightAngleRange) && enableRight) {
                                centerX = centerXPos + maxDistance
                                centerY = centerYPos
                            } else if (angleInRange(angle, leftAngleRange) && enableLeft) {
                                centerX = centerXPos - maxDistance
                                centerY = centerYPos
                            }
                        } else {
                            if (angleInRange(angle, downAngleRange) && enableDown) {
                                centerX = centerXPos
                                centerY = centerYPos + maxDistance
                            } else if (angleInRange(angle, upAngleRange) && enableUp) {
                                centerX = centerXPos
                                centerY = centerYPos - maxDistance
                            }
                        }
                    } else {
                        centerX = touchedX
                        centerY = touchedY
                    }
                } else {
                    // These snap rules match those for touches inside maxDistance, so restricted
                    // presses land at maxDistance whatever their distance.
                    if (restrictDirection) {
                        // 水平方向偏移更大
                        if (abs(touchedX - centerXPos) > abs(touchedY - centerYPos)) {
                            if (angleInRange(angle, rightAngleRange) && enableRight) {
                                centerX = centerXPos + maxDistance
                                centerY = centerYPos
                            } else if (angleInRange(angle, leftAngleRange) && enableLeft) {
                                centerX = centerXPos - maxDistance
                                centerY = centerYPos
                            }
                        } else {
                            if (angleInRange(angle, downAngleRange) && enableDown) {
                                centerX = centerXPos
                                centerY = centerYPos + maxDistance
                            } else if (angleInRange(angle, upAngleRange) && enableUp) {
                                centerX = centerXPos
                                centerY = centerYPos - maxDistance
                            }
                        }
                    } else {
                        // 按比例缩放到最大距离
                        val ratio = maxDistance / distance
                        centerX = centerXPos + (touchedX - centerXPos) * ratio
                        centerY = centerYPos + (touchedY - centerYPos) * ratio
                    }
                }

                // 需要触摸范围超出最小半径时绘制，否则显示背板即可
                showBackgroundEffect =
                    distance >= radius / 2 && (centerX != centerXPos || centerY != centerYPos)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //回调松手方向
                cancelTimer()
                directionType = CarViewDirection.DirectionNone
                //恢复中心点
                centerX = 0f
                centerY = 0f
                showBackgroundEffect = false
                invalidate()
            }

            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * 计算点相对视图中心的角度（0-360度）
     */
    private fun getAngle(centerX: Float, centerY: Float): Float {
        // 计算触摸点与中心的角度
        val dx = centerX - width / 2
        val dy = centerY - height / 2
        val angle = atan2(dy, dx)
        val degrees = Math.toDegrees(angle.toDouble()).toFloat()

        return if (degrees < 0) degrees + 360 else degrees
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        // Drops the cached scaled copy so the next draw rescales the new bitmap.
        scaledBackgroundBitmap = null
        invalidate()
    }

    fun setBackgroundImage(img: Bitmap?) {
        backgroundImage = img
        invalidate()
    }

    fun setBackgroundAlpha(alpha: Int) {
        // Example: 300 becomes 255, and -5 becomes 0.
        backgroundAlpha = alpha.coerceIn(0, 255)
        invalidate()
    }

    fun setOffsetDistance(offset: Int = 0) {
        // Used as pixels in the radius on the next draw.
        offsetDistance = offset
        invalidate()
    }

    fun setButtonRadius(radius: Float = 0f) {
        // onDraw overwrites this with radius/6, so it only affects the next maxDistance
        // computation.
        buttonRadius = radius
        invalidate()
    }

    fun setBallColor(bColor: Int) {
        ballColor = bColor
        invalidate()
    }

    private fun getResizedBitmap(bm: Bitmap, newHeight: Int): Bitmap {
        // Example: a 200×100 bitmap scaled to a height of 85 gets a width of 170.
        val aspectRatio = bm.width.toFloat() / bm.height.toFloat()
        val newWidth = (newHeight * aspectRatio).toInt()
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }

    /**
     * 反馈位置
     */
    private fun feedbackDragPoint(angle: Float) {
        // The listener hears every call, and directionType ends up holding the latest sector for
        // upType on release.
        val direction = directionJoystickPoint(angle)
        if (delegate != null) {
            // 方向
            delegate!!.downType(direction)
        }
        if (directionType != direction) {
            directionType = direction
        }
    }

    /**
     * 方向
     */
    private fun directionJoystickPoint(value: Float): CarViewDirection {
        var degrees = value
        var location: CarViewDirection

        // 转换为0-360度
        if (degrees < 0) degrees += 360

        // Fixed boundaries at 45, 135, 225 and 315, with inclusive lower bounds. A disabled
        // direction gives DirectionNone rather than a neighbouring direction; for example, 200°
        // gives Left, or None if left is disabled.
        when {
            degrees >= 45f && degrees < 135f -> {
                if (enableDown) {
                    location = CarViewDirection.DirectionDown
                } else location = CarViewDirection.DirectionNone
            }

            degrees >= 135f && degrees < 225f -> {
                if (enableLeft) {
                    location = CarViewDirection.DirectionLeft
                } else location = CarViewDirection.DirectionNone
            }

            degrees >= 225f && degrees < 315f -> {
                if (enableUp) {
                    location = CarViewDirection.DirectionUp
                } else location = CarViewDirection.DirectionNone
            }

            else -> {
                if (degrees >= 315f || degrees < 45f) {
                    if (enableRight) {
                        location = CarViewDirection.DirectionRight
                    } else location = CarViewDirection.DirectionNone
                } else {
                    location = CarViewDirection.DirectionNone
                }

            }
        }

        return location
    }

    /**
     * The enable flags cause no redraw; they take effect at the next press or draw.
     */
    fun setEnableUp(bn: Boolean) {
        enableUp = bn
    }

    fun setEnableDown(bn: Boolean) {
        enableDown = bn
    }

    fun setEnableLeft(bn: Boolean) {
        enableLeft = bn
    }

    fun setEnableRight(bn: Boolean) {
        enableRight = bn
    }

    /**
     * 判断角度是否在指定范围内
     */
    private fun angleInRange(angle: Float, range: Pair<Float, Float>): Boolean {
        // Both ends are inclusive. Equal bounds take the wrap branch, so a range such as (90f,
        // 90f) matches every angle.
        return if (range.first < range.second) {
            angle in range.first..range.second
        } else {
            // 处理跨越0度的情况
            angle >= range.first || angle <= range.second
        }
    }

    /**
     * 设置向上按钮可操作角度范围
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     */
    fun setUpAngleRange(startAngle: Float, endAngle: Float) {
        upAngleRange = startAngle to endAngle
    }

    /**
     * 设置向下按钮可操作角度范围
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     */
    fun setDownAngleRange(startAngle: Float, endAngle: Float) {
        downAngleRange = startAngle to endAngle
    }

    /**
     * 设置向左按钮可操作角度范围
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     */
    fun setLeftAngleRange(startAngle: Float, endAngle: Float) {
        leftAngleRange = startAngle to endAngle
    }

    /**
     * 设置向右按钮可操作角度范围
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     */
    fun setRightAngleRange(startAngle: Float, endAngle: Float) {
        rightAngleRange = startAngle to endAngle
    }

    private fun startTimer() {
    }

    /**
     * 松手时回调当前方向
     */
    private fun cancelTimer() {
        // Sends the direction set by the most recent draw while the press was held.
        if (delegate != null) {
            // 松手的方向
            delegate!!.upType(directionType)
        }
    }
}
