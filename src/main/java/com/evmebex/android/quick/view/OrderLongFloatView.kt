/*
 * Shows a floating order badge while GodOrderManager reports a god order whose orderState is 1 or
 * -1. The badge lists the grabbed-gods count and the countdown text. The view starts hidden and
 * registers as a StateChangeListener while it is attached. Each state change then either refreshes
 * the text and the click action through onContentChange and refreshView, or hides the view. An
 * optional GodNumRefreshListener is told of each refresh and each hide.
 */
package com.evmebex.android.quick.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chatroom.listener.StateChangeListener
import app.image.ImageManager
import app.order.godorder.GodOrderManager
import app.social.control.ModuleHolder as ModuleMaster
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.play.R

class OrderLongFloatView : LinearLayout, StateChangeListener {
    /**
     * Stays null until setOnRefreshAcceptGodNum is called, and every notification is skipped while
     * it is null.
     */
    private var onRefreshAcceptGodNum: GodNumRefreshListener? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_order, this)
        visibility = View.GONE
        initData()
    }
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_order, this)
        visibility = View.GONE
        initData()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_float_order, this)
        visibility = View.GONE
        initData()
    }
    /**
     * Loads the bundled lightning webp asset into ivQuick with FIT_CENTER scaling. Each
     * constructor calls it only after inflating, because ivQuick does not exist before the layout
     * is inflated.
     */
    fun initData() {
        val vlImage = findViewById<ImageView>(R.id.ivQuick)
        val iLoadBuilder = ImageManager.loadUrl(SourceWrapper.assets("quick_order_lightning.webp")).styleBuilder
        iLoadBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER)
        val request = iLoadBuilder.prepare()
        request.prepare()
        request.build().load3(vlImage)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the singleton manager holds this
        // view only while it is attached.
        GodOrderManager.getInstance().addListener(this)
    }

    fun onContentChange() {
        refreshView()
        // The gift dialog gets the manager's target as it is when the click happens, not when the
        // listener is set.
        setOnClickListener {
            ModuleMaster.getInstance().giftModule?.showGiftDialog(context, GodOrderManager.getInstance().target)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GodOrderManager.getInstance().removeListener(this)
    }

    override fun onStateChange(state: Int) {
        if (GodOrderManager.getInstance().hasGodOrder) {
            // While an order exists, any orderState other than 1 or -1 hides the view.
            // onContentChange below still refreshes the text and notifies the listener in that
            // case.
            visibility = if (GodOrderManager.getInstance().orderState == 1 || GodOrderManager.getInstance().orderState == -1) View.VISIBLE else View.GONE
            onContentChange()
        } else {
            visibility = View.GONE
            // Only the no-order branch reports a hide; hiding for other order states reports a
            // refresh instead.
            onRefreshAcceptGodNum?.onGodNumHidden()
        }
    }

    fun refreshView() {
        val text = String.format(resources.getString(R.string.quick_order_god_count), GodOrderManager.getInstance().grabGodsCount)
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#1BE09F"))
        // Colors from index 1 up to one past the count's digit length. For example, a count of 12
        // gives the range 1 to 3. The colored range is the number only if the formatted string
        // starts the number at index 1.
        spannableString.setSpan(colorSpan, 1, GodOrderManager.getInstance().grabGodsCount.toString().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_god_count).text = spannableString
        findViewById<TextView>(R.id.tv_count_down).text = GodOrderManager.getInstance().countdownText
        // Called after both text views are set, so the listener sees the updated content.
        onRefreshAcceptGodNum?.onGodNumRefreshed()
    }

    fun setOnRefreshAcceptGodNum(refreshListener: GodNumRefreshListener) {
        this.onRefreshAcceptGodNum = refreshListener
    }

    interface GodNumRefreshListener {
        fun onGodNumRefreshed()

        fun onGodNumHidden()
    }
}
