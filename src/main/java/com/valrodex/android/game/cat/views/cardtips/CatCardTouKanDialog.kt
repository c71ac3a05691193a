/*
 * Shows up to three card icons in a dialog that closes itself when the player taps the confirm
 * button or when a countdown runs out. showCards stores the card list and the countdown and then
 * shows the fragment; initWidgets turns the first three cards into icons through
 * CatGameManager.getCardIcon and starts the timer. Cards after the third are not shown. Touching
 * outside the dialog and the back key do not close it, so only the button or the timer can end it.
 * The timer is cancelled on dismiss and again in onDestroy.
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
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.evmebex.android.game.cat.CatCard
import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

import app.game.cat.anim.effect.CatGameManager

class CatCardTouKanDialog : BasicDialogFragment() {
    lateinit var iconOne: ImageView;
    lateinit var iconTwo: ImageView;
    lateinit var iconThree: ImageView;

    lateinit var knowButton: TextView
    /**
     * Starts as an empty list, but showCards can replace it with null.
     */
    var cards: List<CatCard>? = ArrayList()
    var countdownMillis: Long = 10000

    var countDownTimer: CountDownTimer? = null

    override fun getResourceId(): Int {
        return R.layout.cat_card_toukan_layout
    }

    override fun getFragmentTag(): String {
        return CatCardTouKanDialog::class.java.simpleName
    }

    override fun initWidgets() {
        super.initWidgets()
        // Null when cards is null; in that case none of the icon views are looked up or made
        // visible.
        val cardCount = cards?.size
        if (cardCount != null) {
            iconOne = findViewById(R.id.toukan_icon_one)
            // With one card, only the first icon is shown.
            if(cardCount > 0){
                iconOne.visibility = View.VISIBLE
                // The image is set only when the card at this index and its icon are not null;
                // otherwise the view keeps its layout image.
                cards?.get(0)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconOne.setImageResource(it)
                }
            }
            iconTwo = findViewById(R.id.toukan_icon_two)
            // A larger count sets the earlier icons again, so two cards fill the first and second
            // icons.
            if(cardCount > 1){
                iconOne.visibility = View.VISIBLE
                cards?.get(0)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconOne.setImageResource(it)
                }
                iconTwo.visibility = View.VISIBLE
                cards?.get(1)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconTwo.setImageResource(it)
                }
            }
            iconThree = findViewById(R.id.toukan_icon_three)
            // With three or more cards, all three icons are made visible and the second and third
            // icons get cards 1 and 2.
            if(cardCount > 2){
                iconOne.visibility = View.VISIBLE
                cards?.get(0)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconThree.setImageResource(it)
                }
                iconTwo.visibility = View.VISIBLE
                cards?.get(1)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconTwo.setImageResource(it)
                }
                iconThree.visibility = View.VISIBLE
                cards?.get(2)?.let { CatGameManager.getInstance().getCardIcon(it.getcType()) }?.let {
                    iconThree.setImageResource(it)
                }
            }
        }

        knowButton = findViewById(R.id.toukan_know)
        // Made visible here in code instead of relying on the layout.
        knowButton.visibility = View.VISIBLE
        knowButton.setOnClickListener {
            CatGameManager.getInstance().playSound(102)
            cancelAndDismiss()
        }

        // Ticks every 1000 ms; the label shows whole seconds rounded down, e.g. 2500 ms left gives
        // "2s".
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                knowButton.text = "我知道了 " + second + "s"
            }

            // When the countdown ends, the label shows 0s and the dialog dismisses itself without
            // any tap.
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

    /**
     * Sets up a borderless dialog that cannot be cancelled, before the base view is created;
     * window!! throws if there is no window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        // 去掉 dialog 自带边框
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(CardTouKanKeyBlocker)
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
     * Entry point for callers; a null or empty list shows the dialog with no icons filled in.
     */
    fun showCards(manager: FragmentManager, cards: List<CatCard>?, countdownMillis: Long) {
        this.cards = cards
        this.countdownMillis = countdownMillis
        super.show(manager, getFragmentTag())
    }

    object CardTouKanKeyBlocker : DialogInterface.OnKeyListener {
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
        // activity!! throws if the fragment is detached; the window is as wide as the display and
        // as tall as its parent.
        activity!!.windowManager.defaultDisplay.getMetrics(display)
        window!!.setLayout(display.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.CENTER)
        //设置点击外面不能取消弹框
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Cancels the timer before dismissing; dismissAllowingStateLoss still works if the timer
     * finishes after the activity has saved its state.
     */
    fun cancelAndDismiss() {
        countDownTimer?.cancel()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
