/*
 * Shows a centered dialog asking for a room password. Once the code view holds more than three
 * characters, the text is sent with targetId through ChatRoomModel.setRoomPassword. Depending on
 * which LoadingObserver callback runs, the dialog either tells the registered UnlockListener and
 * closes, or shows the error, clears the input and reveals tv_tip. create must be called before
 * showing so targetId is set, and setUnlockListener must be called before input completes so the
 * listener hears the result.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.R
import com.evmebex.widgets.input.VerificationCodeView

import app.mvp.observer.LoadingObserver
import app.chatroom.api2.ChatRoomModel

class NewPersonUnlockFragment : BasicDialogFragment() {

    interface UnlockListener {
        fun onUnlock(suc: Boolean, password: String?)
    }

    private lateinit var mEtInputPwd: VerificationCodeView
    private lateinit var mKnowThe: TextView

    companion object {

        /**
         * Kept in the companion, so the single instance shares it and each create call overwrites
         * it.
         */
        private var targetId: Long = 0

        @JvmStatic
        fun create(targetId: Long): NewPersonUnlockFragment {
            this.targetId = targetId
            return getInstance()
        }

        /**
         * One fragment is built lazily and reused for every create.
         */
        private val instance: Lazy<NewPersonUnlockFragment> = lazy {
            NewPersonUnlockFragment()
        }

        fun getInstance(): NewPersonUnlockFragment {
            return instance.value
        }
    }

    private var unlockListener: UnlockListener? = null

    override fun getFragmentTag(): String? {
        return NewPersonUnlockFragment::class.java.simpleName
    }

    fun initDialogStyle() {
        dialog?.apply {
            val window = this.window
            setCanceledOnTouchOutside(true)
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
                window.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_new_person_unlock
    }

    override fun initWidgets() {
        super.initWidgets()
        inputLayout = findViewById(R.id.input_layout)
        inputWarningView = findViewById(R.id.tv_tip)
        mEtInputPwd = findViewById(R.id.et_input_pwd)
        // inputWarningView and mKnowThe both point to tv_tip. It starts invisible, and only the
        // second callback shows it.
        mKnowThe = findViewById(R.id.tv_tip)
        mKnowThe.setOnClickListener(this)
        mKnowThe?.visibility = View.INVISIBLE
        mEtInputPwd.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun onInputChanged() {

            }

            override fun onInputComplete() {
                val content = mEtInputPwd.inputContent
                // Needs at least four characters: for example, "123" is ignored and "1234" is
                // sent.
                if (!content.isNullOrEmpty() && content.length > 3) {
                    //需要去校验
                    ChatRoomModel.getInstance().setRoomPassword(null, targetId, content, LoadingObserver(null, {
                        // Hides tv_tip again, reports false and the entered text to the listener,
                        // then closes even if state was already saved.
                        mKnowThe?.visibility = View.INVISIBLE
                        unlockListener?.onUnlock(false, content)
                        dismissAllowingStateLoss()
                    }, {
                        it?.let {
                            ToastUtil.s(it.errorMsg)
                        }
                        // Clearing lets the user type again, and completing the code once more
                        // sends a new request.
                        mEtInputPwd?.clearInputContent()
                        mKnowThe?.visibility = View.VISIBLE
                    }))
                }
            }

        })
    }

    private lateinit var inputLayout: FrameLayout

    private lateinit var inputWarningView: TextView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogStyle()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_tip -> {
                ToastUtil.s("点击知道了...")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    fun setUnlockListener(listener: UnlockListener) {
        this.unlockListener = listener
    }

}
