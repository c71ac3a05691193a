/*
 * Shows a room notice read-only in a bottom-anchored dialog with a single cancel action.
 * newInstance puts the room id and notice into the arguments, initWidgets binds the views,
 * onActivityCreated copies the notice into the content text, and onStart sizes and places the
 * window.
 */
package com.evmebex.chatroom.view.person.manager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.R

class PersonRoomNoticeDialogFragment : BasicDialogFragment(), MvpView, View.OnClickListener {

    private lateinit var title: TextView
    private lateinit var content: TextView
    private lateinit var noticeEdit: EditText
    private lateinit var cancelView: TextView

    override fun getFragmentTag(): String = PersonRoomNoticeDialogFragment::class.java.simpleName

    override fun getResourceId(): Int = R.layout.dialog_fragment_person_notice_tips

    /**
     * Called from onStart, once the dialog exists: full screen width, wrap-content height, gravity
     * at the bottom, and it closes on a touch outside.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initDialogStyle() {
        val mDialog = dialog
        if (mDialog != null) {
            val dialogWindow = mDialog.window
            mDialog.setCanceledOnTouchOutside(true)//触碰外部dialog关闭
            if (null != dialogWindow) {
                dialogWindow.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) //设置宽高
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }


    /**
     * Only the cancel view gets a click listener, so onClick sees only tv_cancel.
     */
    override fun initWidgets() {
        super.initWidgets()
        title = findViewById(R.id.tv_title) as TextView
        noticeEdit = findViewById(R.id.et_notice) as EditText
        content = findViewById(R.id.tv_content) as TextView
        cancelView = findViewById(R.id.tv_cancel) as TextView
        cancelView.setOnClickListener(this);
    }

    /**
     * Alive only while the fragment is added and its dialog is showing.
     */
    override fun isAlived(): Boolean {
        return this.isAdded() && isShowing()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * A room id of 0 closes the dialog. Otherwise a null or empty notice leaves the content text
     * as the layout defines it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var mBundle = arguments
        if (mBundle != null) {
            val roomId = mBundle.getLong("roomId")
            var notice: String? = mBundle.getString("notice")
            if (0L != roomId) {
                // The elvis operator binds tighter than the comparison, so this reads
                // (notice?.length ?: 0) > 0, and a null notice counts as length 0.
                if (noticeEdit != null && notice?.length ?: 0 > 0) {
                    content.text = notice
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * Closing uses dismissAllowingStateLoss, so the dialog can still close after the state has
     * been saved.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_cancel -> {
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


    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, notice: String?): PersonRoomNoticeDialogFragment = PersonRoomNoticeDialogFragment().apply {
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
