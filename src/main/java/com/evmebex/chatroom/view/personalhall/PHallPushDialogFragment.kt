/*
 * Shows a top-anchored push guide dialog for a PushBean passed in as a parcelable argument, with a
 * visible countdown that closes it. onCreate restores the bean, and onViewCreated binds the views
 * and fills the text through bindData and buildTipsText. onStart then sizes the window and starts
 * the countdown again. The confirm path, reached either by the button or by a gesture start on the
 * root layout, opens the bean's button URL through the gift module, cancels the countdown and
 * sends a pushApp tracking event before dismissing. The countdownTimer field is shared state that
 * cancelTimer clears on close, on restart and in onDestroy.
 */
package com.evmebex.chatroom.view.personalhall

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.SensorsTracker
import app.social.control.ModuleHolder as ModuleMaster
import app.image.ImageManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.RxTimer
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.push.PushBean
import com.evmebex.chatroom.R
import com.evmebex.widgets.GestureRelativeLayout
import java.util.IllegalFormatException

class PHallPushDialogFragment : BasicDialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(result: PushBean): PHallPushDialogFragment {
            val phallPushDialogFragment = PHallPushDialogFragment()
            phallPushDialogFragment.setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
            val bundle = Bundle()
            bundle.putParcelable("result", result)
            phallPushDialogFragment.arguments = bundle
            return phallPushDialogFragment
        }
    }

    private var pushBean: PushBean? = null
    private lateinit var tvTips: TextView
    private lateinit var iv_timer: TextView
    private lateinit var tv_nick: TextView
    private lateinit var tvOk: TextView

    private lateinit var rootView: GestureRelativeLayout
    private lateinit var ivClose: ImageView
    private lateinit var ivAvatar: ImageView

    /**
     * Non-null only while a countdown is running. startCountdown replaces it, and cancelTimer
     * resets it to null.
     */
    private var countdownTimer: RxTimer? = null

    private val dismissRunnable = Runnable {
        if (this.isShowing()) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun getFragmentTag(): String = PHallPushDialogFragment().javaClass.simpleName

    override fun getResourceId(): Int = R.layout.dialog_global_push_guide

    private fun initDialogStyle() {
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setWindowAnimations(R.style.dialog_animation_top)
            // Touches outside the dialog leave it open, so it closes through the button, the close
            // icon, a gesture or the countdown.
            dialog.setCanceledOnTouchOutside(false)
            window?.setGravity(Gravity.TOP)
        }
    }

    private fun onConfirmClick() {
        // With no button URL, confirm only dismisses: there is no gift request, no timer cancel
        // and no tracking event. The timer is then cleared by onDestroy.
        if (!StringUtils.isEmptyOrNullStr(pushBean?.getBtn_url())) {
            val giftModule = ModuleMaster.getInstance().getGiftModule()!!
            if (!giftModule.requestGiftWithListener(context, pushBean?.getBtn_url(), "推送引导", null)) {
                giftModule.removeGift(pushBean?.getBtn_url())
            }
            this.cancelTimer()
            // Every property reads through pushBean.track, so a missing track passes null values
            // instead of skipping the event.
            val tracker = SensorsTracker()
            tracker.setEventName("pushApp")
            tracker.addProperty("pushID", pushBean?.track?.push_id)
            tracker.addProperty("pushType", pushBean?.track?.push_type)
            tracker.addProperty("pushTitle", pushBean?.track?.push_title)
            tracker.addProperty("room_id", pushBean?.track?.room_id)
            tracker.track()
        }
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                onConfirmClick()
            }
            R.id.iv_close -> {
                cancelTimer()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the same style that newInstance set, so the style holds whichever way the
        // fragment was constructed.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        arguments?.let {
            pushBean = it.getParcelable("result")
        }
    }

    /**
     * Cancels the countdown so it does not keep running after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tv_tips)
        iv_timer = view.findViewById(R.id.iv_timer)
        tv_nick = view.findViewById(R.id.tv_nick)

        rootView = view.findViewById(R.id.rootView)
        ivClose = view.findViewById(R.id.iv_close)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvOk = view.findViewById(R.id.tvOk)

        tvOk.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        rootView.setGestureCallBack(object : GestureRelativeLayout.GestureCallBack {

            override fun onDismissGesture() {
                dismissAllowingStateLoss()
            }

            // Starting a gesture on the root layout counts as confirming, the same as tapping
            // tvOk.
            override fun onGestureStart() {
                onConfirmClick()
            }
        })
        bindData()
    }

    private fun bindData() {
        pushBean?.let {
            ivAvatar.visibility = View.VISIBLE
            val requestBuilder = ImageManager.loadUrl(it.getImg()).styleBuilder
            requestBuilder.asCircle()
            requestBuilder.setPlaceholder(R.drawable.default_avatar)
            requestBuilder.error(R.drawable.default_avatar)
            val imageLoader = requestBuilder.build()
            imageLoader.load3(ivAvatar)
            tvOk.visibility = View.VISIBLE
            tvOk.text = it.getBtn_text()
            tv_nick.text = it.getTitle()
            tvTips.text = buildTipsText(it)
        }
    }

    private fun buildTipsText(result: PushBean): SpannableStringBuilder {
        // Null or empty styles mean the content is shown as-is, with no formatting or colouring.
        if (result.getContent_style() == null || result.getContent_style().isEmpty()) {
            return SpannableStringBuilder(result.getContent());
        }
        val list = ArrayList<String>()
        for (style in result.getContent_style()) {
            list.add(style.t)
        }
        // The content is a format string. Each style's t fills one placeholder, in list order. If
        // content cannot be formatted with the styles, it is shown verbatim.
        val contentstr = try {
            String.format(result.getContent(), *list.toTypedArray())
        } catch (e: IllegalFormatException) {
            result.getContent()
        }
        val builder = SpannableStringBuilder(contentstr)
        // The search position for the next style's text, moved past each coloured match.
        var off = 0
        for (style in result.getContent_style()) {
            // A style that lacks text or colour gets no span and does not move off.
            if (StringUtils.isEmptyOrNullStr(style.t) || StringUtils.isEmptyOrNullStr(style.c)) {
                continue
            }
            // Searching from off colours the matches in style order. For example, content "Hi %s,
            // room %s" with styles t="Ann" then t="12" gives "Hi Ann, room 12". Ann spans 3 to 6,
            // off becomes 6, and "12" is found at 13 to 15. A t that does not appear after off
            // gets no span.
            val start = contentstr.indexOf(style.t, off)
            val end = start + style.t.length
            if (start < 0) {
                continue
            }
            // The colour string is parsed by StringUtils.formatColorWithString, with Color.WHITE
            // passed as its second argument.
            val foregroundColorSpan = ForegroundColorSpan(StringUtils.formatColorWithString(style.c, Color.WHITE))
            builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            off = end
        }
        LogUtils.e("====contentstr============>", contentstr)
        return builder
    }

    /**
     * Called from onStart. Cancelling first means a restarted dialog runs one countdown, not two.
     * downtimer receives 10 and reports back through next and complete.
     */
    private fun startCountdown() {
        cancelTimer()
        countdownTimer = RxTimer()
        countdownTimer?.downtimer(10, object : RxTimer.RxAction {
            // When the countdown ends while the dialog is still showing, it cancels the timer and
            // closes the dialog; otherwise nothing happens.
            override fun complete() {
                if (isShowing) {
                    cancelTimer()
                    dismissAllowingStateLoss()
                }
            }

            override fun next(number: Long) {
                // Shows the reported number minus one, floored at zero: next(3) shows "2s" and
                // next(0) shows "0s".
                var _num = number - 1
                _num = if (_num < 0) 0 else _num
                val text = String.format("%ds", _num)
                if (iv_timer != null) {
                    iv_timer.visibility = View.VISIBLE
                    iv_timer.text = text
                }
            }
        })
    }

    /**
     * A second call finds the field null and does nothing, so close, restart and onDestroy can all
     * call it.
     */
    private fun cancelTimer() {
        if (null != countdownTimer) {
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }
}
