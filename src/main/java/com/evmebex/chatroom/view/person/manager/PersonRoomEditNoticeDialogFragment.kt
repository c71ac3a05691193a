/*
 * Shows a bottom-anchored dialog where a room notice can be edited, capped at 300 characters, and
 * saved. newInstance packs the room id and current notice into the arguments. initWidgets binds
 * the views and installs the length watcher, onActivityCreated fills in the notice, and onStart
 * styles the window. Saving sends the trimmed text through ChatRoomModel and closes the dialog at
 * once, so the result only appears later as a toast.
 */
package com.evmebex.chatroom.view.person.manager

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.chatroom.api2.ChatRoomModel
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.KeyboardUtils
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R

/**
 * Holds roomId and notice from the arguments; notice is also a one-shot flag that the text watcher
 * clears.
 */
class PersonRoomEditNoticeDialogFragment : BasicDialogFragment(), MvpView, View.OnClickListener {

    private var roomId: Long = 0
    private lateinit var notice: String

    private lateinit var title: TextView
    private lateinit var saveButton: TextView
    private lateinit var noticeEdit: EditText
    private lateinit var countView: TextView

    override fun getFragmentTag(): String = PersonRoomEditNoticeDialogFragment::class.java.simpleName

    override fun getResourceId(): Int = R.layout.dialog_fragment_person_notice

    /**
     * Runs from onStart, so the dialog and its window exist by then; it spans the full screen
     * width with wrap-content height (-2) at the bottom.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initDialogStyle() {
        val mDialog = dialog
        if (mDialog != null) {
            val dialogWindow = mDialog.window
            if (null != dialogWindow) {
                dialogWindow.setLayout(DeviceUtils.getScreenWidth(), -2) //设置宽高
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setWindowAnimations(R.style.dialogFragmentAnim)
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
            // Hides the keyboard when a touch on the window ends or is cancelled; returning false
            // lets the touch continue to normal handling.
            dialogWindow?.decorView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        KeyboardUtils.hideKeyboard(noticeEdit)
                    }
                    return false
                }
            })
            mDialog.setCanceledOnTouchOutside(true)//触碰外部dialog关闭
        }
    }


    override fun initWidgets() {
        super.initWidgets()
        title = findViewById(R.id.tv_title) as TextView
        saveButton = findViewById(R.id.tv_save) as TextView
        noticeEdit = findViewById(R.id.et_notice) as EditText
        countView = findViewById(R.id.tv_count) as TextView
        // The counter starts at 0 until onActivityCreated sets the notice.
        countView.text = ResUtil.getString(R.string.a_08182, 0)
        saveButton.setOnClickListener(this)
        noticeEdit.addTextChangedListener(object : TextWatcher {
            // Runs after each edit: it moves the caret to the end and shows the trimmed length,
            // while the 300 limit is checked on the untrimmed text.
            override fun afterTextChanged(editable: Editable) {
                //保存编辑框中输入字数
                var editEnd: Int = noticeEdit.getText().toString().length
                if (editEnd in 0..300) {
                    noticeEdit.setSelection(editEnd)
                    countView.text = ResUtil.getString(R.string.a_08182, noticeEdit.text.toString().trim().length)
                }
                // When onActivityCreated loads a notice of exactly 300 characters, this edit skips
                // the warning, and clearing notice means only that first fill is skipped.
                if (notice.length == 300) {       // 首次填入已满300字的公告时不提示
                    notice = ""
                    return
                }
                // Only the untrimmed length of exactly 300 leads to the warning, and the toast
                // shows only when DoubleClickCheck.isFastDoubleClick() returns true.
                if (300 - noticeEdit.text.toString().length == 0) {         //输入框输入300字之后再输入就提示
                    if (DoubleClickCheck.isFastDoubleClick()) {
                        LogUtils.e("房间公告最多可设置300字")
                        ToastUtil.showToast("房间公告最多可设置300字")
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Cuts the newly inserted text so the total stays at 300. Example: 298 characters with
            // 5 pasted at start 100 gives length 303, editStart = 100 + 5 - 3 = 102, and the
            // result keeps [0,102) plus [105,303), which is 300 characters. The setText call runs
            // the watcher again on 300 characters, where this branch does not fire.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // 超过300字时截掉多出的输入
                if (charSequence.length > 300) {
                    val editStart: Int = start + count - (charSequence.length - 300)
                    val text: CharSequence = charSequence.subSequence(0, editStart).toString() + charSequence.subSequence(start + count, charSequence.length).toString()
                    noticeEdit.setText(text)
                    noticeEdit.setSelection(editStart)
                }
            }

        })

    }

    /**
     * Counts the view as alive only while the fragment is added and its dialog is showing.
     */
    override fun isAlived(): Boolean {
        return this.isAdded() && isShowing()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }


    /**
     * Reads the arguments after initWidgets has bound the views. A room id of 0 closes the dialog,
     * and an empty notice leaves the field and counter unchanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var mBundle = arguments
        if (mBundle != null) {
            roomId = mBundle.getLong("roomId")
            // A missing notice becomes an empty String for the lateinit field.
            notice = mBundle.getString("notice") ?: ""
            if (0L != roomId) {
                if (noticeEdit != null && notice.length > 0) {
                    noticeEdit.setText(notice)
                    noticeEdit.setSelection(notice.length)
                    countView.text = ResUtil.getString(R.string.a_08182, noticeEdit.text.toString().trim().length)
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * Sends the trimmed text with roomId passed through ValueOf.toInt, and dismisses without
     * waiting for the reply.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_save -> {
                // A null first argument is passed, and the outcome is reported only through the
                // two listener objects below.
                val observer = LoadingObserver(null, SaveSuccessListener, SaveErrorListener)
                KeyboardUtils.hideKeyboard(noticeEdit)
                ChatRoomModel.getInstance().setRoomNoticeByInt(null, ValueOf.toInt(roomId), noticeEdit.text.toString().trim(), observer)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun showError(message: String?) {
        ToastUtil.s(message)
    }

    /**
     * Declared as an object, so it keeps no reference to the fragment, which may already be gone
     * when the reply comes back.
     */
    private object SaveSuccessListener : PresenterCallbacks.ResultListener<Any> {
        override fun onResult(result: Any) {
            ToastUtil.showToast("公告保存成功")
        }
    }

    private object SaveErrorListener : PresenterCallbacks.ErrorListener {
        override fun onApiError(exception: ApiException) {
            ToastUtil.showToast(exception.errorMsg)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, notice: String?): PersonRoomEditNoticeDialogFragment = PersonRoomEditNoticeDialogFragment().apply {
            val mBundle = Bundle()
            mBundle.putLong("roomId", roomId)
            mBundle.putString("notice", notice)
            arguments = mBundle
        }
    }


    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() = viewCache?.clear()

    /**
     * Empties viewCache when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
