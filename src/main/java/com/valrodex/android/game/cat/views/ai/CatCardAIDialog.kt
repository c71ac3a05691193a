package com.valrodex.android.game.cat.views.ai

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.game.cat.anim.effect.CatGameActions
import app.game.cat.anim.effect.CatGameManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

/**
 * Used as a full-width, non-cancelable dialog whose single button ends hosting. onCreate sets the
 * style, onCreateDialog builds the themed Dialog, onCreateView hardens it against Back and outside
 * taps, and onStart sizes the window. Pressing the button is the only way shown to close it. The
 * button plays sound 102, calls cancelHosting(null) and then dismisses.
 */
class CatCardAIDialog : BasicDialogFragment() {
    private lateinit var aiButton: TextView
    /**
     * Stretches the window to the display's pixel width and to match-parent height, centered. The
     * window size is applied from onStart, once the dialog exists. It needs an attached activity,
     * because activity!! throws otherwise.
     */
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
        return R.layout.cat_card_ai_layout
    }

    override fun initWidgets() {
        super.initWidgets()
        aiButton = findViewById(R.id.ai_btn)
        aiButton.setOnClickListener {
            // The sound and the hosting cancel run before the dismiss. Dismissing with state loss
            // allowed lets the click close the dialog even after the host has saved its state.
            CatGameManager.getInstance().playSound(102)
            CatGameActions.getInstance().cancelHosting(null)
            dismissAllowingStateLoss()
        }
    }

    override fun getFragmentTag(): String {
        return CatCardAIDialog::class.java.simpleName
    }


    override fun onStart() {
        super.onStart()
        initDialogStyle()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before onCreateDialog builds the dialog with the
        // same theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity attached, the base class builds the dialog. Otherwise a Dialog is built
        // on the activity with the AppCompat overlay theme.
        val dialog: Dialog = if (activity == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireActivity(), R.style.ThemeOverlay_AppCompat_Dialog)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These settings run before the base inflates the view. The transparent background lets
        // the layout draw its own shape. Cancelable false and the Back listener together leave the
        // button as the only way out.
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // On API 17 and above, a destroyed manager makes show return silently. Any exception
            // while showing is printed and swallowed, so a call may show nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (manager.isDestroyed) return
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
