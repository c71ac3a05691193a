/*
 * Shows a sender-to-receiver gift banner that slides in, refreshes or swaps its avatars as gifts
 * arrive, and fades out after a quiet period. emitterGiftAnim is the entry point: it chooses
 * between a first fly-in, an in-place image refresh, or a fade-out/fade-in swap, then stores the
 * gift in mCacheGift for the next call to compare against. Every accepted call posts a delayed
 * message to EmitterHandler, which runs finishRunnable only when enough time has passed since the
 * latest call, so a steady stream of gifts keeps the banner on screen. The flags
 * mChangeAnimPlaying, mIsFinishing and mFlyingIn are set and cleared by animation callbacks and
 * block in-place refreshes while an animation runs; release resets them.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageManager
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean
import com.evmebex.chatroomres.R
import com.evmebex.widgets.NumberToImageView
import java.lang.ref.WeakReference

class ChatRoomGiftEmitter : FrameLayout {
    /**
     * Last gift shown; null means the banner is hidden or finished, which makes the next gift take
     * the fly-in branch. Cleared by finishRunnable and release.
     */
    @Volatile
    private var mCacheGift: ChatRoomReceiveGiftBean? = null

    private lateinit var mIvSenderView: ImageView
    private lateinit var mIvReceiverView: ImageView
    private lateinit var mNumberToImageView: NumberToImageView
    private lateinit var mIvSendingView: ImageView
    /**
     * Time of the latest accepted gift; EmitterHandler compares against it to skip stale finish
     * messages.
     */
    private var mStartTimestamp = System.currentTimeMillis()
    private val mHandler = EmitterHandler(this)

    /**
     * Quiet period in milliseconds before the banner starts fading out; changed through
     * setEmitterDuration.
     */
    private var mOnceEmitterDuration = 500L

    private var mChangeAnimPlaying = false

    private var mIsFinishing = false

    private var mFlyingIn = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun emitterFadeIn(startDelay: Long = 0, listener: Animator.AnimatorListener?) {
        val contentLayout = findViewById<View>(R.id.content_layout)
        contentLayout.visibility = View.VISIBLE
        // Starts 48dp to the left and slides to its resting place while alpha rises to 1 over 500
        // ms; startDelay postpones both, so onAnimationStart fires only after the delay.
        contentLayout.translationX = -DensityUtil.dip2px(48f).toFloat()
        contentLayout.animate().translationX(0f)
                .alpha(1f)
                .setInterpolator(LinearInterpolator())
                .setDuration(500L)
                .setListener(listener)
                .setStartDelay(startDelay)
                .start()
    }

    private fun emitterFadeOut(listener: Animator.AnimatorListener?) {
        val contentLayout = findViewById<View>(R.id.content_layout)
        // Fades only alpha and leaves translationX as it is; initEmitterStyle or emitterFadeIn
        // restore position and opacity afterwards.
        contentLayout.animate()
                .alpha(0f)
                .setInterpolator(LinearInterpolator())
                .setDuration(500L)
                .setListener(listener)
                .start()
    }

    private fun initEmitterStyle() {
        val contentLayout = findViewById<View>(R.id.content_layout)
        contentLayout.visibility = View.VISIBLE
        // Snaps the content back to fully visible at rest, undoing any offset or alpha left by an
        // interrupted animation.
        contentLayout.translationX = 0f
        contentLayout.alpha = 1f
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_chatroom_gift_emitter_layout, this, true)
        mNumberToImageView = findViewById(R.id.number_view)
        // Both number views get the same 34dp digit images and cap of 999999, so sender and banner
        // counts render alike.
        mNumberToImageView.setNumberImageResIds(DensityUtil.dp2px(34f), GiftImageResources.getNumberImageResIds())
        mNumberToImageView.setMaxImageResIds(GiftImageResources.getMaxImageResIds())
        mNumberToImageView.setPlayUI(true)
        mNumberToImageView.setMax(999999L)

        val senderNumberView = findSenderNumberView()
        if (senderNumberView != null) {
            senderNumberView.setNumberImageResIds(DensityUtil.dip2px(34f), GiftImageResources.getNumberImageResIds())
            senderNumberView.setMaxImageResIds(GiftImageResources.getMaxImageResIds())
            senderNumberView.setPlayUI(true)
            senderNumberView.setMax(999999L)
        }

        mIvSenderView = findViewById(R.id.iv_sender_view)
        mIvReceiverView = findViewById(R.id.iv_receiver_view)
        mIvSendingView = findViewById(R.id.iv_emitter_sending)
        // The banner stays invisible until the first gift arrives.
        this.visibility = View.INVISIBLE
    }

    private fun isChangeEmitterObject(msg: ChatRoomReceiveGiftBean): Boolean {
        val oldMsg = mCacheGift
        if (oldMsg != null) {
            val oldSenderId = oldMsg.sender_id
            val oldReceiverId = oldMsg.receiver_id
            val newSenderId = msg.sender_id
            val newReceiverId = msg.receiver_id
            LogUtils.i("AnimTest", "oldSenderId $oldSenderId")
            LogUtils.i("AnimTest", "newSenderId $newSenderId")
            LogUtils.i("AnimTest", "oldReceiverId $oldReceiverId")
            LogUtils.i("AnimTest", "newReceiverId $newReceiverId")
            // Returns true when the all-seat flag differs between the two gifts, when any sender
            // id is 0, when a receiver id is 0 on a gift that is not all-seat, or when either id
            // differs; with no cached gift it returns false. For example, old sender 5 to receiver
            // 7 and new sender 5 to receiver 8 gives true.
            if (!oldMsg.isAllSeat && msg.isAllSeat) {
                return true
            }
            if (oldMsg.isAllSeat && !msg.isAllSeat) {
                return true
            }
            return (oldSenderId == 0L || (!oldMsg.isAllSeat && oldReceiverId == 0L) || newSenderId == 0L || (!msg.isAllSeat && newReceiverId == 0L) || oldSenderId != newSenderId || oldReceiverId != newReceiverId)
        }
        return false
    }

    private fun updateUI(msg: ChatRoomReceiveGiftBean, onAnimationEndListener: (() -> Unit)?) {
        // The end listener runs before the images load, so callers reaching here by the in-place
        // or cancel path are notified at once rather than after an animation.
        onAnimationEndListener?.invoke()
        initEmitterStyle()
        msg.sender?.avatar?.let {
            val senderRequest = ImageManager.loadUrl(it)
            // Keys the request by user id so the image loader can tell one user's avatar from
            // another.
            senderRequest.setKey(msg.sender?.userId)
            senderRequest.load(mIvSenderView)
        }
        ImageManager.loadResource(R.drawable.ic_chatroom_gift_emitter_sending).load(mIvSendingView)
        if (msg.isAllSeat) {
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_chatroom_gift_emitter_all_seats_big)).load(mIvReceiverView)
        } else {
            val receiverRequest = ImageManager.loadUrl(msg.receiver?.avatar)
            receiverRequest.setKey(msg.receiver?.userId)
            receiverRequest.load(mIvReceiverView)
        }
    }

    fun emitterGiftAnim(msg: ChatRoomReceiveGiftBean, onAnimationEndListener: () -> Unit) {
        // A gift without a sender, or a single-seat gift without a receiver, is dropped before any
        // timer or state change.
        if (msg.sender == null || (!msg.isAllSeat && msg.receiver == null)) {
            return
        }
        mStartTimestamp = System.currentTimeMillis()
        // Posts one finish check per accepted gift; EmitterHandler ignores the ones a newer gift
        // has made stale.
        mHandler.sendEmptyMessageDelayed(0, mOnceEmitterDuration)
        this.visibility = View.VISIBLE
        val contentLayout = findViewById<View>(R.id.content_layout)
        if (msg.isChangeGiftObject(mCacheGift)) {
            LogUtils.i("Anim", "isChangeEmitterObject()")
            // Swap path: fade out for 500 ms, hide, wait 500 ms, then slide in with the new images
            // loaded at the start of the slide, about 1.5 s in total.
            mChangeAnimPlaying = true
            emitterFadeOut(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    contentLayout.visibility = View.INVISIBLE
                    getNumberView()?.visibility = View.GONE
                    emitterFadeIn(500, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            onAnimationEndListener()
                            mChangeAnimPlaying = false
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            updateUI(msg, null)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            super.onAnimationCancel(animation)
                            onAnimationEndListener()
                            mChangeAnimPlaying = false
                        }
                    })
                }

                // If the fade-out is cancelled, the new images are shown directly and the caller
                // is still notified through updateUI.
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    mChangeAnimPlaying = false
                    updateUI(msg, onAnimationEndListener)
                    getNumberView()?.visibility = View.GONE
                }
            })
        } else {
            if (mCacheGift != null) {
                LogUtils.i("Anim", "this.mCacheGift() != null")
                // While a swap, finish or fly-in is running, this gift is ignored and, because of
                // the early return, not cached either.
                if (mChangeAnimPlaying || mIsFinishing || mFlyingIn) {
                    return
                }
                updateUI(msg, onAnimationEndListener)
            } else {
                LogUtils.i("Anim", "emitterFadeIn")
                // A finishing banner does not fly in again, but the gift is still cached below.
                if (!mIsFinishing) {
                    mFlyingIn = true
                    emitterFadeIn(0, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            onAnimationEndListener()
                            mFlyingIn = false
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            updateUI(msg, null)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            super.onAnimationCancel(animation)
                            onAnimationEndListener()
                            mFlyingIn = false
                        }
                    })
                }
            }
        }
        // Reached on every path except the two early returns, so the next call compares against
        // this gift.
        mCacheGift = msg
    }

    fun findSenderNumberView(): NumberToImageView? {
        // Looks up the view in the whole window hierarchy, not just this layout, and configures it
        // on each call.
        val numberView = rootView?.findViewById<NumberToImageView?>(R.id.play_sender_number_view)
        numberView?.apply {
            setNumberImageResIds(DensityUtil.dip2px(34f), GiftImageResources.getNumberImageResIds())
            setMaxImageResIds(GiftImageResources.getMaxImageResIds())
            setPlayUI(true)
            setMax(999999L)
        }
        return numberView
    }


    fun getNumberView(): NumberToImageView? {
        return mNumberToImageView
    }

    fun getSenderCenterPosition(): IntArray {
        val location = IntArray(2)
        mIvSenderView.getLocationOnScreen(location)
        // Screen coordinates of the sender avatar's center; a 100 px wide view at x = 20 gives x =
        // 70. Uses measured size, so it is only meaningful after layout.
        return intArrayOf(location[0] + mIvSenderView.measuredWidth / 2, location[1] + mIvSenderView.measuredHeight / 2)
    }

    fun release() {
        // Resets the flags and cached gift so the next gift takes the fly-in branch.
        mHandler.removeCallbacks(finishRunnable)
        mChangeAnimPlaying = false
        mIsFinishing = false
        mFlyingIn = false
        mCacheGift = null
    }

    fun setEmitterDuration(duration: Long) {
        mOnceEmitterDuration = duration
    }

    private val finishRunnable = object : Runnable {
        override fun run() {
            LogUtils.i("Anim", "finishRunnable")
            // Set before the fade-out starts so emitterGiftAnim skips in-place refreshes and
            // fly-ins until the fade ends or is cancelled.
            mIsFinishing = true
            emitterFadeOut(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    getNumberView()?.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // End and cancel both clear the cache and hide the whole view, so a later gift
                    // starts from a fresh fly-in.
                    mCacheGift = null
                    this@ChatRoomGiftEmitter.visibility = View.INVISIBLE
                    mIsFinishing = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    mCacheGift = null
                    this@ChatRoomGiftEmitter.visibility = View.INVISIBLE
                    mIsFinishing = false
                }
            })
        }
    }

    /**
     * Digit image arrays are read once, when this object is first used, and shared by all
     * emitters.
     */
    object GiftImageResources {
        private val numberImageResIds: IntArray = ResUtil.getResArray(R.array.number_images_play)
        private val maxImageResIds: IntArray = ResUtil.getResArray(R.array.max_images_play)
        fun getMaxImageResIds(): IntArray {
            return maxImageResIds
        }

        fun getNumberImageResIds(): IntArray {
            return numberImageResIds
        }
    }

    /**
     * Runs on the main looper so the finish animation touches views on the UI thread; the weak
     * reference lets a destroyed view be collected while delayed messages are pending.
     */
    class EmitterHandler(emitter: ChatRoomGiftEmitter) : Handler(Looper.getMainLooper()) {
        private var emitterRef: WeakReference<ChatRoomGiftEmitter> = WeakReference(emitter)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With a 500 ms duration the threshold is 300 ms: gifts at 0 and 300 ms post checks
            // for 500 and 800 ms; at 500 ms only 200 ms have passed since the second gift, so
            // nothing happens, and at 800 ms 500 ms have passed, so the banner fades out.
            val emitter = emitterRef.get()
            emitter?.apply {
                // Only finish when no newer gift has restarted the display period.
                if (System.currentTimeMillis() - mStartTimestamp >= mOnceEmitterDuration - 200) {
                    finishRunnable.run()
                }
            }
        }
    }
}
