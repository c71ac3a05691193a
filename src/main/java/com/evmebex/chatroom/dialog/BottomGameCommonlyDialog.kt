/*
 * Shows a bottom-anchored confirmation sheet with a message, a confirm button and an optional
 * cancel button, and reports taps to an ActionListener. Callers set texts and flags through the
 * setters before the view is created, because onViewCreated copies them into the views only once.
 * onStart then stretches the window to screen width at the bottom of the screen each time the
 * dialog starts. Confirm only notifies the listener, while cancel notifies and then dismisses.
 */
package com.evmebex.chatroom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.R

class BottomGameCommonlyDialog : BasicDialogFragment(), View.OnClickListener {

    /**
     * The title and button text are lateinit: setTitleTips and setButtonTitleTips must both be
     * called before onViewCreated, or reading them throws.
     */
    private lateinit var titleTips: String
    private lateinit var buttonTitleTips: String
    /**
     * Used as the cancel label unless setCancelText replaces it.
     */
    private var cancelText: String? = "取消"
    private var okTextColor: String? = null
    private var showCancel: Boolean = true
    private var showBottomLine: Boolean = true
    private var actionListener: ActionListener? = null
    private lateinit var tvTips: TextView
    private lateinit var tvOk: TextView
    private lateinit var tvCancel: TextView
    private lateinit var vBottomLine: View
    private lateinit var viewBg: View

    fun setActionListener(listener: ActionListener?) {
        this.actionListener = listener
    }

    override fun getFragmentTag(): String {
        return BottomGameCommonlyDialog().javaClass.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_bottom_mmonly
    }

    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    //setup for the Confirm button of dialog
    fun setButtonTitleTips(name: String) {
        buttonTitleTips = name
    }
    //setup for the Cancel text of dialog
    fun setCancelText(name:String){
        cancelText = name
    }
    //set for the info of dialog
    fun setTitleTips(name: String) {
        titleTips = name
    }

    fun setShowCancel(showCancel: Boolean) {
        this.showCancel = showCancel
    }

    /**
     * The root view also routes taps here, but its id matches neither branch, so outside taps do
     * nothing. Confirm does not dismiss; the listener must close the dialog if that is wanted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOk -> {
                actionListener?.onConfirm()
            }
            R.id.tvCancel -> {
                actionListener?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // This replaces the transparent drawable set on the line before with a ColorDrawable that
        // StringUtils builds from the color string.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(StringUtils.formatColorWithString("#90000000", 0)))
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tvTips)
        tvOk = view.findViewById(R.id.tvOk)
        tvCancel = view.findViewById(R.id.tvCancel)
        vBottomLine = view.findViewById(R.id.vBottomLine)
        viewBg = view.findViewById(R.id.viewBg)
        tvOk.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        view.findViewById<View>(R.id.rootView).setOnClickListener(this)
        tvTips.text = titleTips
        tvOk.text = buttonTitleTips
        tvCancel.text = cancelText
        if (null != okTextColor) {
            tvOk.setTextColor(Color.parseColor(okTextColor))
        }
        // A hidden cancel button uses GONE, so it takes no space in the layout.
        tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        vBottomLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        // The background height follows the cancel button: 198dp with it and 113dp without it,
        // converted to pixels and truncated to Int.
        viewBg.layoutParams.height = DensityUtil.dip2px(if (showCancel) 198f else 113f).toInt()
    }

    fun setShowBottomLine(showBottomLine: Boolean) {
        this.showBottomLine = showBottomLine
    }

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
