/*
 * Shows an order card inside a chat: on attach to a window it creates an OrderPresenterImpl, loads
 * the order detail for the id given to onAttached, and fills in game, text lines, price, quantity,
 * a wait countdown and up to two action buttons. A CountdownHandler drives the per-second
 * countdowns through messages keyed by `what` (1 for the wait line, 2 and 3 for the two buttons),
 * each carrying the seconds left in arg1. Button taps go to the presenter, which calls back
 * through the OrderView methods; these forward to the OrderActionListener. onAttached must run
 * before attach, and detaching cancels requests and clears every pending message.
 */
package com.evmebex.android.im.widgets.card

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageManager
import app.order.presenter.OrderPresenterImpl
import app.order.presenter.OrderView
import app.order.presenter.ResultObserver
import com.evmebex.android.lib.utils.DateUtil
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.replay.bean.order.IMOrderDetail
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse
import com.evmebex.play.R
import java.lang.ref.WeakReference

class IMPlayOrderView : FrameLayout, View.OnClickListener, OrderView {
    lateinit var mGameLayout: LinearLayout
    lateinit var mOrderLayout: LinearLayout
    lateinit var mCountdownLayout: LinearLayout
    lateinit var mBtnLayout: LinearLayout
    lateinit var mIvGameIcon: ImageView
    lateinit var mTvGameName: TextView
    lateinit var mTvOrderServiceTime: TextView
    lateinit var mTvOrderDescription: TextView
    lateinit var mTvOrderUnitPrice: TextView
    lateinit var mTvOrderNum: TextView
    lateinit var mTvOrderStartCountdown: TextView
    private lateinit var mBtnAction1: TextView
    private lateinit var mBtnAction2: TextView

    /**
     * Receives card state updates and user actions; may be null, in which case callbacks are
     * skipped and refreshViewContent leaves the card unclickable.
     */
    private var mIMPlayOrderListener: OrderActionListener? = null


    /**
     * Assigned in onAttachedToWindow, so onClick, onDetachedFromWindow and the OrderView callbacks
     * need the view to have been attached at least once.
     */
    lateinit var mPlayOrderControl: OrderPresenterImpl
    /**
     * Last detail passed to attachViewContent; supplies the order id for taps and the wait text
     * for the countdown, and is handed to some listener calls.
     */
    private var mPlayOrderDetail: IMOrderDetail? = null

    /**
     * Shared by the wait countdown and both buttons; the `what` value keeps their messages apart
     * so each can be removed on its own.
     */
    private val mHandler: CountdownHandler = CountdownHandler(this)

    /**
     * Order target id; stays 0 until onAttached is called, and is also sent to the listener as the
     * player id on consent.
     */
    private var mTargetId: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflates the card layout with this view as its parent, so every findViewById below looks
        // inside that layout.
        LayoutInflater.from(context).inflate(R.layout.holder_im_play_order_view, this, true)

        mGameLayout = findViewById(R.id.game_layout)
        mOrderLayout = findViewById(R.id.order_layout)
        mCountdownLayout = findViewById(R.id.service_count_down_layout)
        mBtnLayout = findViewById(R.id.btn_layout)

        mIvGameIcon = findViewById(R.id.iv_game_icon)
        mTvGameName = findViewById(R.id.tv_game_name)
        mTvOrderServiceTime = findViewById(R.id.tv_order_time)
        mTvOrderDescription = findViewById(R.id.tv_order_desc)
        mTvOrderUnitPrice = findViewById(R.id.tv_order_price)
        mTvOrderNum = findViewById(R.id.tv_order_num)
        mTvOrderStartCountdown = findViewById(R.id.tv_service_countdown_time)

        mBtnAction1 = findViewById(R.id.btn1)
        mBtnAction2 = findViewById(R.id.btn2)
        mBtnAction1.setOnClickListener(this)
        mBtnAction2.setOnClickListener(this)

