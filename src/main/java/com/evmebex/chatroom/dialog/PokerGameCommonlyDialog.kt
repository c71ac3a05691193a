/*
 * Shows a bottom-anchored confirm prompt whose OK and Cancel taps are reported to a
 * caller-supplied ConfirmListener. The caller sets colorHex and listener before the view is
 * created. onCreate sets the style, onViewCreated binds the views and click handling, and onStart
 * resizes the window to full screen width. Every click is also passed to the Sensors Data tracking
 * helper.
 */
package com.evmebex.chatroom.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PokerGameCommonlyDialog : BasicDialogFragment(), View.OnClickListener {

    override fun getFragmentTag(): String {
        return PokerGameCommonlyDialog().javaClass.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_poker_prompt
    }

    /**
     * Called from onStart, when the dialog window exists. It makes the window full screen width
     * and only as tall as its content, pinned to the bottom.
     */
    fun initDialogStyle() {
        dialog?.window?.apply {
            this.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            this.setGravity(Gravity.BOTTOM)
        }
    }

    private lateinit var tipsView: TextView
    private lateinit var okButton: TextView
    private lateinit var cancelButton: TextView
    private lateinit var bottomLineView: View
    private lateinit var backgroundView: View
    /**
     * Read once in onViewCreated, so it must be set before the view is created. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse.
     */
    var colorHex: String? = null
    /**
     * Callbacks for the two buttons. If it is null, taps still dismiss or do nothing as below, but
     * nobody is notified.
     */
    var listener: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            // OK notifies the listener first and then dismisses. Using dismissAllowingStateLoss
            // avoids a crash if state was already saved.
            R.id.tvOk -> {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
            // Cancel only notifies the listener and leaves the dialog open. Taps on rootView match
            // no branch, so only the tracking call runs.
            R.id.tvCancel -> {
                listener?.onCancel()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
            STYLE_NORMAL, STYLE_NO_TITLE, STYLE_NO_FRAME, STYLE_NO_INPUT
         */
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when there is no host activity. Otherwise it builds a
        // plain Dialog with the same bottom style.
        return if (activity == null) super.onCreateDialog(savedInstanceState)
        else Dialog(activity!!, R.style.BottomDialogStyle)
    }

    override fun onStart() {
        super.onStart()

        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The background colour is set on the window before the base setup runs. Color.TRANSPARENT
        // is passed as the fallback if the string cannot be turned into a colour.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#90000000", Color.TRANSPARENT)))
        super.onViewCreated(view, savedInstanceState)

        tipsView = view.findViewById(R.id.tvTips)
        okButton = view.findViewById(R.id.tvOk)
        cancelButton = view.findViewById(R.id.tvCancel)
        bottomLineView = view.findViewById(R.id.vBottomLine)
        backgroundView = view.findViewById(R.id.viewBg)

        okButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        view.findViewById<View>(R.id.rootView).setOnClickListener(this)
        colorHex?.let {
            okButton.setTextColor(Color.parseColor(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
