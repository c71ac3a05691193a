/*
 * Shows a full-screen tip dialog for the cat card game, in one of four states picked by `mode`:
 * the player drew the ghost card, a teammate drew it, the ghost card must be put back among the
 * cards, or the escape failed. Each show method stores `bean`, `mode`, `step` or `listener` and
 * then calls `show`, and `initWidgets` branches on those fields to fill the views. Every state
 * starts a `CountDownTimer` that writes the seconds left onto one button and dismisses the dialog
 * when it ends. Button clicks play a sound, send a game action through `CatGameActions` with the
 * current stage, then cancel the timer and dismiss. `onDestroyView` cancels whichever timer is
 * still running.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.evmebex.android.game.cat.CatBean
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.im.sdk.util.ServiceTimeManager
import com.valrodex.android.game.R

import app.image.TimedImageLoader
import app.game.cat.anim.effect.CatGameActions
import app.game.cat.anim.effect.CatGameManager
import app.ui.actions.ActionCallback

class CatCardTipDialog : BasicDialogFragment() {
    /**
     * Selects the state: 1 is ghost card, 2 is teammate, 3 is card grid, 4 is escape failed. Any
     * other value sets up no state and starts no timer.
     */
    private var mode: Int = 0
    private var bean: CatBean? = null
    private var listener: ActionCallback? = null
    /**
     * Only read in the ghost-card state, where a value of 2 reveals the subtitle when the escape
     * button is disabled.
     */
    private var step = 0

    private lateinit var title: TextView
    private lateinit var iconLayout: LinearLayout
    private lateinit var subTitle: TextView
    private lateinit var icon: ImageView
    private lateinit var guihunMark: ImageView
    private lateinit var runLayout: LinearLayout
    private lateinit var run: TextView
    private lateinit var runHelp: TextView
    private lateinit var cardLayout: LinearLayout
    private lateinit var card1: TextView
    private lateinit var card2: TextView
    private lateinit var card3: TextView
    private lateinit var card4: TextView
    private lateinit var card5: TextView
    private lateinit var cardLast: TextView
    private lateinit var cardRang: TextView
    /**
     * Holds at most one timer at a time, since each state assigns a new one. The timer's own
     * `onFinish` reaches it through `getCountDownTimer`.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The timer is cancelled first so that no later `onTick` or `onFinish` touches the views after
     * dismissal. `dismissAllowingStateLoss` lets this run even after the host has saved its state.
     */
    fun cancelAndDismiss() {
        countDownTimer?.cancel()
        dismissAllowingStateLoss()
    }

    override fun getFragmentTag(): String {
        // Every show method passes this tag, so all instances share the same fragment tag.
        return CatCardTipDialog::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.cat_card_tip_layout
    }

    /**
     * Sizes the window to the full display width and full height, centred. It runs from `onStart`,
     * once the dialog exists. `activity!!` throws if the fragment is detached at that point.
     */
    fun initDialogStyle() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            window!!.setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        guihunMark = findViewById(R.id.guihun_mark)
        title = findViewById(R.id.cct_title)
        iconLayout = findViewById(R.id.cct_icon_layout)
        subTitle = findViewById(R.id.cct_sub_title)
        icon = findViewById(R.id.cct_icon)
        runLayout = findViewById(R.id.cct_run_layout)
        run = findViewById(R.id.cct_run)
        runHelp = findViewById(R.id.cct_run_help)
        // In mode 2 this button rescues the teammate. In every other mode it is the player's own
        // escape. Its `isEnabled` flag is set by the state methods according to whether the player
        // holds the needed card.
        run.setOnClickListener {
            if (run.isEnabled) {
                if (mode == 2) {
                    sendEscapeAction(1)
                } else {
                    sendSelfRescue()
                }
                cancelAndDismiss()
            }
        }

        runHelp.setOnClickListener {
            if (runHelp.isEnabled) {
                sendEscapeAction(2)
                cancelAndDismiss()
            }
        }

        cardLayout = findViewById(R.id.cct_card_layout)

        card1 = findViewById(R.id.cct_card_1)
        card1.setOnClickListener {
            sendCardPick(1)
            cancelAndDismiss()
        }

        card2 = findViewById(R.id.cct_card_2)
        card2.setOnClickListener {
            sendCardPick(2)
            cancelAndDismiss()
        }

        card3 = findViewById(R.id.cct_card_3)
        card3.setOnClickListener {
            sendCardPick(3)
            cancelAndDismiss()
        }

        card4 = findViewById(R.id.cct_card_4)
        card4.setOnClickListener {
            sendCardPick(4)
            cancelAndDismiss()
        }

        card5 = findViewById(R.id.cct_card_5)
        card5.setOnClickListener {
            sendCardPick(5)
            cancelAndDismiss()
        }

        cardLast = findViewById(R.id.cct_card_last)
        cardLast.setOnClickListener {
            sendCardPick(-1)
            cancelAndDismiss()
        }

        cardRang = findViewById(R.id.cct_card_rang)
        cardRang.setOnClickListener {
            sendCardPick(-2)
            cancelAndDismiss()
        }

        // The branch relies on the show method having set `mode`, `bean` and `listener` before
        // `show`. Mode 4 uses `listener` and ignores `bean`.
        if (mode == 1) {
            guihunMark.visibility = View.VISIBLE

            showGhostCardState(bean)
        } else if (mode == 2) {
            guihunMark.visibility = View.GONE

            showTeammateCardState(bean)
        } else if (mode == 3) {
            guihunMark.visibility = View.GONE

            showCardGridState(bean)
        } else if (mode == 4) {
            guihunMark.visibility = View.GONE

            showEscapeFailed(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base implementation when no activity is attached. Otherwise it builds
        // the dialog with the same style that `onCreate` sets.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        return Dialog(activity, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the dialog non-cancelable by touch and routes keys through `BackKeyListener`, so
        // the dialog can only close through the buttons or the timers.
        dialog?.window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    fun getMode(): Int {
        return mode
    }

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Sends `escapeGui` with argument 1. `sendEscapeAction` sends `saveTeammate` instead, with 1
     * from the use button and 2 from the decline button.
     */
    private fun sendSelfRescue() {
        CatGameManager.getInstance().playSound(102)
        CatGameActions.getInstance().escapeGui(1, CatGameManager.getInstance().stage, null)
    }

    private fun sendEscapeAction(cardType: Int) {
        // 点击使用逃脱或者点击不使用逃脱
        CatGameManager.getInstance().playSound(102)
        CatGameActions.getInstance().saveTeammate(cardType, CatGameManager.getInstance().stage, null)
    }

    private fun sendCardPick(index: Int) {
        // 选卡，-1是排在最后，-2是随机。
        CatGameManager.getInstance().playSound(102)
        CatGameActions.getInstance().backGuiCardConfirm(index, CatGameManager.getInstance().stage, null)
    }

    fun showGhostCard(manager: FragmentManager, bean: CatBean?, mode: Int) {
        this.bean = bean
        this.mode = mode
        super.show(manager, fragmentTag)
    }

    fun showCardTip(manager: FragmentManager, bean: CatBean?, mode: Int) {
        this.bean = bean
        this.mode = mode
        super.show(manager, fragmentTag)
    }

    /**
     * The escape button is enabled only when `hasCardType(2)` holds. When it is disabled and
     * `step` is 2, the subtitle is also shown. When the timer runs out, the dialog just closes
     * without sending any action.
     */
    fun showGhostCardState(bean: CatBean?) {
        iconLayout.visibility = View.VISIBLE
        cardLayout.visibility = View.GONE
        runLayout.visibility = View.VISIBLE
        title.text = "你抽到了“鬼魂”牌"
        run.visibility = View.VISIBLE
        CatGameManager.getInstance().playSound(2)
        icon.visibility = View.VISIBLE
        loadIcon()
        if (CatGameManager.getInstance().hasCardType(2)) {
            subTitle = findViewById(R.id.cct_sub_title)
            run.isEnabled = true
        } else {
            run.isEnabled = false
            if (step == 2) {
                subTitle = findViewById(R.id.cct_sub_title)
                subTitle.visibility = View.VISIBLE
            }
        }

        // The countdown is the action's deadline minus server time. If the bean or action is null
        // the deadline counts as 0, the difference is negative, and the timer falls back to 10000
        // ms. For example, a deadline 7500 ms ahead gives a 7500 ms timer whose first tick shows
        // 7s, because integer division truncates.
        val timeout = (bean?.action?.timeoutAt ?: 0L) - ServiceTimeManager.getServiceTime()
        countDownTimer = object : CountDownTimer(if (timeout < 0) 10000 else timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                run.text = "使用逃脱(" + sec + "s)"
            }

            override fun onFinish() {
                getCountDownTimer()?.cancel()
                run.text = "使用逃脱(0s)"
                cancelAndDismiss()
            }
        }.start()
    }

    /**
     * Loads the icon through `TimedImageLoader` using decor entry 6, with repeat set to -1, plus a
     * 500 ms delay and a fallback resource id.
     */
    private fun loadIcon() {
        TimedImageLoader.create().apply {
            setUrl(CatGameManager.getInstance().getDecorFileName(6));
            setRepeat(-1);
            setMode(103);
            setDelay(500);
            setResId(CatGameManager.getInstance().getDecorIcon(6));
        }.load(icon, null)
    }

    /**
     * The decline button is always enabled. The rescue button is enabled only when
     * `hasCardType(2)` holds. The countdown is shown on the decline button.
     */
    fun showTeammateCardState(bean: CatBean?) {
        iconLayout.visibility = View.VISIBLE
        cardLayout.visibility = View.GONE
        runLayout.visibility = View.VISIBLE
        title!!.text = "队友抽到了“鬼魂”牌"
        run.visibility = View.VISIBLE
        runHelp.visibility = View.VISIBLE
        run.text = "使用逃脱救Ta"
        runHelp.text = "不使用逃脱"
        icon.visibility = View.VISIBLE
        loadIcon()
        CatGameManager.getInstance().playSound(2)
        if (CatGameManager.getInstance().hasCardType(2)) {
            run.isEnabled = true
            runHelp.isEnabled = true
        } else {
            run.isEnabled = false
            runHelp.isEnabled = true
        }

        val timeout = (bean?.action?.timeoutAt ?: 0L) - ServiceTimeManager.getServiceTime()
        countDownTimer = object : CountDownTimer(if (timeout < 0) 10000 else timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                runHelp.text = "不使用逃脱 " + sec + "s"
            }

            // On timeout the dialog sends no action. It sets the game manager to paused, then
            // dismisses.
            override fun onFinish() {
                getCountDownTimer()?.cancel()
                runHelp.text = "不使用逃脱"
                CatGameManager.getInstance().setPaused(true)
                cancelAndDismiss()
            }
        }.start()
    }

    /**
     * `action!!` throws if the bean or its action is null, so this state needs a bean with an
     * action.
     */
    fun showCardGridState(bean: CatBean?) {
        val action = bean?.action

        title.text = "请将“鬼魂”放回摸牌区"
        iconLayout.visibility = View.GONE
        runLayout.visibility = View.GONE
        cardLayout.visibility = View.VISIBLE

        // Offers one more slot than the current number of cards. For example, 3 cards give
        // `cardNum` 4, which shows `card1` to `card4`. `cardLast` appears only once there are at
        // least 5 cards, and `cardRang` always appears. Views are only switched to visible here,
        // never hidden.
        val cardNum: Int = action!!.getTotalCardNum() + 1
        if (cardNum > 0) card1.visibility = View.VISIBLE
        if (cardNum > 1) card2.visibility = View.VISIBLE
        if (cardNum > 2) card3.visibility = View.VISIBLE
        if (cardNum > 3) card4.visibility = View.VISIBLE
        if (cardNum > 4) card5.visibility = View.VISIBLE
        if (cardNum > 5) cardLast.visibility = View.VISIBLE
        cardRang.visibility = View.VISIBLE

        val timeout = (action?.timeoutAt ?: 0L) - ServiceTimeManager.getServiceTime()
        countDownTimer = object : CountDownTimer(if (timeout < 0) 10000 else timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                cardRang.text = "随机位置(" + sec + "s)"
            }

            // On timeout the dialog only closes. No card position is sent from here.
            override fun onFinish() {
                getCountDownTimer()?.cancel()
                cardRang.text = "随机位置(0s)"
                cancelAndDismiss()
            }
        }.start()
    }

    fun showWithStep(manager: FragmentManager, bean: CatBean?, mode: Int, step: Int) {
        this.bean = bean
        this.mode = mode
        this.step = step
        super.show(manager, fragmentTag)
    }

    /**
     * The only entry point that sets `listener`, which is used by mode 4.
     */
    fun showWithListener(manager: FragmentManager, mode: Int, tipDialogListener: ActionCallback) {
        this.mode = mode
        this.listener = tipDialogListener
        super.show(manager, fragmentTag)
    }

    /**
     * Cancels any running timer and starts a fixed 2000 ms one. The run button is invisible and
     * disabled, so the label it updates is not seen. The icon image and background are cleared
     * before the failure drawable is set as the background.
     */
    fun showEscapeFailed(tipDialogListener: ActionCallback?) {
        iconLayout.visibility = View.VISIBLE
        cardLayout.visibility = View.GONE
        runLayout.visibility = View.VISIBLE
        subTitle.visibility = View.GONE
        title.text = "逃脱失败 你出局了"
        run.visibility = View.INVISIBLE
        runHelp.visibility = View.GONE
        run.text = "使用逃脱"
        icon.visibility = View.VISIBLE
        run.isEnabled = false
        icon.setImageResource(0)
        icon.setBackgroundResource(0)
        icon.setBackgroundResource(R.drawable.mudi_gou)

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                run.text = "使用逃脱 " + sec + "s"
            }

            // The listener runs after `cancelAndDismiss`, so the caller's callback comes after the
            // dialog has started closing.
            override fun onFinish() {
                getCountDownTimer()?.cancel()
                run.text = "使用逃脱(0s)"
                cancelAndDismiss()
                tipDialogListener?.execute()
            }
        }.start()
    }

    /**
     * Drops the timer along with the views, so a pending `onTick` cannot write to views that no
     * longer exist.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    // 拦截返回键，弹窗不能被返回键关闭
    private object BackKeyListener: DialogInterface.OnKeyListener {
        /**
         * Returning true for the back key consumes it. Every other key returns false and is
         * handled as usual. The object keeps no state, so every dialog shares this one instance.
         */
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
