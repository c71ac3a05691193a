/*
 * Shows a notification banner for one gift sent in a chat room. attachGift fills in the room
 * title, the coloured sender and receiver line, the avatar, the gift icon and the count, then
 * starts an APNG on mMasterView. While the APNG plays, its frame callback drives a timeline: set
 * frameHeight values slide in the whole banner, then the title and the description, then zoom in
 * the gift icon and the count, and the value 99 slides the banner out. When the APNG stops or
 * fails to load, the children and the banner are hidden and the stored end callback runs.
 * Visibility changes made from animation callbacks are skipped unless the context is a live
 * Activity.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.apng.apngimageview.ApngImageView
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean

import app.media.image.AnimationEvent
import apng.frame.FrameConfig
import app.apng.AnimationListenerAdapter
import app.apng.ApngBuilder
import gift.manage.GiftManager
import app.image.ImageManager

class GiftAllRoomNofityView @JvmOverloads constructor(
    private val mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attributeSet, defStyleAttr) {

    /**
     * These are bound in init from the inflated layout; they are lateinit, so any access before
     * the lookups finish throws.
     */
    private lateinit var mMasterView: ApngImageView
    private lateinit var mIvHeader: ImageView
    private lateinit var mRoomTitle: TextView
    private lateinit var mSenderReceiverDesc: TextView
    private lateinit var mGiftView: ImageView
    private lateinit var mGiftCount: TextView

    /**
     * Scales fixed dp sizes by how wide the screen is compared with a 360 dp reference, so the
     * gift margin and the avatar grow on wider screens.
     */
    private fun adaptiveScreen() {
        val displayMetrics = context.resources.displayMetrics
        // For example, 1080 px at density 3 is 360 dp and gives a ratio of 1, while 1440 px at
        // density 3.5 is about 411 dp and gives about 1.14.
        val scaleCoefficient =
            displayMetrics.widthPixels.toFloat() / displayMetrics.density / 360f
        // Each size is its dp value converted to px and then scaled; at density 3 with a ratio of
        // 1, the gift margin is 210 px and the avatar is 93 px square.
        val giftMargin = 70 * displayMetrics.density * scaleCoefficient
        val headMarginLeft = 4 * displayMetrics.density * scaleCoefficient
        val headMarginBottom = 6 * displayMetrics.density * scaleCoefficient
        val headSize = 31 * displayMetrics.density * scaleCoefficient
        (mGiftView.layoutParams as ConstraintLayout.LayoutParams).apply {
            rightMargin = giftMargin.toInt()
            // Assigning layoutParams back makes the view request a new layout with the changed
            // margins.
            mGiftView.layoutParams = this
        }
        (mIvHeader.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = headMarginLeft.toInt()
            bottomMargin = headMarginBottom.toInt()
            width = headSize.toInt()
            // Height copies the already scaled width, so the avatar stays square.
            height = width
            mIvHeader.layoutParams = this
        }
    }

    /**
     * Property initializers further down run after this block in declaration order, so endListener
     * is set to null after init has run.
     */
    init {
        init(mContext)
    }

    /**
     * Inflating with this view as root attaches the layout's views as children of this
     * FrameLayout. adaptiveScreen must come after the lookups because it reads mGiftView and
     * mIvHeader.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.chatroom_layout_gift_all_room_show_new, this)
        mMasterView = findViewById(R.id.master_view)
        mIvHeader = findViewById(R.id.iv_header)
        mRoomTitle = findViewById(R.id.tv_room_title)
        mSenderReceiverDesc = findViewById(R.id.tv_sender_receiver_desc)
        mGiftView = findViewById(R.id.gift_view)
        mGiftCount = findViewById(R.id.tv_gift_count)
        adaptiveScreen()
    }

    /**
     * For example, 6 intervals give 240 ms and 3 give 120 ms.
     */
    private fun duration(timeInternal: Int): Long = timeInternal.toLong() * 40 // 40,每帧间隔时长

    /**
     * With any context that is not an Activity, such as a wrapper, this call does nothing.
     */
    private fun setInnerVisibility(view: View, visibility: Int) {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            view.visibility = visibility
        }
    }

    /**
     * Slides the view from a translationX of view.left plus offset back to its laid-out position
     * while fading it in. Both animators get the same duration and start together. For example,
     * with left 30 and offset 45 the view starts 75 px to the right. Callers make the view visible
     * in onStart, when the set begins.
     */
    private fun rightFadeIn(
        view: View,
        offset: Int,
        timeInternal: Int,
        onStart: (() -> Unit)? = null
    ) {
        val duration = duration(timeInternal)
        val rightFadeIn = ObjectAnimator.ofFloat(
            view,
            "translationX",
            (view.left + offset).toFloat(),
            0f
        ).apply { setDuration(duration) }
        val alphaAnimator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            0f,
            1f
        ) // 透明度由0变到1
        alphaAnimator.duration = duration

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                onStart?.invoke()
            }
        })
        // Only the alpha animator is made linear; the translation keeps the animator's default
        // interpolator.
        alphaAnimator.interpolator = LinearInterpolator()
        animatorSet.play(rightFadeIn).with(alphaAnimator)
        animatorSet.start()
    }

    /**
     * Moves from the resting position to a translationX of view.left minus offset while fading to
     * transparent. It does not change visibility; the banner is hidden later by
     * onApngAnimationEnd.
     */
    private fun leftFadeOut(
        view: View,
        offset: Int,
        timeInternal: Int,
        onStart: (() -> Unit)? = null
    ) {
        val duration = duration(timeInternal)
        val rightFadeIn = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            (view.left - offset).toFloat()
        ).apply { setDuration(duration) }
        val alphaAnimator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            1f,
            0f
        ) // 透明度由1变到0
        alphaAnimator.duration = duration

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                onStart?.invoke()
            }
        })
        alphaAnimator.interpolator = LinearInterpolator()
        animatorSet.play(rightFadeIn).with(alphaAnimator)
        animatorSet.start()
    }


    /**
     * Scales the view on both axes through the given keyframes over timeInternalS intervals, while
     * alpha rises over timeInternalA intervals. All three animators start together. With .2, 1.2,
     * 1 and 6 intervals, the view grows from 20% to 120% and settles at 100% within 240 ms.
     */
    private fun zoomFadeIn(
        view: View,
        scale: FloatArray,
        timeInternalA: Int,
        timeInternalS: Int,
        onStart: (() -> Unit)? = null
    ) {
        val durationA = duration(timeInternalA)
        val durationS = duration(timeInternalS)
        val scaleXAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", *scale).apply { setDuration(durationS) }
        val scaleYAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", *scale).apply { setDuration(durationS) }
        val alphaAnimator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            0f,
            1f
        ) // 透明度由0变到1
        alphaAnimator.duration = durationA

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                onStart?.invoke()
            }
        })
        alphaAnimator.interpolator = LinearInterpolator()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.start()
    }

    /**
     * Uses the APNG's callbacks as a timeline: start shows the banner, frame events trigger the
     * entry and exit animations, and stop or load failure ends the notice.
     */
    private fun loadAPNG(filePath: String) {
        ApngBuilder.create().apply {
            setPath(filePath)
            setDelay(7)
            setType(1)
            showOn(mMasterView, object : AnimationListenerAdapter() {
                override fun onAnimationStart(apngDrawable: AnimationEvent) {
                    super.onAnimationStart(apngDrawable)
                    onApngAnimationStart()
                }

                override fun onAnimationFrame(
                    config: FrameConfig?,
                    frameWidth: Int,
                    frameHeight: Int
                ) {
                    super.onAnimationFrame(config, frameWidth, frameHeight)
                    // The frameHeight value picks the step; values without a branch do nothing.
                    when (frameHeight) {
                        0 -> {
                            // The whole banner enters from half a screen width to the right over
                            // 240 ms and becomes visible, along with mMasterView, when the
                            // animation starts.
                            rightFadeIn(
                                this@GiftAllRoomNofityView,
                                (DeviceUtils.getScreenWidth(this@GiftAllRoomNofityView.context) / 2),
                                6
                            ) {
                                setInnerVisibility(this@GiftAllRoomNofityView, View.VISIBLE)
                                setInnerVisibility(mMasterView, View.VISIBLE)
                            }
                        }
                        4 -> {
                            // The title and, later, the description each slide in from 15 dp to
                            // the right.
                            rightFadeIn(
                                mRoomTitle,
                                DensityUtil.dip2px(15f),
                                6
                            ) { setInnerVisibility(mRoomTitle, View.VISIBLE) }
                        }
                        9 -> {
                            rightFadeIn(
                                mSenderReceiverDesc,
                                DensityUtil.dip2px(15f),
                                6
                            ) {
                                setInnerVisibility(mSenderReceiverDesc, View.VISIBLE)
                            }
                        }
                        16 -> {
                            // The gift icon grows past full size and then settles, fading in over
                            // the same 240 ms.
                            zoomFadeIn(mGiftView, floatArrayOf(.2f, 1.2f, 1f), 6, 6) {
                                setInnerVisibility(mGiftView, View.VISIBLE)
                            }
                        }
                        99 -> {
                            // Exit step: the banner slides left by a full screen width and fades
                            // out in 120 ms.
                            leftFadeOut(
                                this@GiftAllRoomNofityView,
                                DeviceUtils.getScreenWidth(this@GiftAllRoomNofityView.context),
                                3
                            )
                        }
                        21 -> {
                            // The count uses shrinking keyframes, from 150% down to 60% and then
                            // to 100%, so it pops in rather than growing in.
                            zoomFadeIn(mGiftCount, floatArrayOf(1.5f, .6f, 1f), 6, 6) {
                                setInnerVisibility(mGiftCount, View.VISIBLE)
                            }
                        }
                    }
                }

                override fun onAnimationStop(config: FrameConfig?) {
                    super.onAnimationStop(config)
                    // A normal end and a load failure both go through the same cleanup, so the end
                    // callback runs in either case.
                    onApngAnimationEnd(true)
                }

                override fun onLoadFail(config: FrameConfig?) {
                    super.onLoadFail(config)
                    onApngAnimationEnd(false)
                }
            })
        }
    }

    /**
     * This is written in attachGift and read in onApngAnimationEnd. It holds only the latest
     * notice's callback, so a second attachGift replaces the first.
     */
    @Volatile
    private var endListener: (() -> Unit)? = null

    private fun onApngAnimationStart() {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Resets the children to INVISIBLE so the next notice can fade them in again, then hides the
     * banner and calls the end callback. If the Activity is gone, nothing is hidden and the
     * callback is not called.
     */
    private fun onApngAnimationEnd(isSuccess: Boolean) {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            mRoomTitle.visibility = View.INVISIBLE
            mSenderReceiverDesc.visibility = View.INVISIBLE
            mGiftView.visibility = View.INVISIBLE
            mGiftCount.visibility = View.INVISIBLE
            visibility = View.INVISIBLE
            endListener?.invoke()
        }
    }

    /**
     * Prepares and starts one notice. The banner and mMasterView are shown here directly, without
     * the live-Activity check. The same endListener is also passed to the click handler, so a tap
     * can run it as well.
     */
    fun attachGift(
        gift: ChatRoomAllRoomShowGiftBean,
        onClickAction: (() -> Unit)?,
        endListener: (() -> Unit)?
    ) {
        this.endListener = endListener
        visibility = View.VISIBLE
        mMasterView.visibility = View.VISIBLE

        setOnClickListener(AttachGiftClickListener(gift, onClickAction, endListener))

        // Starting the APNG here starts the step timeline in onAnimationFrame.
        loadAPNG(SourceWrapper.assets("chatroom_notify_gift_master.png"))
        ImageManager.loadUrl(gift.senderAvatar).setTimestamp(gift.senderID).load(mIvHeader)

        val senderName = gift.senderName
        val receiverName = gift.receiverName
        val contentDesc =
            ResUtil.getString(R.string.chat_room_gift_who_send_to_who, senderName, receiverName)
        val senderDescSpan = ForegroundColorSpan(ResUtil.getColor(R.color.gift_color))
        val receiverDescSpan = ForegroundColorSpan(ResUtil.getColor(R.color.gift_color))
        // The spans assume the formatted string starts with the sender name and ends with the
        // receiver name. For example, with a 3-character sender, a 3-character receiver and a
        // 20-character string, the spans cover 0–3 and 17–20.
        mSenderReceiverDesc.text = SpannableStringBuilder(contentDesc).apply {
            setSpan(senderDescSpan, 0, senderName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                receiverDescSpan,
                contentDesc.length - receiverName.length,
                contentDesc.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mRoomTitle.text = gift.giftRoomName
        // A positive boxId takes priority over giftID when choosing the icon.
        GiftManager.bindGiftIcon(
            mGiftView,
            if (gift.boxId > 0) gift.boxId else gift.giftID
        )
        // A combo that is zero or negative shows as "x 0"; for example, combo 5 gives "x 5" and
        // combo -2 gives "x 0".
        mGiftCount.text = "x ${if (gift.combo > 0) gift.combo else 0}"
    }

}
