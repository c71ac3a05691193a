/*
 * Draws a rounded-rectangle outline as a countdown: the full outline is always drawn with the
 * background paint, and while a ValueAnimator runs, a second stroke on top of it gets shorter
 * until it is gone. startTimerDown sets up the animator, replaces its listeners and starts it. On
 * each frame the update listener measures the outline again, sets a DashPathEffect on the stroke
 * paint and invalidates, and onDraw rebuilds the path from the measured size. The cancel and end
 * callbacks share the mInterrupted flag so a listener gets one finish callback per run. Attribute
 * values are read in init, after every field initializer has run.
 */
package com.evmebex.widgets.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.widgets.R
import java.util.concurrent.TimeUnit

/**
 * Description:圆角矩形进度条，从左上角圆角之后开始顺时针方向绘制的
 */
class RoundRectProgressBar @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = -1) : View(context, set, defStyleAttr) {

    /**
     * Drawn over the background outline only while the animator runs; its pathEffect is replaced
     * on every frame and cleared when the countdown finishes.
     */
    private val mStrokePaint = Paint()
    private val mBackgroundPaint = Paint()
    /**
     * The outline is inset by half this width on each side so the stroke stays inside the view.
     */
    private var mStrokeWidth = DensityUtil.dip2px(2f)//边框宽度
    private var mStrokeColor = Color.BLACK//边框颜色
    private var mBackgroundColor = Color.BLACK//背景颜色
    /**
     * In pixels; each corner arc is drawn in a square whose side is twice this value.
     */
    private var mRoundRadius = 0//圆角半径

