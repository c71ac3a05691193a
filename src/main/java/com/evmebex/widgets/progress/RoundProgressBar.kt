/*
 * Draws a circular countdown ring: a full background circle, plus a foreground stroke on the same
 * circle that is drawn only while the animator runs and shrinks as time passes. startTimerDown
 * sets the animator's duration in milliseconds, attaches per-frame and lifecycle listeners, and
 * starts it. Each frame swaps in a new DashPathEffect and redraws. The lifecycle listener reports
 * to CountDownListener and keeps mCountDowning and mInterrupted in step, and interruptTimeDown
 * ends a run early.
 */
package com.evmebex.widgets.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.widgets.R
import java.util.concurrent.TimeUnit

class RoundProgressBar : View {

    private val mStrokePaint = Paint()
    private val mBackgroundPaint = Paint()
    private val mDestPath = Path()
    private var mStrokeWidth = DensityUtil.dip2px(3f)
    private var isShowGradient = false
    private var mRoundRadius = 0
    private var mStrokeColor = Color.BLACK
    private var mBackgroundColor = Color.BLACK
    private val mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    private var mCountDowning = false
    private var mInterrupted = false

    /**
     * Cancelling triggers onAnimationCancel, which reports onFinished(true) and sets mInterrupted
     * so the end callback that follows does not report a second time.
     */
    fun interruptTimeDown() {
        mValueAnimator.cancel()
    }

    /**
     * True only while the animator runs and onAnimationStart has set the flag.
     */
    fun isCountDowning() = mValueAnimator.isRunning && mCountDowning

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    /**
     * Linear interpolation keeps animatedFraction proportional to elapsed time, so the ring
     * shrinks at a steady rate.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mValueAnimator.interpolator = LinearInterpolator()
        initView(context, attrs)
    }

    private val realWidth: Int
        get() = measuredWidth

    private val realHeight: Int
        get() = measuredHeight

    private val contentWidth: Int
        get() = measuredWidth - mStrokeWidth

    private val contentHeight: Int
        get() = measuredHeight - mStrokeWidth

    /**
     * Both paints use the same width so the foreground covers the background ring exactly; this
     * runs after attributes are read so their values apply.
     */
    private fun initPaint() {
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = mStrokeWidth.toFloat()
        mStrokePaint.color = mStrokeColor
        mStrokePaint.isDither = true
        mStrokePaint.isAntiAlias = true

        mBackgroundPaint.style = Paint.Style.STROKE
        mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
        mBackgroundPaint.color = mBackgroundColor
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.isDither = true
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        context?.run {
            attrs?.let {
                this@RoundProgressBar.context.obtainStyledAttributes(attrs, R.styleable.RoundRectProgressBar).run {
                    mStrokeColor = getColor(R.styleable.RoundRectProgressBar_rect_stroke_color, Color.BLACK)
                    mStrokeWidth = getDimensionPixelSize(R.styleable.RoundRectProgressBar_rect_stroke_width, DensityUtil.dip2px(3f))
                    mRoundRadius = getDimensionPixelSize(R.styleable.RoundRectProgressBar_rect_round_radius, 0)
                    mBackgroundColor = getColor(R.styleable.RoundRectProgressBar_rect_stroke_background, Color.BLACK)
                    isShowGradient = getBoolean(R.styleable.RoundRectProgressBar_rect_stroke_isShowGradient, false)
                    recycle()
                }
            }
            initPaint()
        }
    }

    /**
     * Built fresh on every call from the current measured size, and both centre coordinates use
     * half the width. Example: width 100 and stroke 10 give centre (50, 50) and radius 45, so the
     * stroke spans radius 40 to 50 and stays inside the view.
     */
    private fun buildTestPath() = Path().apply {
        addCircle((realWidth/2).toFloat(), (realWidth/2).toFloat(), (contentWidth / 2).toFloat(), Path.Direction.CCW)
    }

    private val colorArray = intArrayOf(
            Color.parseColor("#E64AFF"),
            Color.parseColor("#44CBFF")
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val path = buildTestPath()
        canvas.drawPath(path, mBackgroundPaint)
        // The shader is cleared and the gradient rebuilt every frame, so a change of size or of
        // isShowGradient shows on the next draw.
        mStrokePaint.setShader(null)
        val strokeLinearGradient: LinearGradient?
        if (isShowGradient) {
            strokeLinearGradient = LinearGradient(
                    mStrokeWidth.toFloat(),
                    mStrokeWidth.toFloat(),
                    (measuredWidth - mStrokeWidth).toFloat(),
                    (measuredHeight - mStrokeWidth).toFloat(),
                    colorArray,
                    null,
                    Shader.TileMode.MIRROR
            )
            mStrokePaint.setShader(strokeLinearGradient)
        }
        mStrokePaint.strokeCap = Paint.Cap.ROUND
        // After an end or cancel, resetStrokePaint's invalidate redraws with only the background
        // ring, because the animator is no longer running.
        if (mValueAnimator.isRunning) {
            canvas.drawPath(path, mStrokePaint)
        }
        canvas.restore()
    }

    /**
     * Computed once on first access, so later size changes do not update it.
     */
    private val mPathLength by lazy {
        var length = 0.0f
        val measure = mPathMeasure
        do {
            length += measure.length
        } while (measure.nextContour())
        // Fallback when the measured path is empty
        if (length <= 0.0f) length = 508.1157f
        LogUtils.e("length==$length")
        // nextContour moved the measure past the last contour, so it is pointed at a fresh circle
        // again.
        mPathMeasure.setPath(buildTestPath(), false)
        length
    }

    private val mPathMeasure by lazy { PathMeasure(buildTestPath(), false) }

    /**
     * Listeners are replaced on every call, but the animator starts only if it is neither started
     * nor running.
     */
    fun startTimerDown(unit: TimeUnit, seekTime: Long, duration: Long, startDelay: Long) {
        val animator = mValueAnimator
        val delay = unit.toMillis(duration)
        animator.duration = delay
        val length = mPathLength
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener {
            val fraction = animator.animatedFraction
            // With intervals [length, length] and phase length - value, the visible arc equals
            // value. Example: length 400 and fraction 0.25 give a phase of 100 and a 300-long arc.
            val value = length * (1 - fraction)
            mStrokePaint.pathEffect = DashPathEffect(floatArrayOf(length, length), length - value)
            mCountDownListener?.onTip(fraction, animator.duration - animator.currentPlayTime, animator.duration)
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // cancel is followed by this end callback; mInterrupted stops a second finish
                // report.
                if (!mInterrupted) {
                    mCountDownListener?.onFinished(false)
                    mCountDowning = false
                    resetStrokePaint()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                mCountDownListener?.onFinished(true)
                mCountDowning = false
                mInterrupted = true
                resetStrokePaint()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mCountDownListener?.onStarted()
                mCountDowning = true
                mInterrupted = false
            }
        })
        if (!animator.isStarted && !animator.isRunning) {
            animator.startDelay = unit.toMillis(startDelay)
            animator.start()
            // Posted with the same delay as the animator, so the seek to seekTime happens when the
            // run begins.
            postDelayed(SeekTask(animator, unit, seekTime), unit.toMillis(startDelay))
        }
    }

    private fun resetStrokePaint() {
        mStrokePaint.pathEffect = null
        invalidate()
    }

    private var mCountDownListener: CountDownListener? = null

    fun setCountDownListener(countDownListener: CountDownListener) {
        mCountDownListener = countDownListener
    }

    interface CountDownListener {
        fun onFinished(interrupted: Boolean)
        fun onStarted()
        fun onTip(fraction: Float, remainTime: Long, totalTime: Long)
    }
}
