package com.valrodex.android.game.cat.views.cardtips

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.game.cat.anim.effect.CatGameManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

/**
 * Shows a message with a countdown button and closes itself when the time runs out.
 * showWithMessage stores the message and duration and then shows the dialog. initWidgets later
 * reads them, fills the text and starts a CountDownTimer that ticks once per second. Pressing the
 * button or letting the timer finish cancels the timer and dismisses. onDestroy cancels the timer
 * too, so no tick touches views after teardown. Back and outside taps are blocked.
 */
class CatCardNearDialog : BasicDialogFragment() {
    /**
     * Set by showWithMessage. A null value leaves the position text empty.
     */
    private var message: String? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var knowView: TextView
    private lateinit var posView: TextView
    /**
     * The countdown length defaults to 10,000 ms, which is 10 seconds, unless showWithMessage
     * passes another value.
     */
    private var durationMillis: Long = 10_000

    /**
     * Returns null until initWidgets has created the timer.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Shared by the button and by onFinish. It stops the timer first so no later tick writes to
     * the button.
     */
    fun cancelAndDismiss() {
        countDownTimer?.let {
            it.cancel()
        }
        dismissAllowingStateLoss()
    }
    fun initDialogStyle() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)
            window!!.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.cat_card_near_layout
    }

    override fun initWidgets() {
        super.initWidgets()
        posView = findViewById(R.id.near_pos)
        posView.visibility = View.VISIBLE
        posView.text = message
        knowView = findViewById(R.id.near_know)
        knowView.setOnClickListener {
            CatGameManager.getInstance().playSound(102)
            cancelAndDismiss()
        }
        // The timer ticks every 1,000 ms, and integer division truncates the seconds. For example,
        // 9,400 ms left gives 9, so the button reads "我知道了 9s".
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                knowView.text = "我知道了 ${second}s"
            }
            override fun onFinish() {
                countDownTimer?.cancel()
                // The label is set to 0s explicitly, because the last tick may fire with a second
                // or more still showing.
                knowView.text = "我知道了 0s"
                cancelAndDismiss()
            }
        }
        // The timer starts only after every view it writes to is bound.
        countDownTimer!!.start()
    }

    override fun getFragmentTag(): String {
        return CatCardNearDialog::class.java.simpleName
    }


    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireActivity(), R.style.Dialog)
        }
        return dialog
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window type is set to a base application window. Null-asserted window access throws
        // if the dialog is absent.
        dialog?.window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses are consumed, so only the button or the timer closes the dialog.
        dialog?.setOnKeyListener(NearBackKeyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The message and duration must be stored before show, because initWidgets reads them when the
     * views are built later. The dialog is shown under getFragmentTag, the class simple name.
     */
    fun showWithMessage(manager: FragmentManager, message: String?, durationMillis: Long) {
        this.message = message
        this.durationMillis = durationMillis
        super.show(manager, fragmentTag)
    }
}
