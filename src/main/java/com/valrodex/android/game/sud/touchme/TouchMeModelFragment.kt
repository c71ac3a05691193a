/*
 * A dialog fragment pinned to the bottom of the screen that lets the user pick a game mode or open
 * the bumper tips. Each of the three mode rows sends a fixed integer code to the registered mode
 * listener and then closes the dialog. The tips button opens the shared SudGameBumperTipsFragment
 * on top of it. If setModeListener has not been called before a row is tapped, the selection is
 * dropped and the dialog just closes. Window layout is applied in onActivityCreated, and
 * newInstance returns one lazily created instance.
 */
package com.valrodex.android.game.sud.touchme

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment.ModeSelectListener as SudGameModeListener
import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

class TouchMeModelFragment: BasicDialogFragment(), View.OnClickListener {

    private lateinit var normalLayout: RelativeLayout
    private lateinit var rewardLayout: RelativeLayout
    private lateinit var pkLayout: RelativeLayout
    private lateinit var tvTipsBtn: TextView

    /**
     * Null until setModeListener is called. onClick reaches it through a safe call, so selections
     * made before then are not reported.
     */
    private var modeListener: SudGameModeListener? = null

    fun setModeListener(onSudGameModeListener: SudGameModeListener) {
        modeListener = onSudGameModeListener
    }

    override fun getResourceId(): Int {
        return R.layout.sud_game_mode_layout
    }

    fun initDialogStyle() {
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                // Full width with wrapped height, anchored to the bottom edge, unlike the centred
                // full-screen tips dialog.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        normalLayout = findViewById(R.id.normal_layout)
        rewardLayout = findViewById(R.id.reward_layout)
        pkLayout = findViewById(R.id.pk_layout)
        tvTipsBtn = findViewById(R.id.tv_tips_btn)

        normalLayout.setOnClickListener(this)
        rewardLayout.setOnClickListener(this)
        pkLayout.setOnClickListener(this)
        tvTipsBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id) {
            R.id.normal_layout -> {
                // The rows report these codes: normal sends 11, reward sends 13 and pk sends 14.
                // Each branch notifies the listener first and then dismisses the dialog.
                modeListener?.onModeSelected(11)
                dismissAllowingStateLoss()
            }

            R.id.reward_layout -> {
                modeListener?.onModeSelected(13)
                dismissAllowingStateLoss()
            }

            R.id.pk_layout -> {
                modeListener?.onModeSelected(14)
                dismissAllowingStateLoss()
            }

            R.id.tv_tips_btn -> {
                (SudGameBumperTipsFragment.obtain())?.also { tipsFragment ->
                    if (!tipsFragment.isShowing) {
                        tipsFragment.show(activity, "sudGameBumperTipsFragment")
                    }
                }

            }

            else -> {
            }
        }
    }

    override fun getFragmentTag(): String {
        return TouchMeModelFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Created once, on first access. newInstance returns this same object on every call, so a
         * listener set on it stays in place between showings.
         */
        val instance: TouchMeModelFragment by lazy { TouchMeModelFragment() }

        @JvmStatic
        fun newInstance(): TouchMeModelFragment {
            return instance
        }

    }


}