    //执行倒计时的动画
    private val mValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        // Linear, so the fraction grows evenly with play time and the stroke shrinks at a constant
        // rate.
        interpolator = LinearInterpolator()
    }

    private val mDestPath = Path()

    private var mCountDownListener: CountDownListener? = null

    private var mCountDowning: Boolean = false
    /**
     * Set by cancel and cleared by start; the end callback checks it because
     * ValueAnimator.cancel() also calls onAnimationEnd after onAnimationCancel.
     */
    private var mInterrupted = false

    private fun buildPath(): Path {
        val path = Path()
        val width = getRealWidth()
        val height = getRealHeight()
        val contentWidth = getContentWidth()
        val contentHeight = getContentHeight()
        val rect = RectF()
        val left = (width - contentWidth) / 2f
        rect.left = paddingLeft + left
        rect.top = paddingTop + left
        rect.right = getRealWidth() - left - paddingRight
        rect.bottom = getRealHeight() - left - paddingBottom

        val round = mRoundRadius.toFloat()
        path.moveTo(rect.left + round, rect.top)
        if (rect.left >= rect.right || rect.top >= rect.bottom) {
            rect.set(0f, 0f, 0f, 0f)
        } else {
            path.addRoundRect(rect, round, round, Path.Direction.CW)
        }
        return path
    }

    /**
     * Traces one open contour clockwise: top edge, four corner arcs and three more edges, back to
     * the start point just right of the top-left arc. Example: width 100 and stroke 4 give
     * contentWidth 96 and left 2, so the edges lie 2px inside the padding and the 4px stroke just
     * fits.
     */
    private fun buildTestPath(): Path {
        val path = Path()
        val width = getRealWidth()
        val height = getRealHeight()
        val contentWidth = getContentWidth()
        val contentHeight = getContentHeight()
        val mRoundRadius = this@RoundRectProgressBar.mRoundRadius
        val left = (width - contentWidth) / 2f
        // The vertical inset uses the same half-stroke value as the horizontal one, because the
        // content size is reduced by the stroke width on both axes.
        val top = this.paddingTop + left
        val startX = this.paddingLeft + left + mRoundRadius
        path.moveTo(startX, top)

        val rightMaxX = width - left
        val topMaxY = top
        path.lineTo(rightMaxX - paddingRight - mRoundRadius, topMaxY)
        val rectRightTop = RectF()
        rectRightTop.left = rightMaxX - paddingRight - (mRoundRadius * 2).toFloat()
        rectRightTop.top = topMaxY
        rectRightTop.right = rightMaxX - paddingRight
        rectRightTop.bottom = paddingTop + left + (mRoundRadius * 2).toFloat()
        // Starts at the top of the oval (-90 degrees) and sweeps to its right side; with
        // forceMoveTo false the arc joins the preceding line, so the path stays one contour.
        path.arcTo(rectRightTop, -90f, 90f, false)
        //B
        path.lineTo(rightMaxX - paddingRight, height - left - paddingBottom - mRoundRadius)
        val rectRightBottom = RectF()
        rectRightBottom.left = rightMaxX - paddingRight - (mRoundRadius * 2).toFloat()
        rectRightBottom.top = height - left - paddingBottom - (mRoundRadius * 2).toFloat()
        rectRightBottom.right = rightMaxX - paddingRight
        rectRightBottom.bottom = height - left - paddingBottom
        path.arcTo(rectRightBottom, 0f, 90f, false)
        //C
        path.lineTo(left + paddingLeft + mRoundRadius, height - left - paddingBottom)
        val rectLeftBottom = RectF()
        rectLeftBottom.left = left + paddingLeft
        rectLeftBottom.top = height - left - paddingBottom - (mRoundRadius * 2).toFloat()
        rectLeftBottom.right = left + paddingLeft + (mRoundRadius * 2).toFloat()
        rectLeftBottom.bottom = height - left - paddingBottom
        path.arcTo(rectLeftBottom, 90f, 90f, false)
        //D
        path.lineTo(left + paddingLeft, paddingTop + left + mRoundRadius)
        val rectLeftTop = RectF()
        rectLeftTop.left = left + paddingLeft
        rectLeftTop.top = paddingTop + left
        rectLeftTop.right = left + paddingLeft + (mRoundRadius * 2).toFloat()
        rectLeftTop.bottom = paddingTop + left + (mRoundRadius * 2).toFloat()
        // This last arc ends at the top edge of the top-left corner, and the following lineTo goes
        // back to startX, so the measured length covers the whole loop.
        path.arcTo(rectLeftTop, 180f, 90f, false)
        //A
        path.lineTo(startX, top)
        //close -> add  don't use close
        return path
    }

    private fun getRealWidth(): Int {
        return measuredWidth
    }

    private fun getRealHeight(): Int {
        return measuredHeight
    }

    private fun getContentWidth(): Int {
        return measuredWidth - mStrokeWidth
    }

    private fun getContentHeight(): Int {
        return measuredHeight - mStrokeWidth
    }

    fun setCountDownListener(listener: CountDownListener) {
        this@RoundRectProgressBar.mCountDownListener = listener
    }

    /**
     * Duration, delay and second are all in unit; second is how far into the countdown play jumps
     * once the delay has passed.
     */
    fun startTimerDown(unit: TimeUnit, second: Long, duration: Long, delay: Long) {
        val animator = mValueAnimator.apply {
            this.duration = unit.toMillis(duration)
        }
        // The animator is shared across calls, so the old listeners are removed first; otherwise
        // each call would add another set of callbacks.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { animator ->
            val animatePro = animator.animatedFraction
            // Measured on each frame, so a countdown started before layout or after a resize
            // follows the outline onDraw draws.
            val pathLength = mPathLength
            // Example: pathLength 400 and fraction 0.25 give destLength 300 and phase 100, so only
            // the first 300px clockwise from the start point is drawn. The visible part shrinks
            // back toward the start.
            val destLength = (1 - animatePro) * pathLength
            mStrokePaint.pathEffect = DashPathEffect(floatArrayOf(pathLength, pathLength), pathLength - destLength)
            // The second argument is the number of milliseconds left in the run, not the time
            // already played.
            mCountDownListener?.onTip(animatePro, animator.duration - animator.currentPlayTime, animator.duration)
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Reports an interrupted finish and sets the flag so the onAnimationEnd that cancel
            // triggers next reports nothing more.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                mCountDownListener?.onFinished(true)
                mCountDowning = false
                mInterrupted = true
                resetStrokePaint()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!mInterrupted) {
                    mCountDownListener?.onFinished(false)
                    mCountDowning = false
                    resetStrokePaint()
                }
            }

            // Clears mInterrupted so a run after a cancelled one reports its normal end again.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mCountDownListener?.onStarted()
                mCountDowning = true
                mInterrupted = false
            }
        })
        // While a countdown is already active, a call only updates the duration and swaps the
        // listeners; it does not restart the countdown.
        if (!animator.isStarted && !animator.isRunning) {
            animator.startDelay = unit.toMillis(delay)
            animator.start()
            // Example: unit SECONDS, duration 10, second 3 and delay 0 give a 10000ms run that
            // jumps to a play time of 3000ms, which is a fraction of 0.3 with 7000ms left.
            postDelayed(PlaybackSeeker(animator, unit, second), unit.toMillis(delay))
        }
    }

    /**
     * The flag is set in onAnimationStart and cleared on end or cancel, so both must agree for a
     * countdown to count as active.
     */
    fun isCountDowning() = mValueAnimator.isRunning && mCountDowning

    private fun resetStrokePaint() {
        mStrokePaint.pathEffect = null
        invalidate()
    }

    /**
     * Cancelling goes through the onAnimationCancel callback, which reports onFinished(true) and
     * clears the dash effect.
     */
    fun interruptTimeDown() {
        mValueAnimator.cancel();
    }

    /**
     * Both paints use the same width, so the animated stroke fully covers the background outline
     * under it.
     */
    private fun initPaint() {
        with(mStrokePaint) {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth.toFloat()
            color = mStrokeColor
            isAntiAlias = true
        }
        with(mBackgroundPaint) {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth.toFloat()
            color = mBackgroundColor
            isAntiAlias = true
        }
    }

    /**
     * Attribute values replace the field defaults and must be read before initPaint, which copies
     * them into the paints.
     */
    private fun initView(context: Context, set: AttributeSet?) {
        if (context != null) {
            if (set != null) {
                val ta = context.obtainStyledAttributes(set, R.styleable.RoundRectProgressBar)
                mStrokeColor = ta.getColor(R.styleable.RoundRectProgressBar_rect_stroke_color, Color.BLACK)
                mStrokeWidth = ta.getDimensionPixelSize(R.styleable.RoundRectProgressBar_rect_stroke_width, DensityUtil.dip2px(2f))
                mRoundRadius = ta.getDimensionPixelSize(R.styleable.RoundRectProgressBar_rect_round_radius, 0)
                mBackgroundColor = ta.getColor(R.styleable.RoundRectProgressBar_rect_stroke_background, Color.BLACK)
                ta.recycle()
            }
            initPaint()
        }
    }

    /**
     * Computed on each access, from the size measured at that moment; setting the path first puts
     * mPathMeasure back at its first contour.
     */
    private val mPathLength: Float get() {
        // Setting the freshly built path also moves the measure back to its first contour before
        // the sum starts.
        val measure = mPathMeasure.apply { setPath(buildTestPath(), false) }
        var length = measure.length
        while (measure.nextContour()) {
            length += measure.length
        }
        return length
    }

    /**
     * Lazy, so the path is first built on first access rather than during construction.
     */
    private val mPathMeasure: PathMeasure by lazy { PathMeasure(buildTestPath(), false) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val path = buildTestPath()
        canvas.drawPath(path, mBackgroundPaint)
        val bgPaint = mStrokePaint
        // The stroke is drawn only while the animator is running, which excludes any start delay;
        // at other times only the background outline shows.
        if (mValueAnimator.isRunning) {
            canvas.drawPath(path, bgPaint)
        }
        canvas.restore()
    }

    /**
     * Placed after every field initializer, because Kotlin runs initializers in textual order;
     * attribute values read here would otherwise be overwritten by the field defaults.
     */
    init {
        initView(context, set)
    }

    /**
     * onTip is called on every frame with the fraction, the milliseconds left and the total
     * milliseconds. onFinished reports whether the run was cancelled.
     */
    interface CountDownListener {
        fun onStarted()
        fun onFinished(interrupted: Boolean)
        fun onTip(percent: Float, past: Long, duration: Long)
    }

    /**
     * Empty implementations, so callers override only the callbacks they need.
     */
    open class CountDownListenerAdapter : CountDownListener {
        override fun onStarted() {
        }

        override fun onFinished(interrupted: Boolean) {
        }

        override fun onTip(percent: Float, past: Long, duration: Long) {
        }
    }
}