        isClickable = false
        // A tap on the card itself reports the loaded order id; if no detail or order id has been
        // loaded yet, the lambda returns without calling the listener.
        setOnClickListener {
            mIMPlayOrderListener?.onOrderDetailClick(mPlayOrderDetail?.order?.orderId ?: return@setOnClickListener)
        }

    }

    /**
     * Holds the card through a WeakReference so queued messages don't keep a detached card alive;
     * messages that arrive after the card is collected or detached are dropped by the check below.
     */
    class CountdownHandler(view: IMPlayOrderView) : Handler() {
        private val viewRef: WeakReference<IMPlayOrderView> = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = viewRef.get()
            if (view == null || !view.isAlived()) {
                return
            }

            when (msg.what) {
                1 -> {
                    // arg1 holds the remaining seconds, already reduced by one by whoever queued
                    // the message.
                    val countdown = msg.arg1.toLong() //秒

                    view.refreshCountdownView(countdown)

                    val newMsg = Message.obtain()
                    newMsg.arg1 = countdown.toInt() - 1
                    newMsg.what = 1
                    sendMessageDelayed(newMsg, 1000)
                }

                2 -> {
                    val countdown = msg.arg1.toLong() //秒
                    // For button ticks the target TextView rides in msg.obj and its Btn in the
                    // view tag; if either is missing the tick stops here.
                    val target = msg.obj as? TextView ?: return
                    val btn = target.tag as? IMOrderDetail.Btn ?: return
                    // Passing isMessage = true makes showBtnAction use this countdown instead of
                    // the button's original delaySecond.
                    view.showBtnAction(target, 2, btn, true, countdown)

                    val newMsg = Message.obtain()
                    newMsg.arg1 = countdown.toInt() - 1
                    newMsg.what = 2
                    sendMessageDelayed(newMsg, 1000)
                }

                3 -> {
                    val countdown = msg.arg1.toLong() //秒
                    val target = msg.obj as? TextView ?: return
                    val btn = target.tag as? IMOrderDetail.Btn ?: return
                    view.showBtnAction(target, 3, btn, true, countdown)

                    val newMsg = Message.obtain()
                    newMsg.arg1 = countdown.toInt() - 1
                    newMsg.what = 3
                    sendMessageDelayed(newMsg, 1000)
                }
            }

        }
    }

    interface OrderActionListener {
        fun onModifyOrder(orderId: String, orderDetail: IMOrderDetail?)
        fun godRejectAcceptOrder(orderId: String)
        fun godSponsorDifferenceOrder(orderId: String)
        fun bossOnClickOrderSucceed(orderId: String)
        fun bossCancelOrder(orderId: String)
        fun onConsentAccent(orderId: String, playerId: String, orderDetail: IMOrderDetail?)
        fun onOrderDetailClick(orderId: String)
        fun onOrderCardUpdate(isShowVoice: Boolean, isShowCard: Boolean, orderDetail: IMOrderDetail?)
    }

    /**
     * Must be called before the card is attached, because onAttachedToWindow reads mTargetId to
     * load the detail.
     */
    fun onAttached(targetId: Int) {
        mTargetId = targetId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new presenter is made on every attach, so a card that is detached and attached again
        // reloads its detail.
        val imProvider = OrderPresenterImpl()

        imProvider.attachView(this)
        imProvider.setResultListener(object : ResultObserver.SimpleResultListener<IMPlayOrderResponse?>() {
            override fun onNext(result: IMPlayOrderResponse?) {
                super.onNext(result)
                refreshViewContent(result)
            }

            override fun onError(errCode: Int, msg: String?) {
                super.onError(errCode, msg)
                // On a load failure the card becomes unclickable, the listener is told to hide
                // both voice and card, and the message is shown as a toast.
                isClickable = false

                mIMPlayOrderListener?.onOrderCardUpdate(false, false, null)

                showError(msg)
            }
        })

        mPlayOrderControl = imProvider
        mPlayOrderControl.loadOrderDetail(mTargetId)
    }

    /**
     * Outcomes: null result gives (false, false, null); a result without detail keeps its voice
     * flag but reports no card; a detail with a listener makes the card clickable and reports both
     * flags with the detail.
     */
    fun refreshViewContent(result: IMPlayOrderResponse?) {
        val status = mIMPlayOrderListener
        if (result != null) {
            result.imOrderDetail?.let { orderDetail ->
                isClickable = true
                attachViewContent(orderDetail)

                // Without a listener the card falls through and ends up not clickable
                if (status != null) {
                    status.onOrderCardUpdate(result.isShowVoice == 1, orderDetail.isShow == 1, orderDetail)

                    return
                }
            }
        }

        isClickable = false
        status?.onOrderCardUpdate(result?.isShowVoice == 1, false, null)
    }

    private fun attachViewContent(orderDetail: IMOrderDetail) {
        mPlayOrderDetail = orderDetail

        ImageManager.loadUrl(orderDetail.game.icon).load(mIvGameIcon)
        mTvGameName.text = orderDetail.game.name

        // The first text entry is the service time and the second the description; a missing entry
        // hides its line.
        orderDetail.text?.firstOrNull()?.let {
            mTvOrderServiceTime.text = it.txt
            mTvOrderServiceTime.visibility = View.VISIBLE
        } ?: let {
            mTvOrderServiceTime.visibility = View.GONE
        }

        orderDetail.text?.getOrNull(1)?.let {
            mTvOrderDescription.text = it.txt
            mTvOrderDescription.visibility = View.VISIBLE
        } ?: let {
            mTvOrderDescription.visibility = View.GONE
        }
        val unitPrice = orderDetail.order.unitPrice
        val unitPriceUnit = orderDetail.game.unit
        val unitString = ResUtil.getString(R.string.play_im_card_unit, unitPriceUnit)
        // The unit string is appended after the price and coloured grey. For example, price "12"
        // with a 3-character unit string gives a 5-character text, and indexOf returns 2, so the
        // span covers 2 to 5; indexOf takes the first match, so the span lands there if the unit
        // text also occurs earlier.
        val des = "$unitPrice$unitString"
        val spannableString = SpannableString(des)
        val index = des.indexOf(unitString)
        if (index >= 0 && index + unitString.length <= des.length)
            spannableString.setSpan(ForegroundColorSpan(StringUtils.formatColorWithString("#5D6167", 0)), index, unitString.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvOrderUnitPrice.text = spannableString

        mTvOrderNum.text = "${orderDetail.order.num}$unitPriceUnit"

        // Pending wait ticks are removed first so only the countdown started from this detail
        // keeps running.
        orderDetail.wait?.let { waitTimeCount ->
            mHandler.removeMessages(1)
            refreshCountdownView(waitTimeCount.delaySecond)
        } ?: let {
            mHandler.removeMessages(1)
            mCountdownLayout.visibility = View.GONE
        }

        orderDetail.btn?.let {
            if (it.isNotEmpty()) {
                // The first Btn goes to mBtnAction2 with message key 2 and the second to
                // mBtnAction1 with key 3; a missing entry hides its button.
                it.getOrNull(0)?.let { btn2 ->
                    mBtnAction2.visibility = View.VISIBLE
                    mHandler.removeMessages(2)
                    showBtnAction(mBtnAction2, 2, btn2)
                } ?: let {
                    mHandler.removeMessages(2)
                    mBtnAction2.visibility = View.GONE
                }

                it.getOrNull(1)?.let { btn ->
                    mBtnAction1.visibility = View.VISIBLE
                    mHandler.removeMessages(3)
                    showBtnAction(mBtnAction1, 3, btn)
                } ?: let {
                    mHandler.removeMessages(3)
                    mBtnAction1.visibility = View.GONE
                }
            } else {
                mBtnAction1.visibility = View.GONE
                mBtnAction2.visibility = View.GONE
            }
        } ?: let {
            mBtnAction1.visibility = View.GONE
            mBtnAction2.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn1, R.id.btn2 ->
                view.tag?.let {
                    // The tag is the Btn set by showBtnAction; without a loaded order id nothing
                    // is dispatched.
                    val btn = it as? IMOrderDetail.Btn ?: return
                    val paAgree = mPlayOrderControl
                    val orderId = mPlayOrderDetail?.order?.orderId
                    if (orderId != null) {
                        paAgree.dispatchOrderButton(orderId, btn)
                    }
                }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels presenter work and clears every queued message of all three kinds, which stops
        // the countdowns until the next attach reloads the detail.
        mPlayOrderControl.cancelRequestOnDestroy()

        mHandler.removeCallbacksAndMessages(null)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun showError(errorMsg: String?) {
        ToastUtil.s(errorMsg)
    }

    /**
     * Read by CountdownHandler to ignore ticks once the card has left the window.
     */
    override fun isAlived(): Boolean {
        return isAttachedToWindow
    }

    /**
     * The presenter calls these methods; each ignores a null order id before forwarding to the
     * listener, and this one first asks the presenter to validate the order.
     */
    override fun godSponsorDifferenceOrder(orderId: String?) {
        orderId ?: return
        mPlayOrderControl.validateOrder(orderId)
        mIMPlayOrderListener?.godSponsorDifferenceOrder(orderId)
    }

    override fun godConsentAccentOrder(orderId: String?) {
        orderId ?: return
        mIMPlayOrderListener?.onConsentAccent(orderId, mTargetId.toString(), mPlayOrderDetail)
    }

    override fun bossCancelOrder(orderId: String?) {
        orderId ?: return
        mIMPlayOrderListener?.bossCancelOrder(orderId)
    }

    override fun godRejectAcceptOrder(orderId: String?) {
        orderId ?: return
        mIMPlayOrderListener?.godRejectAcceptOrder(orderId)
    }

    override fun bossOnClickOrderSucceed(orderId: String?) {
        orderId ?: return
        mIMPlayOrderListener?.bossOnClickOrderSucceed(orderId)
    }

    override fun bossModifyOrder(orderId: String?) {
        orderId ?: return
        // Skipped when no detail has been loaded, since the listener receives the detail along
        // with the id.
        mIMPlayOrderListener?.onModifyOrder(orderId, mPlayOrderDetail ?: return)
    }

    /**
     * At zero or below it shows the wait text alone, or hides the countdown when there is none.
     * Above zero it shows the formatted description with the remaining time. For example, 90
     * seconds passes 90000 ms to DateUtil and queues a what=1 message with arg1 89 one second
     * later.
     */
    private fun refreshCountdownView(countdown: Long) {
        if (countdown <= 0) {
            if (mPlayOrderDetail?.wait?.text != null) {
                mTvOrderStartCountdown.text = mPlayOrderDetail?.wait?.text
                mCountdownLayout.visibility = VISIBLE
            } else {
                mCountdownLayout.visibility = GONE
            }
        } else {
            mCountdownLayout.visibility = VISIBLE

            mPlayOrderDetail?.wait?.text?.let {
                mTvOrderStartCountdown.text = ResUtil.getString(R.string.play_order_im_order_card_countdown_description, it, DateUtil.formatHHmmssSimple(countdown * 1000))
            } ?: let {
                mTvOrderStartCountdown.text = ResUtil.getString(R.string.play_order_im_order_card_countdown_description, "", DateUtil.formatHHmmssSimple(countdown * 1000))

            }

            // Earlier wait ticks are removed before queuing the next one.
            mHandler.removeMessages(1)
            val msg = Message.obtain()
            msg.arg1 = countdown.toInt() - 1
            msg.what = 1
            mHandler.sendMessageDelayed(msg, 1000)
        }
    }

    /**
     * Styles the button by btnType and shows either its plain text or its text with a
     * remaining-time suffix. The Btn is stored in the tag so onClick and the handler can read it
     * back; types other than 1 to 3 keep the previous styling.
     */
    private fun showBtnAction(target: TextView, what: Int, btn: IMOrderDetail.Btn, isMessage: Boolean = false, countdown: Long = 0) {
        target.tag = btn
        when (btn.btnType) {
            1 -> {
                //同意
                target.setBackgroundResource(R.drawable.bg_im_play_order_btn_enable_selector)
                target.isActivated = true
                target.setTextColor(ResUtil.getColor(R.color.dark_btn_text))
            }
            2 -> {
                //不可点击
                target.setBackgroundResource(R.drawable.bg_im_play_order_btn_unable_selector)
                target.isActivated = false
                target.setTextColor(ResUtil.getColor(R.color.dark_main_text))
            }
            3 -> {
                //可点击
                target.setBackgroundResource(R.drawable.bg_im_play_order_btn_unable_selector)
                // Type 3 uses the disabled background but stays activated.
                target.isActivated = true
                target.setTextColor(ResUtil.getColor(R.color.dark_main_text))
            }
        }

        // Plain text is used when the button has no delay, or when a handler tick has counted down
        // to zero.
        if (btn.delaySecond == 0L || (isMessage && countdown <= 0)) {
            target.text = btn.text
        } else {
            mHandler.removeMessages(what)

            // The first call uses the button's delaySecond; later ticks use the handler's count.
            // For example, delaySecond 5 shows the 5-second time and queues arg1 4 with this
            // TextView in msg.obj.
            val time = if (isMessage) countdown else btn.delaySecond
            target.text = btn.text + "(${DateUtil.formatmmss(time * 1000)})"

            val msg = Message.obtain()
            msg.obj = target
            msg.arg1 = time.toInt() - 1
            msg.what = what
            mHandler.sendMessageDelayed(msg, 1000)
        }
    }

    fun setIMPlayOrderListener(listener: OrderActionListener?) {
        mIMPlayOrderListener = listener
    }

}
