/*
 * Draws a horizontally scrollable, pinch-zoomable 24-hour time ruler with recording segments under
 * a fixed centre marker, and reports the time under that marker to a listener. All positions
 * derive from offsetTime, the pixel distance from second 0 to the view centre. Drags, flings via
 * Scroller and computeScroll, pinch zoom and setCurrentTime all change offsetTime or currentTime.
 * computeTime turns offsetTime into seconds and notifies the listener, while calculateValues goes
 * the other way. onDraw lays the ruler and record bars out from offsetTime on each frame, and
 * isTouch stops outside time updates while the user is interacting.
 */
package com.ixroto.live.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.ixroto.base.extra.toHHMM
import com.ixroto.base.extra.toHHMMSS
import com.ixroto.base.utils.Screen
import com.beltevik.philips.iot.res.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TimeBarView : View {
    constructor(context: Context?) : super(context) {}
    /**
     * Only this constructor creates the scale detector, touch slop, fling velocity limits and
     * scroller; the single-argument one leaves them null or zero.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initScaleGestureDetector(context)
    }

    companion object {
        const val NORMAL_RECORD = 0 //普通录像
        const val ALARM_RECORD = 1  //报警录像
    }

    private var scroller: Scroller? = null
    private var initialX = 0
    private var SCROLL_SLOP = 0
    private var MIN_VELOCITY = 0
    private var MAX_VELOCITY = 0
    private var isScaling = false
    private var isMoving = false
    private var isTouch = false
    private var lastX = 0
    private var lastY = 0
    /**
     * Segments are in seconds of the day, drawn in list order; replaced wholesale by
     * addRecordTimeList.
     */
    private val recordTimeList  : MutableList<RecordTime> by lazy { mutableListOf() }
    private val timeBarLineBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(
        context.resources,
        R.mipmap.ic_time_bar_line
    )
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val timeBarNormalBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.color_d6dee3)
        }
    }

    //时间线画笔
    private val timeBarLinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = Screen.dip2px(context, 1.5f).toFloat()
            color = context.getColor(R.color.color_f0511f)
        }
    }

    //时间字体画笔
    internal val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = Screen.dip2px(context, 11f).toFloat() }
    }

    //每天的时长
    private val minOfDay: Int by lazy { 24 * 60 * 60 }

    //刻度颜色
    private val scaleColor: Int by lazy { Color.parseColor("#627688") }

    //字体颜色
    private var fontColor = Color.parseColor("#627688")

    //报警录像条颜色
    private val alarmRecordRectColor: Int by lazy { Color.parseColor("#0072DB") }

    //录像条带颜色
    private val recordRectColor: Int by lazy { Color.parseColor("#ACC7DD") }

    //背景颜色
    private var bgColor = Color.parseColor("#E9EEF2")

    //时间条背景颜色
    private var timeBarBgColor = Color.parseColor("#E6EDF2")

    //时间条时间线颜色
    private var timeColor = Color.parseColor("#627688")

    //画笔线的宽度
    private val paintWidth: Float by lazy { Screen.dip2px(context, 1f).toFloat() }

    //刻度文字的间隔秒数数组(1分,10分,30分,60分)
    private val perTextCounts = intArrayOf(60, 600, 1800, 3600)

    //表示当前刻度的第几个索引，默认为1分钟一个刻度
    private var perTextCountIndex = 1

    //有数字的刻度线长度
    private val maxScaleHeight: Float by lazy { Screen.dip2px(context, 8f).toFloat() }

    //普通刻度线的长度
    private val normalScaleHeight: Float by lazy { Screen.dip2px(context, 5f).toFloat() }

    //半个时间字体的长度
    private val textHalfWidth: Float by lazy { textPaint.measureText("00:00") * 0.5f }

    //缩放因子
    private var scale = 0.8f

    //一秒对应的间距
    private val oneSecondGap: Float by lazy { Screen.dip2px(context, 9f) / 60f }

    //一个单位秒数对应的间距
    private var unitGap = scale * oneSecondGap * 60

    //定义10s，60s，300s(5分钟)，900s(15分钟)为一个单位
    private val unitSeconds = intArrayOf(10, 60, 300, 900)

    //对应的阈值范围
    private val perCountScaleThresholds = floatArrayOf(3.6f, 0.8f, 0.125f, 0.07f)

    //当前刻度值
    private var unitSecond = unitSeconds[perTextCountIndex]

    //矩形的圆角
    private val rectRoundR: Int by lazy { Screen.dip2px(context, 0f)}

    //录像矩形高度
    private val recordRectHeight: Int by lazy { Screen.dip2px(context, 15f) }

    //当前的时间值
    private var currentTime = 0

    //偏移的距离，对应当前时间在刻度尺上的位置
    private var offsetTime = 0f

    //高保真模式下中心竖线的X位置
    private var hpCenterLineX  = 0

    private var onTimeChangeListener: OnTimeChangeListener? = null

    //定义缩放的手势检测器
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * 初始化缩放手势监听器
     */
    private fun initScaleGestureDetector(context: Context) {
        scaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Multiplying by the incremental factor and clamping keeps scale in [0.07,
                    // 3.6], so findScaleIndex always lands on a valid index.
                    val factor = detector.scaleFactor
                    val max: Float = perCountScaleThresholds[0]
                    val min: Float = perCountScaleThresholds[perCountScaleThresholds.size - 1]
                    scale *= factor
                    scale = max(min, min(max, scale))
                    perTextCountIndex = findScaleIndex(scale)
                    unitSecond = unitSeconds[perTextCountIndex]
                    unitGap = scale.times(oneSecondGap).times(unitSecond)
                    // Recomputed from currentTime so the time under the centre marker stays fixed
                    // while the spacing changes.
                    offsetTime = currentTime.toFloat()
                        .div(unitSecond) * unitGap
                    invalidate()
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    isScaling = true
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    isScaling = false
                }
            })
        val configuration = ViewConfiguration.get(context)
        SCROLL_SLOP = configuration.scaledTouchSlop
        MIN_VELOCITY = configuration.scaledMinimumFlingVelocity
        MAX_VELOCITY = configuration.scaledMaximumFlingVelocity
        scroller = Scroller(context)
    }




    //定义滑动的追踪器
    private var velocityTracker: VelocityTracker? = null
    /**
     * The scale detector and velocity tracker see every event before the action switch, so pinch
     * state and velocity stay current for each branch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val index = event.actionIndex
        val actionMasked = event.actionMasked
        val x = event.x.toInt()
        val y = event.y.toInt()
        //手势处理
        scaleGestureDetector?.onTouchEvent(event)
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        //添加到速度追踪器
        velocityTracker?.addMovement(event)
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isMoving = false
                isTouch = true
                // Remembered so the slop test on later moves measures total drift from the press
                // point.
                initialX = x
                //强制结束fling效果
                if (scroller?.isFinished?.not() == true) {
                    scroller?.also {
                        it.forceFinished(true)
                    }
                }
                // Fired on every press, even one that never becomes a drag.
                onTimeChangeListener?.onTimeChangedStart()
            }

            MotionEvent.ACTION_MOVE -> {
                //超过滑动阈值且以水平方向为主才开始移动
                if (isScaling.not()) {
                    val moveX = x - lastX
                    // Until the drag is accepted, moves are consumed without updating lastX, so
                    // the first accepted move jumps by the full distance from the last recorded
                    // point.
                    if (isMoving.not()) {
                        val abs = abs(x - initialX)
                        val moveY = y - lastY
                        // Needs horizontal travel beyond touch slop and a mostly horizontal last
                        // step, e.g. slop 24 px, total drift 30 px, step dx 8 dy 3 starts moving.
                        if (abs > SCROLL_SLOP && abs(moveX) > abs(moveY)) {
                            isMoving = true
                        } else {
                            return true
                        }
                    }
                    // Dragging right lowers offsetTime, moving the ruler right and earlier times
                    // under the centre.
                    offsetTime -= moveX
                    computeTime(isMove = true)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isScaling.not() && isMoving) {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker?.computeCurrentVelocity(1000, MAX_VELOCITY.toFloat())
                    val xVelocity = velocityTracker!!.xVelocity.toInt()
                    if (abs(xVelocity) >= MIN_VELOCITY) {
                        // 86400 / unitSecond divides exactly for every unit (e.g. 1440 at 60 s),
                        // so this is the whole day's pixel width and the fling's maximum x.
                        val lastTimeWidth: Float =
                            minOfDay / unitSecond * unitGap
                        // Velocity is negated for the same reason as the drag sign; the scroller
                        // then drives offsetTime through computeScroll.
                        scroller?.fling(
                            offsetTime.toInt(),
                            0,
                            -xVelocity,
                            0,
                            0,
                            lastTimeWidth.toInt(),
                            0,
                            0
                        )
                        invalidate()
                    }else{
                        // A slow release ends the drag at once; isTouch clears 500 ms later, so
                        // setCurrentTime still ignores updates briefly.
                        computeTime(isChangeMoving = true)
                        postDelayed(createRunnable(),500)
                    }
                } else {
                    // A tap or pinch release clears isTouch immediately and returns before lastX
                    // and lastY are updated.
                    isTouch = false
                    return true
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                isScaling = true
                isMoving = false
                isTouch = true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                isScaling = false
                // Resets the slop origin to the x of the pointer that is not lifting, assuming a
                // two-pointer gesture.
                initialX = event.getX(if (index == 0) 1 else 0).toInt()
                isTouch = false
            }

            else -> {}
        }
        lastX = x
        lastY = y
        return true
    }

    /**
     * 计算最终的时间值
     */
    private fun computeTime(isChangeMoving: Boolean = false, isMove: Boolean = false) {
        offsetTime = min(
            (minOfDay /  unitSecond * unitGap),
            max(0f, offsetTime)
        )
        currentTime = (offsetTime / unitGap * unitSecond).toInt()
        // The isMove argument fills the listener's isChangeMoving parameter, true while dragging
        // or flinging.
        onTimeChangeListener?.onCurrTime(currentTime,isMove)
        if (isChangeMoving){
            isMoving = false
            onTimeChangeListener?.onTimeChangeEnd(currentTime)
        }
        invalidate()
    }

    override fun computeScroll() {
        // Runs on each frame while a fling is active; every step re-clamps and reports the time,
        // and the final step reports the end.
        if (scroller?.computeScrollOffset() == true) {
            offsetTime = scroller!!.currX.toFloat()
            if (scroller?.isFinished == true){
                computeTime(isChangeMoving = true, isMove = false)
                postDelayed(createRunnable(),500)
            }else{
                computeTime(isMove = true)
            }
        }
    }

    /**
     * 根据缩放的索引值找到对应的unit的位置(二分查找)
     */
    private fun findScaleIndex(scale: Float): Int {
        var length = perCountScaleThresholds.size - 1
        var result = (length + 0) shr 1
        var last = 0
        do {
            when{
                scale >= perCountScaleThresholds[result] && scale < perCountScaleThresholds[(result - 1)] -> return result
                scale >= perCountScaleThresholds[(result - 1)]  -> {
                    length = result
                }
                else -> {
                    result++
                    last = result
                }
            }
            result = (last + length) shr 1
        } while (last < length && result != 0)
        return result
    }

    /**
     * Bars are drawn before the ruler and the centre marker last, so ticks and marker sit on top
     * of the recording segments.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawNowTime(canvas)
        drawRecordFlag(canvas)
        drawRule(canvas)
        drawCenterLine(canvas)
    }

    /**
     * 绘制普通刻度尺(非高保真模式下)
     */
    private fun drawNormalRuleBg(canvas: Canvas) {
        val height = Screen.dip2px(context, 20f)
        val width = Screen.getWindowSize(context).width
        val rect = Rect(0,height, width,height)
        paint.color = timeBarBgColor
        canvas.drawRect(rect,paint)
    }

    /**
     * 绘制刻度尺
     */
    private fun drawRule(canvas: Canvas) {
        canvas.save()
        paint.color = scaleColor
        paint.strokeWidth = paintWidth
        textPaint.color = fontColor
        // Second 0 is drawn at centre minus offsetTime, so the time at the centre is offsetTime
        // converted back to seconds.
        var startX :Float = (width / 2 - offsetTime)
        val times = perTextCounts[perTextCountIndex]
        // Draws every tick of the day, including off-screen ones; the inclusive range also draws
        // 24:00.
        for (time in 0..minOfDay step unitSecond) {
            if (time % times == 0) {
                canvas.drawLine(
                    startX,
                    (height.toFloat() - maxScaleHeight) - Screen.dip2px(context, 35f),
                    startX,
                    height.toFloat() - Screen.dip2px(context, 35f),
                    paint
                )
                canvas.drawText(
                    time.toLong().toHHMM(),
                    startX - textHalfWidth,
                    (height.toFloat() - maxScaleHeight) - Screen.dip2px(context, 2f) - Screen.dip2px(context, 35f),
                    textPaint
                )
            } else {
                canvas.drawLine(
                    startX,
                    (height.toFloat() - normalScaleHeight) - Screen.dip2px(context, 35f),
                    startX,
                    height.toFloat() - Screen.dip2px(context, 35f),
                    paint
                )
            }
            startX += unitGap
        }
        // Ruler baseline across the full width, 35dp above the bottom edge where the ticks stand.
        canvas.drawLine(
            0F,
            height.toFloat() - Screen.dip2px(context, 35f),
            width.toFloat(),
            height.toFloat() - Screen.dip2px(context, 35f),
            paint
        )
        canvas.restore()
    }

    /**
     * 绘制时间轴
     */
    private fun drawCenterLine(canvas: Canvas) {
        paint.color = Color.WHITE
        // The marker bitmap is centred horizontally at the top, where the ruler maps currentTime.
        canvas.drawBitmap(
            timeBarLineBitmap, width / 2f - timeBarLineBitmap.width / 2f, 0f,
            paint
        )
    }

    /**
     * 回调当前时间字符串
     */
    private fun drawNowTime(canvas: Canvas) {
        // Draws nothing on the canvas; it only sends the formatted current time to the listener
        // each frame.
        val time = currentTime.toLong().toHHMMSS()
        onTimeChangeListener?.onTimeStr(time)
    }

    /**
     * 绘制录制标志
     */
    private fun drawRecordFlag(canvas: Canvas) {
        val top = Screen.dip2px(context, 35f).toFloat()
        // Pixels per second at the current zoom, which is scale * oneSecondGap.
        val rectGap = unitGap / unitSecond
        for (model in recordTimeList) {
            // Any type other than NORMAL_RECORD gets the alarm colour.
            if (model.recordType == NORMAL_RECORD) {
                paint.color = recordRectColor
            } else {
                paint.color = alarmRecordRectColor
            }
            val centerX = width / 2 - offsetTime + model.startTime * rectGap
            // Extended by one unzoomed second so very short segments stay visible.
            val endX = width / 2 - offsetTime + model.endTime * rectGap + oneSecondGap
            canvas.drawRoundRect(
                RectF(
                    centerX,
                    top,
                    endX,
                    top + recordRectHeight + 0
                ), rectRoundR.toFloat(), rectRoundR.toFloat(), paint
            )
        }
    }

    /**
     * 计算当前位置的偏移值
     */
    private fun calculateValues() {
        // Inverse of the conversion in computeTime, e.g. 600 s with unitSecond 60 gives 10 *
        // unitGap.
        offsetTime = (currentTime.toFloat()
            .div(unitSecond) * unitGap)
    }


    fun setOnTimeChangeListener(onTimeChangeListener: OnTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener
    }

    /**
     * 添加录像时间
     */
    fun addRecordTimeList(recordTimes: List<RecordTime>) {
        // Replaces rather than appends; postInvalidate makes it callable off the UI thread.
        recordTimeList.clear()
        recordTimeList.addAll(recordTimes)
        postInvalidate()
    }

    /**
     * Only stored; it takes effect on the next redraw since no invalidate is requested.
     */
    fun setFontColor(fontColor: Int) {
        this.fontColor = fontColor
    }

    fun setTimeBarBgColor(bgColor: Int) {
        timeBarBgColor = bgColor
    }

    fun setTimeColor(timeColor: Int) {
        this.timeColor = timeColor
    }

    /**
     * 设置高保真模式时，时间轴竖线的X轴位置
     */
    fun setHpCenterLineX(hpCenterLineX: Int) {
        this.hpCenterLineX = hpCenterLineX

    }

    fun clearRecordTime() {
        recordTimeList.clear()
        postInvalidate()
    }

    /**
     * 创建一个runnable
     */
    private fun createRunnable(): Runnable {
        // Lets setCurrentTime resume outside updates once a drag or fling has settled.
        return Runnable {
            isTouch = false
        }
    }

    /**
     * 设置当前时间
     */
    fun setCurrentTime(newValue: Int) {
        // Ignored while the user is touching or within 500 ms of a gesture's end, so playback
        // progress does not fight the drag.
        if (isTouch) {
            return
        }
        currentTime = newValue
        // Recomputes offsetTime from the new time at the current zoom.
        calculateValues()
        postInvalidate()
    }

    /**
     * startTime and endTime are seconds of the day; recordType is compared against NORMAL_RECORD.
     */
    data class RecordTime(val startTime: Int, val endTime: Int, val recordType: Int)
    interface OnTimeChangeListener {
        /**
         * Called from computeTime on every clamp or drag step, with the flag true while moving.
         */
        fun onCurrTime(timeValue: Int, isChangeMoving: Boolean)
        fun onTimeChangedStart()
        fun onTimeStr(timeStr: String)
        fun onTimeChangeEnd(timeValue: Int)
    }
}
