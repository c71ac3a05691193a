/*
 * Shows a dialog that tells the player a card position and closes itself when the player taps the
 * confirm button or when a countdown runs out. Callers use showCard, which stores the position and
 * the countdown before calling show; initWidgets reads both values to fill the text and start the
 * timer. The dialog cannot be cancelled by touching outside it or by the back key, so only the
 * button or the timer can end it. The timer is cancelled on dismiss and again in onDestroy.
 */
package com.valrodex.android.game.cat.views.cardtips

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

import app.game.cat.anim.effect.CatGameManager

class CatCardTaoTuoDialog : BasicDialogFragment() {
    lateinit var positionText: TextView
    lateinit var knowButton: TextView
    /**
     * Must be set, through showCard, before initWidgets runs; a null value throws at the !! checks
     * below.
     */
    var cardPosition: String? = null
    var countdownMillis: Long = 10000

    var countDownTimer: CountDownTimer? = null

    override fun getResourceId(): Int {
        return R.layout.cat_card_taotuo_layout
    }

    override fun getFragmentTag(): String {
        return CatCardTaoTuoDialog::class.java.simpleName
    }

    override fun initWidgets() {
        super.initWidgets()
        positionText = findViewById(R.id.near_pos)
        positionText.visibility = View.VISIBLE
        // Matches by prefix, so "-2" shows the random text and "-1" the last-card text; any other
        // value is put into the ordinal text, e.g. "3" becomes "第3张".
        if(cardPosition!!.startsWith("-2")){
            positionText.text = "随机"
        }else if(cardPosition!!.startsWith("-1")){
            positionText.text = "最后一张"
        }else{
            positionText.text = "第" + cardPosition + "张"
        }

        knowButton = findViewById(R.id.near_know)
        knowButton.setOnClickListener {
            CatGameManager.getInstance().playSound(102)
            cancelAndDismiss()
        }

        // Ticks every 1000 ms; the label shows whole seconds rounded down, e.g. 9400 ms left gives
        // "9s".
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                knowButton.text = "我知道了 " + second + "s"
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                knowButton.text = "我知道了 0s"
                cancelAndDismiss()
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    /**
     * Falls back to the base dialog when the fragment has no activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        return if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(activity, R.style.Dialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window and dialog settings run before the base view is created; window!! throws if
        // the dialog has no window.
        dialog?.window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        // 去掉 dialog 自带边框
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(CardTaoTuoKeyBlocker)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stops the timer so that no tick or finish touches knowButton after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Entry point for callers; it sets the fields that initWidgets reads and then shows the dialog
     * under the class-name tag.
     */
    fun showCard(manager: FragmentManager, cardPosition: String?, countdownMillis: Long) {
        this.cardPosition = cardPosition
        this.countdownMillis = countdownMillis
        super.show(manager, getFragmentTag())
    }

    object CardTaoTuoKeyBlocker : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // 屏蔽返回按键，返回true不执行默认操作,返回false，执行默认操作
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Runs on every start, so the window size is set again each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    /**
     * 设置窗口大小
     */
    fun initDialogStyle() {
        val dialog = this.dialog
        if (dialog == null) {
            return
        }
        val window = dialog.window
        val display = DisplayMetrics()
        // activity!! throws if the fragment is detached; the width is the display width in pixels
        // and the height fills the parent.
        activity!!.windowManager.defaultDisplay.getMetrics(display)
        window!!.setLayout(display.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.CENTER)
        //设置点击外面不能取消弹框
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Cancels the timer before dismissing, so a tap does not leave the timer running;
     * dismissAllowingStateLoss also works after the activity has saved its state.
     */
    fun cancelAndDismiss() {
        countDownTimer?.cancel()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
