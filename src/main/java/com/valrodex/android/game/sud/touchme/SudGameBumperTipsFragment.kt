/*
 * A full-screen dialog fragment that shows bumper tips. A switch view picks a bumper type, and the
 * rule view under it is updated to match. The layout comes from getResourceId and the widgets are
 * looked up and wired in initWidgets. Window size, gravity and animation are applied in
 * onActivityCreated, once the dialog exists. The companion object shares a single lazily created
 * instance.
 */
package com.valrodex.android.game.sud.touchme

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

class SudGameBumperTipsFragment: BasicDialogFragment(), View.OnClickListener {

    private lateinit var tipsSwitchView: BumperTipsSwitchView
    private lateinit var tipsRuleView: BumperTipsRuleView
    private lateinit var closeBtn: ImageView

    override fun getResourceId(): Int {
        return R.layout.sud_game_bumper_tips_layout
    }

    /**
     * Makes the window fill the screen, centred, and lets a touch outside dismiss the dialog.
     * Nothing happens while the dialog or its window is null.
     */
    fun initDialogStyle() {
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
                setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        tipsSwitchView = findViewById(R.id.tips_switchview)
        // Forwards each selected bumper type to the rule view so it shows the matching rules.
        // tipsRuleView is assigned below, after this listener is registered.
        tipsSwitchView.setBumperTipsSwitchListener(object : BumperTipsSwitchView.BumperTipsSwitchListener {
            override fun onTypeSelected(bumperType: Int) {
                tipsRuleView?.let {
                    it.updateSubView(bumperType)
                }
            }

        })

        tipsRuleView = findViewById(R.id.tips_ruleview)

        closeBtn = findViewById<ImageView>(R.id.tips_close_btn)
        closeBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog has been created, so the window settings take effect. In
        // onCreate the dialog would still be null.
        initDialogStyle()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id) {
            R.id.tips_close_btn -> {
                // dismissAllowingStateLoss lets the close button work even after the host has
                // saved its instance state.
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    override fun getFragmentTag(): String {
        return SudGameBumperTipsFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so the no-title, full-screen style is
        // set here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Created once, on first access. obtain returns this same object every time.
         */
        val instance: SudGameBumperTipsFragment by lazy { SudGameBumperTipsFragment() }

        fun obtain(): SudGameBumperTipsFragment {
            return instance
        }
    }


}
