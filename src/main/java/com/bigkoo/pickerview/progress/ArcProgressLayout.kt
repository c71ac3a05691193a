/*
 * Wraps an ArcProgressView with a thumb image and a speaker icon, and passes countdown start,
 * interruption and state queries straight to the arc view. Views are inflated and the direction
 * attribute is applied during construction, while the speaker image and the progress listener are
 * set up only in onAttachedToWindow. The listener shows the thumb on each step, moves it to the
 * point the arc reports and hides it when the countdown finishes. setViewDirection moves the
 * speaker's margin to the chosen side.
 */
package com.bigkoo.pickerview.progress

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import app.drawing.progress.PathProgressAdapter
import app.image.DrawableCallback
import app.image.ImageManager
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.widgets.R
import com.evmebex.widgets.common.ViewDirection
import java.util.concurrent.TimeUnit

class ArcProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mArcProgressView: ArcProgressView
    private lateinit var mArcThumbView: ImageView
    private lateinit var mIvSpeakerView: ImageView
    private var mViewDirection: ViewDirection = ViewDirection.left

    private var mArcThumbWidth = 0
    private var mArcThumbHeight = 0

    init {
        initView(context, attrs)
    }

    /**
     * The views must be looked up before setViewDirection runs, because it writes to both the arc
     * view and the speaker's layout params; with attachToRoot true, rootView is this layout
     * itself.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val rootView: View = LayoutInflater.from(context).inflate(
            R.layout.view_arc_progress_layout
            , this, true
        )
        mArcProgressView = rootView.findViewById(R.id.arc_progress_view)
        mArcThumbView = rootView.findViewById(R.id.iv_arc_thumb)
        mIvSpeakerView = rootView.findViewById(R.id.iv_speaker_view)
        if (null != attrs && null != getContext()) {
            val typeArray: TypedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.ArcProgressLayout
            )

            // The raw int goes to formatValue, with 0 used when the attribute is absent.
            mViewDirection = ViewDirection.formatValue(
                typeArray.getInt(
                    R.styleable.ArcProgressLayout_arc_layout_direction,
                    0
                )
            )
            setViewDirection(mViewDirection)
            typeArray.recycle()
        }
    }

    /**
     * Runs on every attach to a window, so each attach reloads the speaker image and sets a new
     * listener on the arc view.
     */
    private fun initWidgets() {
        ImageManager.loadResource(R.drawable.ic_undercover_speaker)
            .load(mIvSpeakerView)
        mArcProgressView.setCountDownListener(object : PathProgressAdapter() {
            override fun onFinished(allStep: Boolean) {
                super.onFinished(allStep)
                // INVISIBLE rather than GONE keeps the thumb's size in the layout while it is
                // hidden.
                mArcThumbView.visibility = View.INVISIBLE
            }

            override fun onPoint(progress: Float, progressPoint: FloatArray) {
                super.onPoint(progress, progressPoint)
                // Coordinates are cut to whole pixels before use; a point of (12.7, 40.2) moves
                // the thumb to 12 and 40.
                mArcThumbView.translationX = progressPoint[0].toInt().toFloat()
                mArcThumbView.translationY = progressPoint[1].toInt().toFloat()
            }

            override fun onStep(progress: Float) {
                super.onStep(progress)
                val ivThumbView = mArcThumbView
                ivThumbView.visibility = View.VISIBLE
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.bg_thumb_seek_point))
                    .styleBuilder
                    .setPlaceholder(-1)
                    .build()
                    .load2(ivThumbView,object : DrawableCallback(){
                        override fun onLoaded(drawable: Drawable) {
                            super.onLoaded(drawable)
                            LogUtils.i(ArcProgressLayout::class.java.simpleName, "width: ${mArcThumbView.measuredWidth}, height = ${mArcThumbView.measuredHeight}")
                        }
                    })
                // A one-shot listener logs the thumb's measured size after the next layout pass
                // and then removes itself; each step adds a new one.
                ivThumbView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        LogUtils.i(ArcProgressLayout::class.java.simpleName, "width: ${mArcThumbView.measuredWidth}, height = ${mArcThumbView.measuredHeight}")
                        ivThumbView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        })
    }

    fun interruptTimeDown() {
        mArcProgressView.interruptTimeDown()
    }

    val isSayingAnim: Boolean
        get() = mArcProgressView.isSayingAnim

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initWidgets()
    }

    fun setViewDirection(viewDirection: ViewDirection) {
        mViewDirection = viewDirection
        mArcProgressView.setViewDirection(mViewDirection)
        val speakerParams: ViewGroup.LayoutParams? = mIvSpeakerView.layoutParams
        // Margins change only when the speaker's params are FrameLayout params; any direction
        // other than left or right leaves them as they are.
        if (speakerParams is LayoutParams) {
            if (mViewDirection === ViewDirection.left) {
                speakerParams.leftMargin = DensityUtil.dip2px(4f)
                speakerParams.rightMargin = DensityUtil.dip2px(0f)
            } else if (mViewDirection === ViewDirection.right) {
                speakerParams.rightMargin = DensityUtil.dip2px(4f)
                speakerParams.leftMargin = DensityUtil.dip2px(0f)
            }
            // Assigning the params back is what makes the new margins take effect in layout.
            mIvSpeakerView.layoutParams = speakerParams
        }
    }

    fun startTimerDown(timeUnit: TimeUnit, time: Long, interval: Long, delay: Long) {
        mArcProgressView.startTimerDown(timeUnit, time, interval, delay)
    }
}
