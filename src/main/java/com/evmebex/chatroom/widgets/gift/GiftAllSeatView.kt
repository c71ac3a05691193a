/*
 * Shows one queued whole-room gift at a time as a banner overlay. looperGift takes the next gift
 * for the stored room id, fills the description text and plays an APNG whose frame callbacks drive
 * slide-and-fade animations of the banner and its text. The isRunning flag is set when looperGift
 * starts and is cleared when nothing is queued, or when the APNG stops or fails to load while the
 * Activity is alive. So setRoomId must come first, and looperGift must be called again to show
 * each next gift. Visibility changes from callbacks apply only while the hosting Activity is
 * neither finishing nor destroyed.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.apng.apngimageview.ApngImageView
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean

import app.apng.AnimationListenerAdapter
import app.apng.ApngBuilder
import app.chatroom.gift2.GiftManager
import apng.frame.FrameConfig
import gift.manage.GiftManager as GiftResourceManager

import app.media.image.AnimationEvent as ApngDrawable

class GiftAllSeatView : FrameLayout {
    private lateinit var mMasterView: ApngImageView
    private lateinit var mGiftDescription: TextView
    /**
     * Null until setRoomId is called; looperGift then shuts down without polling.
     */
    private var mRoomId: Long? = null
    private var mContext: Context? = null
    /**
     * Keeps looperGift from starting a second gift while one is shown; set there, cleared by
     * shutDown or finishedCurrentGift.
     */
    private var isRunning = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        init(context)
    }

    /**
     * 界面适配
     */
    private fun adaptiveScreen() {
        val dm = context.resources.displayMetrics
        val widthPixels = dm.widthPixels
        val density = dm.density
        // Scales a 6dp margin against a 360dp-wide screen; density cancels out, so the result is 6
        // * widthPixels / 360, e.g. a 1080 px wide screen gives an 18 px right margin.
        val setRightLocation = 6 * density * (widthPixels / density / 360f)
        // The cast requires the description's parent in the inflated layout to be a
        // ConstraintLayout, otherwise it throws ClassCastException.
        val valueLocation: ConstraintLayout.LayoutParams = mGiftDescription.layoutParams as ConstraintLayout.LayoutParams
        valueLocation.rightMargin = setRightLocation.toInt()
        mGiftDescription.layoutParams = valueLocation
    }

    /**
     * 执行礼物动画
     */
    private fun attachGift(bean: ChatRoomReceiveGiftBean) {
        visibility = View.VISIBLE
        mMasterView.visibility = View.VISIBLE
        val assets = SourceWrapper.assets("chatroom_seat_gift_master.png")
        val apngBuilder = ApngBuilder.create()
        apngBuilder.setPath(assets)
        apngBuilder.setType(1)
        apngBuilder.setDelay(7)
        apngBuilder.showOn(mMasterView, object : AnimationListenerAdapter() {
            override fun onAnimationFrame(config: FrameConfig?, animationId: Int, frameIndex: Int) {
                super.onAnimationFrame(config, animationId, frameIndex)
                // APNG frame indices schedule the choreography: frame 0 slides the banner in from
                // half a screen width over 320 ms, frame 8 slides the text in from 36dp over 320
                // ms, and frame 74 slides the banner out over 240 ms.
                when (frameIndex) {
                    0 -> {
                        // 右边信息入场
                        rightFadeIn(this@GiftAllSeatView, DeviceUtils.getScreenWidth(context) / 2, 8) {
                            setInnerVisibility(this@GiftAllSeatView, View.VISIBLE)
                            setInnerVisibility(mMasterView, View.VISIBLE)
                        }
                    }
                    8 -> {
                        // 礼物描述动画
                        rightFadeIn(mGiftDescription, DensityUtil.dip2px(36f), 8) {
                            setInnerVisibility(mGiftDescription, View.VISIBLE)
                        }
                    }
                    74 -> {
                        // 左边信息出场
                        leftFadeOut(this@GiftAllSeatView, DeviceUtils.getScreenWidth(context), 6)
                    }
                }
            }

            override fun onAnimationStart(apngDrawable: ApngDrawable) {
                super.onAnimationStart(apngDrawable)
                onApngAnimationStart()
            }

            // Both stop and load failure end in onApngAnimationEnd, which, while the Activity is
            // alive, frees isRunning for the next looperGift call.
            override fun onAnimationStop(config: FrameConfig?) {
                super.onAnimationStop(config)
                onApngAnimationEnd(true)
            }

            override fun onLoadFail(config: FrameConfig?) {
                super.onLoadFail(config)
                onApngAnimationEnd(false)
            }
        })
    }

    /**
     * apng动画开始
     */
    private fun onApngAnimationStart() {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            visibility = View.VISIBLE
        }
    }

    /**
     * apng动画结束
     */
    private fun onApngAnimationEnd(isStopped: Boolean) {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            visibility = View.INVISIBLE
            mGiftDescription.visibility = View.INVISIBLE
            finishedCurrentGift()
        }
    }

    /**
     * 完成当前礼物展示
     */
    private fun finishedCurrentGift() {
        visibility = View.INVISIBLE
        isRunning = false
    }

    /**
     * 初始化
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_gift_all_seat_show_new, this)
        mMasterView = findViewById(R.id.master_view) as ApngImageView
        mGiftDescription = findViewById(R.id.tv_gift_description) as TextView
        adaptiveScreen()
    }

    @SuppressLint("SetTextI18n")
    private fun showGiftInfo(bean: ChatRoomReceiveGiftBean) {
        // If no gift matches bean.gift_id, the text is not updated and keeps the previous
        // description.
        val gift = GiftResourceManager.getInstance().getGiftById(bean.gift_id)
        gift?.let {
            try {
                val giftNum = " 送给 全麦 " + bean.gift_num + "个 「"
                val giftName = it.name
                // Builds e.g. "Ann 送给 全麦 3个 「Rose」"; the spans then color the sender name (indices
                // 0 until 3) and the bracketed gift name, here the last 6 characters.
                val contentName = bean.sender_name + giftNum + giftName + "」"
                val spanStartColor = ForegroundColorSpan(ResUtil.getColor(R.color.gift_color))
                val spanEndColor = ForegroundColorSpan(ResUtil.getColor(R.color.gift_color))
                val spannableStringBuilder = SpannableStringBuilder(contentName)
                spannableStringBuilder.setSpan(
                        spanStartColor,
                        0,
                        bean.sender_name.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                        spanEndColor,
                        contentName.length - ("「" + giftName + "」").length,
                        contentName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mGiftDescription.text = spannableStringBuilder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun rightFadeIn(view: View, width: Int, type: Int, endEffect: (() -> Unit)? = null) {

        val duration = duration(type)
        val mTransformOut =
                ObjectAnimator.ofFloat(view, "translationX", (view.left + width).toFloat(), 0f)
        mTransformOut.duration = duration
        val mAlphaOut = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        mAlphaOut.duration = duration
        val animSet = AnimatorSet()
        // The callback runs when the set starts, not when it ends, so the visibility change
        // happens before the slide is seen.
        animSet.addListener(RightFadeStartListener(endEffect))
        mAlphaOut.interpolator = LinearInterpolator()
        animSet.play(mTransformOut).with(mAlphaOut)
        animSet.start()
    }

    private fun leftFadeOut(view: View, width: Int, type: Int, startEffect: (() -> Unit)? = null) {

        val duration = duration(type)
        val mTransformOut =
                ObjectAnimator.ofFloat(view, "translationX", 0f, (view.left - width).toFloat())
        mTransformOut.duration = duration
        val mAlphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        mAlphaOut.duration = duration
        val animSet = AnimatorSet()
        animSet.addListener(LeftFadeStartListener(startEffect))
        mAlphaOut.interpolator = LinearInterpolator()
        animSet.play(mTransformOut).with(mAlphaOut)
        animSet.start()
    }

    private fun duration(type: Int): Long {
        // Type times 40 ms: type 8 gives 320 ms, type 6 gives 240 ms.
        return (5 * type * 8).toLong()
    }

    private fun shutDown() {
        visibility = View.INVISIBLE
        isRunning = false
    }

    fun setRoomId(roomId: Long) {
        mRoomId = roomId
    }

    fun isRunning(): Boolean {
        return isRunning
    }

    /**
     * Returns at once while a gift is showing; otherwise takes one gift from the room queue, or
     * hides the view and clears the flag when nothing is queued or no room id is set.
     */
    fun looperGift() {
        if (isRunning) {
            return
        }
        isRunning = true
        mRoomId?.let { roomId ->
            val gift = GiftManager.getInstance().pollRoomGift(roomId)
            if (gift != null) {
                showGiftInfo(gift)
                attachGift(gift)
            } else {
                shutDown()
            }
        } ?: shutDown()
    }

    /**
     * Only hides the view and clears the flag; an APNG already playing is not stopped by this
     * method.
     */
    fun destroy() {
        shutDown()
    }

    internal fun setInnerVisibility(view: View, visibility: Int) {
        // A context that is not an Activity fails this check, so the view is then left unchanged.
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            view.visibility = visibility
        }
    }
}
