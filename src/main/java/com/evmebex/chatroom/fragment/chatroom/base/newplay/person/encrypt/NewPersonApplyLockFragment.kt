/*
 * Shows a bottom dialog that displays a given password in a read-only code view. create stores the
 * password as the "pwd" argument, onCreate copies it into password, and initWidgets writes it into
 * the view, so the argument must be set before the fragment is created. One shared instance is
 * reused, and tapping tv_tip closes it.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.chatroom.R
import com.evmebex.widgets.input.VerificationCodeView

class NewPersonApplyLockFragment : BasicDialogFragment() {

    private lateinit var mEtInputPwd: VerificationCodeView
    private lateinit var password: String

    companion object {

        @JvmStatic
        fun create(pwd: String): NewPersonApplyLockFragment {
            // Returns the same shared fragment each time. Its arguments are replaced only while it
            // is neither added nor showing, so a call made while it is on screen keeps the old
            // password.
            return getInstance().apply {
                if (!isAdded && !isShowing) {
                    arguments = Bundle().apply {
                        putString("pwd", pwd)
                    }
                }
            }
        }

        /**
         * Built on first access, then returned by every getInstance call.
         */
        private val INSTANCE by lazy {
            NewPersonApplyLockFragment()
        }

        fun getInstance(): NewPersonApplyLockFragment {
            return INSTANCE
        }
    }

    override fun getFragmentTag(): String? {
        return NewPersonApplyLockFragment::class.java.simpleName
    }

    /**
     * Called from onActivityCreated, after the dialog exists. It makes the window full width and
     * content height, pinned to the bottom. Without a window, nothing is resized.
     */
    fun initDialogStyle() {
        dialog?.apply {
            val window = this.window
            setCanceledOnTouchOutside(true)
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_new_person_apply_lock
    }

    override fun initWidgets() {
        super.initWidgets()
        inputLayout = findViewById(R.id.input_layout)
        mTvInputWarning = findViewById(R.id.tv_tip)
        mTvInputWarning.setOnClickListener(this)
        mEtInputPwd = findViewById(R.id.et_input_pwd)
        mEtInputPwd.setOnClickListener(this)
        // password must already be set by onCreate. setIsEdit(false) keeps the user from changing
        // it.
        mEtInputPwd.editText.setText(password)
        mEtInputPwd.setIsEdit(false)
    }

    private lateinit var inputLayout: FrameLayout

    private lateinit var mTvInputWarning: TextView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.et_input_pwd->{
                // the shown password is read-only, so a click does nothing
            }
            R.id.tv_tip->{
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        arguments?.let {
            // toString turns a missing key into the text "null" rather than a null value.
            password = it.getString("pwd").toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
