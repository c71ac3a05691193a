/*
 * Shows one queued rocket gift at a time as an overlay. looperGift polls GiftManager for the room
 * set by setRoomId and passes the gift to showGiftInfo, which builds the banner text and starts
 * the banner. The banner's first-item callback plays the rocket-in APNG and fades in the
 * room-enter button. Its last-item callback plays the rocket-out APNG and fades the button out.
 * isRunning stays set until that rocket-out animation stops, loading fails, the button is clicked,
 * or no gift is found.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.apng.apngimageview.ApngImageView
import com.evmebex.chatroom.R
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean
import com.evmebex.chatroom.widgets.BannerRocketView
import app.apng.ApngBuilder
import app.apng.AnimationListenerAdapter
import apng.frame.FrameConfig
import app.media.image.AnimationEvent
import app.chatroom.gift2.GiftManager
import analytics.SensorsTracker

class GiftAllRocketView : FrameLayout {

    /**
     * context
     */
    private var mContext: Context? = null

    private lateinit var mMasterView: ApngImageView
    private lateinit var mRoomEnter: ImageView
    private lateinit var mBannerView: BannerRocketView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so every instance inflates the layout and binds the
     * three lateinit child views before any other member uses them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.mContext = context
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_gift_all_rocket, this)

        mMasterView = findViewById(R.id.master_view)
        mBannerView = findViewById(R.id.banner_view)
        mRoomEnter = findViewById(R.id.iv_room_enter)
    }

    /**
     * Converts a count of 40 ms steps to milliseconds; the fades pass 8, giving 320 ms.
     */
    private fun duration(duration: Int): Long = duration.toLong() * 40

    /**
     * Hides the overlay and clears isRunning immediately, so the next looperGift call can take a
     * new gift.
     */
    private fun shutDown() {
        visibility = View.INVISIBLE
        isRunning = false
    }


    private fun setInnerVisibility(view: View, visibility: Int) {
        context.let {
            if (it is Activity) {
                if (!it.isFinishing && !it.isDestroyed) {
                    view.visibility = visibility
                }
            }
        }
    }

    /**
     * While null, looperGift shuts down without polling.
     */
    private var mRoomId: Long? = null

    /**
     * autoPlay is true for the rocket-in image and false for the rocket-out image, and only the
     * rocket-out stop ends the gift cycle.
     */
    private fun attachGift(path: String, autoPlay: Boolean) {
        val builder = ApngBuilder.create()
        builder.setPath(path)
        builder.setAutoPlay(autoPlay)
        builder.setType(1)
        builder.setDelay(7)
        builder.showOn(mMasterView, object : AnimationListenerAdapter() {
                    override fun onAnimationStart(apngDrawable: AnimationEvent) {
                        super.onAnimationStart(apngDrawable)
                        onApngAnimationStart()
                    }

                    override fun onAnimationStop(frameConfig: FrameConfig?) {
                        super.onAnimationStop(frameConfig)
                        if (!autoPlay) {
                            // Passing true makes onApngAnimationEnd post finishedCurrentGift 400
                            // ms later.
                            onApngAnimationEnd(true)
                        }
                    }

                    override fun onLoadFail(frameConfig: FrameConfig?) {
                        super.onLoadFail(frameConfig)
                        // A load failure hides the views and ends the gift at once.
                        onApngAnimationEnd(false)
                        shutDown()
                    }
                })
    }

    /**
     * Animates alpha from 0 to 1 linearly; onStart, when given, runs as the set starts through
     * FadeInListener.
     */
    private fun fadeIn(view: View, duration: Int, onStart: (() -> Unit)? = null) {
        val time = duration(duration)
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = time

        val animatorSet = AnimatorSet()
        animatorSet.addListener(FadeInListener(onStart))
        animator.interpolator = LinearInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * Same as fadeIn but from 1 to 0; visibility is left unchanged, and onApngAnimationEnd hides
     * the button later.
     */
    private fun fadeOut(view: View, duration: Int, onStart: (() -> Unit)? = null) {
        val time = duration(duration)
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animator.duration = time

        val animatorSet = AnimatorSet()
        animatorSet.addListener(FadeOutListener(onStart))
        animator.interpolator = LinearInterpolator()
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * Does nothing unless the context is an Activity that is neither finishing nor destroyed.
     */
    private fun onApngAnimationStart() {
        context.let {
            if (it is Activity) {
                if (it.isFinishing || it.isDestroyed) return@let
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Under the same Activity check as onApngAnimationStart, it hides all three views and stops
     * the banner. With false, isRunning is left for the caller to clear, as onLoadFail and the
     * click handler do through shutDown.
     */
    private fun onApngAnimationEnd(isAutoPlay: Boolean) {
        context.let {
            if (it is Activity) {
                if (it.isFinishing || it.isDestroyed) return@let
                visibility = View.INVISIBLE
                mRoomEnter.visibility = View.INVISIBLE
                mBannerView.visibility = View.INVISIBLE
                mBannerView.stopAnim()
                if (isAutoPlay) postDelayed({ finishedCurrentGift() }, 400)
            }
        }
    }

    /**
     * While true, looperGift returns without polling, which keeps one gift on screen at a time.
     */
    private var isRunning: Boolean = false
    private var clickListener: ((ChatRoomRocketGiftBean) -> Unit)? = null

    private fun finishedCurrentGift() {
        visibility = View.INVISIBLE
        isRunning = false
    }

    /**
     * Colours only the first occurrence of each highlight title. For example, "rocket" in "A sent
     * a rocket" spans indices 9 to 15, with the end excluded. Entries that are null, have an empty
     * title or colour, or whose title is absent are skipped.
     */
    private fun showGiftInfo(gift: ChatRoomRocketGiftBean) {
        val text = gift.text
        val spannableString = SpannableStringBuilder(text)
        gift.highlight?.forEach {
            if (it != null) {
                val title = it.title
                val color = it.color
                if (!StringUtils.isEmptyOrNullStr(title) && !StringUtils.isEmptyOrNullStr(color)) {
                    if (text.contains(title)) {
                        val startIndex = text.indexOf(title)
                        val endIndex = startIndex + title.length
                        // The colour is stored without '#', so one is prepended before parsing.
                        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#${color}")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        mBannerView.setBannerListener(object : BannerRocketView.BannerListener {

            override fun onPositionChanged(position: Int) {
            }

            override fun onSlideToBottom(isBottom: Boolean) {
            }

            // Reaching the last item starts the rocket-out animation, whose stop ends the cycle.
            override fun onLastItemShown() {
                val chatroomRocketIn = SourceWrapper.assets("chatroom_rocket_out.png")
                attachGift(chatroomRocketIn, false)
                fadeOut(mRoomEnter, 8)
            }

            override fun onFirstItemShown() {
                val chatroomRocketIn = SourceWrapper.assets("chatroom_rocket_in.png")
                attachGift(chatroomRocketIn, true)
                fadeIn(mRoomEnter, 8)
            }

        })
        visibility = View.VISIBLE
        mRoomEnter.visibility = View.VISIBLE
        // A click records a "fulljump" event with the sending room id and passes the gift to
        // clickListener. It then hides everything and clears isRunning without the 400 ms delay.
        mRoomEnter.setOnClickListener {
            val tracker = SensorsTracker()
            tracker.setEventName("fulljump")
            tracker.addProperty("chatroomID", gift.sendRoomId)
            tracker.track()
            clickListener?.invoke(gift)
            onApngAnimationEnd(false)
            shutDown()
        }
        // The banner starts only after its listener is set, so the first-item callback is in
        // place.
        mBannerView.enterAnim(spannableString, mBannerView.width)
    }

    /**
     * A gift missing from the queue and a room id never set both lead to shutDown, which leaves
     * isRunning false for the next call.
     */
    fun looperGift() {
        if (isRunning) {
            return
        }
        isRunning = true
        mRoomId?.let { roomId ->
            GiftManager.getInstance().pollRocketGift(roomId)?.let { showGiftInfo(it) } ?: let { shutDown() }
        } ?: shutDown()
    }

    /**
     * room id
     */
    fun setRoomId(roomId: Long) {
        this.mRoomId = roomId
    }

    fun isRunning(): Boolean = isRunning

    /**
     * Same effect as shutDown: the overlay is hidden and isRunning cleared.
     */
    fun destroy() {
        shutDown()
    }

    fun setClickListener(clickListener: ((ChatRoomRocketGiftBean) -> Unit)?) {
        this.clickListener = clickListener
    }
}
