/*
 * Shows a two-line status banner above a customer chat. updateState sends each State to a trigger
 * method that sets both lines' text and visibility and records mState. For Waiting,
 * updateSequenceId must first supply the queue position and start time. A one-second timer task
 * started in Connecting then posts the elapsed wait to the second line on the UI thread. Connected
 * turns into Session after two seconds through TipHandler. NoCustomer and Reconnect put a
 * clickable span on the second line, and a tap on it reports a State to the ClickTipListener.
 */
package com.evmebex.android.customer.chatting

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.evmebex.android.lib.utils.DateUtil
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.customer.R

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CustomerHeaderTip : FrameLayout {

    /**
     * Keeps only a weak reference to the view, so a pending delayed message does not hold the view
     * in memory. Any message it receives moves the tip to Session.
     */
    class TipHandler(tip: CustomerHeaderTip) : Handler() {

        internal var tipRef: WeakReference<CustomerHeaderTip> = WeakReference(tip)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (tipRef.get() != null) {
                tipRef.get()?.updateState(State.Session)
            }
        }

    }

    enum class State private constructor(val value: Int) {
        None(-4),
        Connecting(-3),
        Network(-2),
        Reconnect(-1),//自贴服务重连按钮
        NoCustomer(0),//自贴服务提倡按钮
        Connected(1),
        Session(2),
        Waiting(3),
        ;

        companion object {

            /**
             * Maps a stored number back to its State. Any value without a match, such as 7, falls
             * back to None.
             */
            fun fromValue(value: Int): State {
                when (value) {
                    None.value -> return None
                    Waiting.value -> return Waiting
                    Connecting.value -> return Connecting
                    Network.value -> return Network
                    Connected.value -> return Connected
                    Session.value -> return Session
                    Reconnect.value -> return Reconnect
                    NoCustomer.value -> return NoCustomer
                    else -> {
                        return None
                    }
                }
            }
        }
    }

    interface ClickTipListener {
        fun onClickState(state: State)
    }


    internal lateinit var mHeaderTip1: TextView
    internal lateinit var mHeaderTip2: TextView

    internal var mClickTipListener: ClickTipListener? = null
    private var mReconnectBuilder: SpannableStringBuilder? = null
    private var mFeedbackRichBuilder: SpannableStringBuilder? = null

    /**
     * Only the trigger methods write this. It starts as None, so the banner is hidden right after
     * inflation.
     */
    private var mState = State.None
    private var mSequenceId: Int = 0

    private var mContext: Context
    private lateinit var mHandler: Handler

    /**
     * The timer task subtracts this from the current time to get the wait. It holds the
     * construction time until updateSequenceId sets it.
     */
    private var mTimestamp: Long = System.currentTimeMillis()
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Set when Connected or Session is shown and never cleared in this class, so isOldConnected
     * tells whether a connection was ever reached.
     */
    private var oldConnected: Boolean = false


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        var builder = SpannableStringBuilder()
        var context = getContext()
        // The description and the span text come from the same resource, so indexOf returns 0 and
        // the whole reconnect text becomes clickable and underlined.
        var desc = context.getString(R.string.lyg_customer_header_tip_no_customer_reconnect)
        var text = context.getString(R.string.lyg_customer_header_tip_no_customer_reconnect)
        builder.append(desc)
        var start = desc.indexOf(text)
        if (start >= 0) {
            var end = start + text.length
            builder.setSpan(ReconnectSpan(context, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mReconnectBuilder = builder

        builder = SpannableStringBuilder()
        context = getContext()
        desc = context.getString(R.string.lyg_customer_header_tip_no_customer_forward_to)
        text = context.getString(R.string.lyg_customer_feed_back)
        builder.append(desc)
        start = desc.indexOf(text)
        // The feedback word becomes a link only if it appears inside the forward-to sentence;
        // otherwise the sentence is shown as plain text.
        if (start >= 0) {
            val end = start + text.length
            builder.setSpan(FeedbackSpan(context, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mFeedbackRichBuilder = builder
        mContext = context
        // Inflation and the first dispatch run after both span texts are built. With mState at
        // None, this first dispatch hides the banner.
        init(context)
    }

    private fun dispatchState(state: State) {
        when (state) {
            CustomerHeaderTip.State.None -> triggerNone()
            CustomerHeaderTip.State.Waiting -> triggerWaiting()
            CustomerHeaderTip.State.Connecting -> triggerConnecting()
            CustomerHeaderTip.State.Network -> triggerNetworkError()
            CustomerHeaderTip.State.Session -> triggerSession()
            CustomerHeaderTip.State.Connected -> triggerConnected()
            CustomerHeaderTip.State.Reconnect ->triggerReconnect()
            CustomerHeaderTip.State.NoCustomer ->triggerNoCustomer()
        }
    }

    private fun init(context: Context) {
        mHandler = TipHandler(this)
        LayoutInflater.from(context).inflate(R.layout.customer_widgets_customer_header_tip_layout, this)

        mHeaderTip1 = this.findViewById(R.id.header_tip_1)
        mHeaderTip2 = this.findViewById(R.id.header_tip_2)

        // A transparent highlight hides the color flash on a tapped span. LinkMovementMethod is
        // what routes touches to ClickableSpan.onClick.
        mHeaderTip2.setHighlightColor(resources.getColor(android.R.color.transparent))
        mHeaderTip2.setMovementMethod(LinkMovementMethod.getInstance())
        dispatchState(mState)
    }

    private fun triggerConnected() {
        visibility = View.VISIBLE
        val tip1 = mContext.getString(R.string.lyg_customer_header_tip_connected)
        mHeaderTip1.setText(tip1)
        mHeaderTip1.setVisibility(View.VISIBLE)
        mHeaderTip2.setVisibility(View.GONE)

        mState = State.Connected
        oldConnected = true
        // Two seconds later TipHandler switches to Session and hides the banner, whatever state is
        // current at that moment.
        mHandler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(2))
    }

    private fun triggerConnecting() {
        visibility = View.VISIBLE
        val context = mContext
        val tip1 = context.getString(R.string.lyg_customer_header_tip_connecting)
        mHeaderTip1.setText(tip1)
        mHeaderTip1.setVisibility(View.VISIBLE)
        mHeaderTip2.setVisibility(View.GONE)
        mState = State.Connecting

        // Runs every second on the Timer thread but updates text only while mState is Waiting. The
        // same task therefore keeps running from Connecting into Waiting until updateState cancels
        // it.
        val task = object : TimerTask() {
            override fun run() {
                if (mState == State.Waiting) {
                    // For example, a timestamp 65,000 ms in the past gives 65,000, which
                    // DateUtil.formatHHmmssSimple formats for the waiting-time string.
                    val waitingTime = System.currentTimeMillis() - mTimestamp
                    val tip2 = context.getString(R.string.lyg_customer_header_tip_waiting_time, DateUtil.formatHHmmssSimple(waitingTime))
                    // Views may only be changed on the UI thread, so the text update is posted
                    // there instead of being set from the Timer thread.
                    UIHandler.get().post(object : Runnable {
                        override fun run() {
                            mHeaderTip2.setText(tip2)
                            mHeaderTip2.setVisibility(View.VISIBLE)
                        }
                    })
                }
            }
        }
        // Any task from an earlier call is cancelled first, so only one task runs. mTask keeps it,
        // and updateState cancels it.
        mTask?.cancel()
        // One Timer is reused across calls until onDetachedFromWindow cancels it and clears it.
        val timer = mTimer ?: Timer().also { mTimer = it }
        timer.scheduleAtFixedRate(task, 0, TimeUnit.SECONDS.toMillis(1))
        mTask = task
    }


    /**
     * 断网提示
     */
    private fun triggerNetworkError() {
        visibility = View.VISIBLE
        mHeaderTip1.setVisibility(View.VISIBLE)
        mHeaderTip2.setVisibility(View.GONE)
        mHeaderTip1.setText(ResUtil.getString(R.string.lyg_customer_network_error))
        mState = State.Network
    }

    private fun triggerNoCustomer() {
        visibility = View.VISIBLE

        val tip1 = mContext.getString(R.string.lyg_customer_header_tip_no_customer)
        mHeaderTip1.setText(tip1)
        mHeaderTip1.setVisibility(View.VISIBLE)
        // The second line carries the feedback link, which reports NoCustomer to the listener when
        // tapped.
        mHeaderTip2.setText(mFeedbackRichBuilder)
        mHeaderTip2.setVisibility(View.VISIBLE)
        mState = State.NoCustomer
    }

    private fun triggerNone() {
        visibility = View.GONE
        mHeaderTip1.setVisibility(View.GONE)
        mHeaderTip2.setVisibility(View.GONE)
        mState = State.None
    }

    private fun triggerReconnect() {
        visibility = View.VISIBLE

        val tip1 = mContext.getString(R.string.lyg_customer_header_tip_no_customer)
        mHeaderTip1.setText(tip1)
        mHeaderTip1.setVisibility(View.VISIBLE)
        // The first line is the same as in NoCustomer, but this link reports Reconnect instead.
        mHeaderTip2.setText(mReconnectBuilder)
        mHeaderTip2.setVisibility(View.VISIBLE)
        mState = State.Reconnect
    }

    private fun triggerSession() {
        visibility = View.GONE
        mHeaderTip1.setVisibility(View.GONE)
        mHeaderTip2.setVisibility(View.GONE)
        mState = State.Session
        oldConnected = true
    }

    private fun triggerWaiting() {
        visibility = View.VISIBLE
        val context = mContext
        // mSequenceId fills the waiting string, so updateSequenceId must run before
        // updateState(Waiting). The second line is left as it is for the timer task to fill.
        val tip1 = context.getString(R.string.lyg_customer_header_tip_waiting, mSequenceId)
        mHeaderTip1.setText(tip1)
        mHeaderTip1.setVisibility(View.VISIBLE)
        mState = State.Waiting
    }

    /**
     * True for Connected and for the Session it turns into, false in every other state.
     */
    val isConnected: Boolean
        get() = mState == State.Connected || mState == State.Session

    val isOldConnected: Boolean
        get() = oldConnected

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled Timer stops its tasks and cannot be used to schedule again, so the next
        // triggerConnecting creates a new one.
        mTimer?.cancel()
        mTimer = null
    }

    fun setOnClickTipListener(listener: ClickTipListener) {
        mClickTipListener = listener
    }

    /**
     * 更新排队人数以及排队时间
     *
     * @param state      [State.Waiting]
     * @param timestamp  排队开始时间
     * @param sequenceId 排队人数
     */
    fun updateSequenceId(state: State, timestamp: Long, sequenceId: Int): CustomerHeaderTip {
        // Accepts only State.Waiting with a sequenceId of zero or more; for example, -1 or any
        // other state throws.
        if (!(state == State.Waiting && sequenceId >= 0)) {
            throw IllegalArgumentException("State must be State.Waiting, and sequenceId less than zero")
        }
        mTimestamp = timestamp
        mSequenceId = sequenceId
        // Returns the view so the call can be chained straight into updateState(State.Waiting).
        return this
    }

    /**
     * 请通过 [.updateSequenceId]更新排队状态
     */
    fun updateState(state: State) {
        dispatchState(state)

        // These states end queueing, so the count resets and the waiting-time task stops. A
        // cancelled task never runs again, even though mTask still refers to it.
        if (state == State.Connected || state == State.Session || state == State.NoCustomer) {
            mSequenceId = 0
            mTask?.cancel()
        }

        // The second line's style is set after dispatch: smaller and tinted while waiting, the
        // regular tip size and color otherwise.
        if(state == State.Waiting){
            mHeaderTip2.textSize = 12F
            mHeaderTip2.setTextColor(ResUtil.getColor(R.color.textTipAlpha))
        }else{
            mHeaderTip2.textSize = 13F
            mHeaderTip2.setTextColor(ResUtil.getColor(R.color.textTip))
        }
    }
}
