/*
 * Shows a bottom-anchored dialog with two choices, person and group, and reports the choice to a
 * listener as the number 5 or 6 before closing. The companion hands out one shared fragment, and
 * onDestroy swaps in a fresh lazy holder so the next request gets a new one.
 */
package com.valrodex.android.game.cat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.evmebex.android.lib.base.BasicDialogFragment
import com.valrodex.android.game.R

class PersonCatModeFragment : BasicDialogFragment() {
    lateinit var mPersonLayout: RelativeLayout
    lateinit var mGroupLayout: RelativeLayout
    /**
     * Set through setListener; when null, a tap only dismisses the dialog.
     */
    private var listener: ModeSelectListener? = null;

    companion object {

        /**
         * The lazy holder makes one shared fragment. newInstance and getInstance return that
         * same object until it is destroyed, after which the holder makes a fresh one.
         */
        private var instance: Lazy<PersonCatModeFragment> =
            lazy { PersonCatModeFragment() }

        /**
         * Lets Java call it on the class; it returns the shared fragment rather than making a new
         * one per call.
         */
        @JvmStatic
        fun newInstance(): PersonCatModeFragment {
            return getInstance()
        }

        fun getInstance(): PersonCatModeFragment {
            return instance.value
        }
    }

    override fun getFragmentTag(): String = PersonCatModeFragment::class.java.simpleName

    override fun getResourceId(): Int = R.layout.fragment_person_cat_mode_layout;

    fun initDialogStyle() {
        this.dialog?.let {
            val window = it.window
            it.setCanceledOnTouchOutside(true)
            window?.let { gWindow ->
                gWindow.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Full width and pinned to the bottom, with the enter and exit animations from
                // dialogFragmentAnim.
                gWindow.setGravity(Gravity.BOTTOM)
                gWindow.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        mPersonLayout = findViewById(R.id.person_layout) as RelativeLayout
        mGroupLayout = findViewById(R.id.group_layout) as RelativeLayout
        mPersonLayout.setOnClickListener(this);
        mGroupLayout.setOnClickListener(this);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }

    /**
     * The listener hears the choice before dismiss runs; clicks on other views only reach the base
     * class.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.person_layout -> {
                listener?.onModeSelected(5)
                dismiss()
            }
            R.id.group_layout -> {
                listener?.onModeSelected(6)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized is checked first because reading value on an empty holder would create a
        // fragment just to compare; the identity check keeps an older instance's destroy from
        // resetting the current one.
        if (instance.isInitialized() && instance.value === this) {
            instance = lazy { PersonCatModeFragment() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    interface ModeSelectListener {
        fun onModeSelected(mode: Int)
    }

    fun setListener(listener: ModeSelectListener) {
        this.listener = listener
    }
}
