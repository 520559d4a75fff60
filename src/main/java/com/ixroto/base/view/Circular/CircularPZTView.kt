/*
 * Draws a car-control joystick made of a background bitmap at the top-left and a draggable knob
 * bitmap, and turns touches into one of eight directions for a CarViewDirectionListener. A press
 * records the start point. Later moves of 40 px or more reposition the knob relative to that start
 * and pick a direction from the touch's angle around the view centre, swapping the background for
 * a direction-specific image. The first direction is sent at once, and a Timer then resends the
 * current direction every 200 ms until release, detach or cancelTimer. Release stops the timer,
 * restores the plain background and knob, and reports DirectionNone.
 */
package com.ixroto.base.view.Circular

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.beltevik.philips.iot.res.R

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class CircularPZTView : View {
    private var paint: Paint? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Shared by every decode, so the background, the knob and each per-direction image get the
     * same density scaling.
     */
    val options = BitmapFactory.Options()
    private var curBitmap: Bitmap? = null
    private var dragBitmap: Bitmap? = null
    private val curCenterPoint = PointF()
    private val dragImage = PointF()
    /**
     * Resource id chosen by directionJoystickPoint together with the enum; feedbackDragPoint
     * decodes it, so it must be set before that decode.
     */
    private var directionImage = 0
    /**
     * Both this and radius take the knob's resting left edge in updateCenterPoint; radius caps the
     * knob's travel, and dragLength is the base that the travel is added to.
     */
    private var dragLength = 0
    private var radius = 0
    private var directionType = CarViewDirection.DirectionNone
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
        fun joystickType(type: CarViewDirection)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        paint = Paint()
        // 允许被缩放
        options.inScaled = true
        // 加载拖动的按钮（Marker）
        dragBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_car_round, options)
        // 加载背景
        curBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_car_bg, options)
    }

    /**
     * 当 View 的大小发生变化时回调此方法
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 更新中心点
        updateCenterPoint(w, h)
    }

    /**
     * 更新中心点
     * @param w Current width of this view.
     * @param h Current height of this view.
     */
    private fun updateCenterPoint(w: Int, h: Int) {
        // Example: a 300×300 view with a 60 px wide knob gives centre (150,150), knob top-left
        // (120,120), and radius and dragLength of 120; the knob is offset by half its width on
        // both axes.
        curCenterPoint.set((w / 2).toFloat(), (h / 2).toFloat())
        dragImage.set(
            curCenterPoint.x - dragBitmap!!.width / 2,
            curCenterPoint.y - dragBitmap!!.width / 2
        )
        radius = dragImage.x.toInt()
        dragLength = dragImage.x.toInt()
    }

    /**
     * 重写 onDraw 绘制方法
     * @param canvas 画布
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background goes at the origin with no scaling beyond the decode density, and the
        // knob is drawn over it at its top-left point.
        canvas.drawBitmap(curBitmap!!, 0f, 0f, paint)
        canvas.drawBitmap(dragBitmap!!, dragImage.x, dragImage.y, paint)
    }

    /**
     * 重载方法
     * @param event The motion event.
     * @return BOOL
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                // Stops a parent such as a scroll container from taking over the gesture once it
                // has started here.
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val movePoint = PointF(
                    event.x, event.y
                )
                // Moves within 40 px of the press point on both axes are dropped, so small jitters
                // never start the timer: after a press at (100,100), a move to (130,120) is
                // ignored and a move to (145,100) is handled. This also keeps the length in
                // updateDragViewLocation at 40 or more, so it never divides by zero.
                if (abs(movePoint.x - lastX) >= 40 || abs(movePoint.y - lastY) >= 40) {
                    // 更新点击控制点
                    updateDragViewLocation(movePoint)
                    // 更新方向
                    feedbackDragPoint(movePoint)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 停止定时器
                cancelTimer()
                directionType = CarViewDirection.DirectionNone
                // The old background is recycled before its replacement is decoded and assigned.
                curBitmap!!.recycle()
                curBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_car_bg, options)
                dragImage.set(
                    curCenterPoint.x - dragBitmap!!.width / 2,
                    curCenterPoint.y - dragBitmap!!.width / 2
                )
                if (delegate != null) {
                    // 方向
                    delegate!!.joystickType(CarViewDirection.DirectionNone)
                    invalidate()
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * 更新控制点位置
     */
    private fun updateDragViewLocation(toPoint: PointF) {
        var xLenght = toPoint.x - lastX
        var yLenght = toPoint.y - lastY
        // The offset is measured from the press point, not from the centre. Example: radius 120
        // and an offset of (300,400) give a length of 500, and the offset is scaled to (72,96).
        val lenght = sqrt(
            (lastX - toPoint.x).toDouble().pow(2.0) + (lastY - toPoint.y).toDouble().pow(2.0)
        ).toInt()
        if (lenght > radius) {
            xLenght = xLenght / lenght * radius
            yLenght = yLenght / lenght * radius
        }
        dragImage.set(dragLength + xLenght, dragLength + yLenght)
    }

    /**
     * 反馈位置
     */
    private fun feedbackDragPoint(toPoint: PointF) {
        // The direction comes from the touch point relative to the view centre, not from
        // the press point.
        val direction = directionJoystickPoint(
            PointF(
                toPoint.x - curCenterPoint.x,
                toPoint.y - curCenterPoint.y
            )
        )
        // Only the first qualifying move of a gesture, or the first after cancelTimer, reports at
        // once and starts the timer; later moves only change directionType, which the timer sends
        // on its next tick.
        if (timerTask == null) {
            // 开始定时器
            startTimer()
            if (delegate != null) {
                // 方向
                delegate!!.joystickType(direction)
            }
        }
        // The background is re-decoded only when the sector changes, using the id that
        // directionJoystickPoint just set.
        if (directionType != direction) {
            directionType = direction
            //方向改变了
            curBitmap!!.recycle()
            curBitmap = BitmapFactory.decodeResource(resources, directionImage, options)
        }
        invalidate()
    }

    /**
     * 方向
     */
    private fun directionJoystickPoint(offset: PointF): CarViewDirection {
        var location: CarViewDirection
        // Screen y grows downward, so 90° is down and 270° is up. Each of the eight sectors spans
        // 45° centred on a multiple of 45°: an offset of (10,10) gives 45° and DownRight, and
        // (0,-10) gives -90°, normalised to 270° and Up.
        var degrees = (atan2(offset.y, offset.x) * (180 / Math.PI)).toFloat()
        if (degrees < 0) {
            degrees += 360f
        }
        val dir = degrees.toDouble()
        if (dir < 22.5 || dir >= 337.5) {
            directionImage = R.mipmap.ic_car_right
            location = CarViewDirection.DirectionRight
        } else if (dir >= 22.5 && dir < 67.5) {
            directionImage = R.mipmap.ic_car_right_down
            location = CarViewDirection.DirectionDownRight
        } else if (dir >= 67.5 && dir < 112.5) {
            directionImage = R.mipmap.ic_car_down
            location = CarViewDirection.DirectionDown
        } else if (dir >= 112.5 && dir < 157.5) {
            directionImage = R.mipmap.ic_car_left_down
            location = CarViewDirection.DirectionDownLeft
        } else if (dir >= 157.5 && dir < 202.5) {
            directionImage = R.mipmap.ic_car_left
            location = CarViewDirection.DirectionLeft
        } else if (dir >= 202.5 && dir < 247.5) {
            directionImage = R.mipmap.ic_car_left_up
            location = CarViewDirection.DirectionUpLeft
        } else if (dir >= 247.5 && dir < 292.5) {
            directionImage = R.mipmap.ic_car_up
            location = CarViewDirection.DirectionUp
        } else {
            // Reached for 292.5° up to 337.5°.
            directionImage = R.mipmap.ic_car_right_up
            location = CarViewDirection.DirectionUpRight
        }
        return location
    }

    /**
     * 开始定时器（0.2秒发送一次数据，方向）
     */
    fun startTimer() {
        // The task runs on the Timer's own background thread, so callbacks from it arrive off the
        // UI thread and read directionType as last written by the touch handling.
        timerTask = object : TimerTask() {
            override fun run() {
                if (delegate != null) {
                    // 方向
                    delegate!!.joystickType(directionType)
                }
            }
        }
        timer = Timer()
        // 指定定时器（0.2秒执行一次）
        timer!!.schedule(timerTask, 200, 200)
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so callbacks do not continue after the view leaves the window.
        cancelTimer()
        super.onDetachedFromWindow()
    }

    /**
     * 停止定时器
     */
    fun cancelTimer() {
        // Both are nulled so that feedbackDragPoint sees no task on the next gesture and builds a
        // fresh timer, since a cancelled java.util.Timer cannot take new schedules.
        if (timerTask != null) {
            // 从计划表中删除
            timerTask!!.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
