/*
 * Base FrameLayout for a headline banner: it inflates the subclass's layoutId, lets the subclass
 * bind its widgets, and plays each headline as a slide-in, hold and slide-out animation.
 * onNewAttach stores the entity, has the subclass fill the views and starts the animation. When
 * the set ends on its own, viewAnimationRelease clears the entity, hides the view, runs the
 * onAutoAnimationEnd hook and then the end listener. The mInterrupt flag, used by the restart path
 * and hideView, keeps a cancelled set from also running that release.
 */
package com.evmebex.chatroom.headlines

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.evmebex.android.common.entity.HeadlineHighLight
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.main.entity.HeadlineEntity

import app.headline.LayoutIdProvider

/**
 * 头条的父布局
 */

abstract class AbsHeadlineLayout : FrameLayout, LayoutIdProvider {

    var mViewAnimatorSet: AnimatorSet? = null
    @Volatile
    var mHeadlineEntity: HeadlineEntity? = null
    private var onEndListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every shorter constructor chains here, so init runs once per instance inside the superclass
     * constructor; a subclass field with an initializer is assigned after initWidgets returns and
     * would overwrite what initWidgets set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutId = this.layoutId
        addView(LayoutInflater.from(context).inflate(layoutId, null))
        initWidgets()
    }

    fun addOnEndListener(onEndListener: (() -> Unit)?) {
        this.onEndListener = onEndListener
    }

    open fun onNewAttach(entity: HeadlineEntity, source: String) {
        mHeadlineEntity = entity
        fillContent(entity)
        flyFromRightAndLeftOut(this, 500L, 10000L)
    }

    open fun onAutoAnimationEnd() {

    }
    /**
     * 初始化view
     */
    abstract fun initWidgets()

    /**
     * 动态填充View 内容
     */
    abstract fun fillContent(entity: HeadlineEntity)

    /**
     * 动画布尔控制停止动画
     */
    private var mInterrupt: Boolean = false

    /**
     * 1. 从右边进入 停留一段时间
     * 2. 向左边离开
     */
    open fun flyFromRightAndLeftOut(b: View, inDuration: Long, holdTime: Long) {
        // Cancelling an AnimatorSet also invokes its onAnimationEnd, so the flag is raised first;
        // otherwise the old set's listener would release the banner and clear the entity
        // onNewAttach just stored.
        mInterrupt = true
        mViewAnimatorSet?.cancel()
        visibility = View.GONE
        onAutoAnimationEnd()
        mInterrupt = false
        val animator1 = ObjectAnimator.ofFloat(b, "translationX", DeviceUtils.getScreenWidth(context).toFloat(), 0f)
        animator1.interpolator = LinearInterpolator()
        animator1.duration = inDuration

        // Alpha goes from 1 to 1, so this step changes nothing visible and only holds the banner
        // still for holdTime; with onNewAttach's values the sequence lasts 500 + 10000 + 500 =
        // 11000 ms.
        val animator3 = ObjectAnimator.ofFloat(b, "alpha", 1f, 1f)
        animator3.duration = holdTime

        val animator2 = ObjectAnimator.ofFloat(b, "translationX", 0f, -(DeviceUtils.getScreenWidth(context).toFloat()))
        animator2.interpolator = LinearInterpolator()
        animator2.duration = inDuration

        val animatorSet2 = AnimatorSet()
        animatorSet2.playSequentially(animator1, animator3, animator2);
        animatorSet2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!mInterrupt) {
                    viewAnimationRelease(b)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                b.visibility = View.VISIBLE
            }
        })
        animatorSet2.start()
        mViewAnimatorSet = animatorSet2
    }

    private fun viewAnimationRelease(b: View) {
        mHeadlineEntity = null
        b.visibility = View.GONE
        onAutoAnimationEnd()
        onEndListener?.invoke()
    }

    open fun formatDescription(source: String, contentStyle: List<HeadlineHighLight>?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(source)
        if (null == contentStyle || contentStyle.isEmpty()) {
            return ssb
        }
        val size = contentStyle.size
        var startSearchIndex = 0
        for (i in 0 until size) {
            val highLight = contentStyle[i]
            val text = highLight.title
            val color = highLight.color
            // Searching from the end of the previous match means highlights must be listed in text
            // order, and a repeated title colours successive occurrences: in "Tom gave Tom a rose"
            // two "Tom" entries colour 0–3 and then 9–12. A title that is not found is skipped and
            // leaves the search position unchanged.
            val index = source.indexOf(text, startSearchIndex)
            val endIndex = index + text.length
            if (index < 0) {
                continue
            }
            ssb.setSpan(ForegroundColorSpan(StringUtils.formatColorWithString(color, -0x1)), index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            startSearchIndex = endIndex
        }
        return ssb
    }

    /**
     * 当前显示中的 HeadlineEntity
     */
    open fun currentAttach(): HeadlineEntity? = if (visibility == View.VISIBLE) mHeadlineEntity else null

    /**
     * 是否正在显示中
     */
    open val isShowing: Boolean
        get() = visibility == View.VISIBLE || mHeadlineEntity != null

    /**
     * 检查是否List 里面不是传递进来的头条
     */
    open fun isPlayNextHeadline(nextEntity: HeadlineEntity): Boolean {
        // currentAttach is null whenever the banner is not VISIBLE, so any entity counts as next
        // then; otherwise only content that isSameContent rejects does.
        val currentAttach = currentAttach() ?: return true
        return !currentAttach.isSameContent(nextEntity)
    }

    fun hideView() {
        // The flag keeps the set's end listener from running viewAnimationRelease a second time.
        mInterrupt = true
        mViewAnimatorSet?.cancel()
        mInterrupt = false
        viewAnimationRelease(this)
    }
}
