/*
 * Popup that offers Copy and Report actions for one chat message and is shown centered above an
 * anchor view. The layout is inflated and its views bound once, at construction. A click on either
 * action is passed to the listener set through setActionListener, and then the popup dismisses
 * itself. showAboveAnchor measures the content itself, so the offsets can be worked out before the
 * popup is shown.
 */
package com.evmebex.chatroom.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import app.config.UserSession

import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.chatroom.R
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ChatRoomMsgActionPopup(context: Context, bean: ChatRoomMsgBean) : PopupWindow(context), View.OnClickListener {

    enum class Action {
        Copy,
        Report
    }

    private var actionListener: ((Action) -> Unit)? = null

    private val rootView: View

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_chatroom_msg_action, null)
        bindViews(rootView, bean)
        contentView = rootView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ResUtil.getColor(android.R.color.transparent)))
    }

    lateinit var mTvCopyClipboard: TextView

    lateinit var mViewVerticalLine: View

    lateinit var mTvReport: TextView

    fun bindViews(view: View, bean: ChatRoomMsgBean) {
        mTvCopyClipboard = view.findViewById(R.id.tv_copy_clipboard)
        mViewVerticalLine = view.findViewById(R.id.view_vertical_line)
        mTvReport = view.findViewById(R.id.tv_report)
        mTvCopyClipboard.setOnClickListener(this)
        mTvReport.setOnClickListener(this)

        // No report action on the user's own messages
        if (UserSession.isCurrentUserId(bean.userId.toLong())) {
            mViewVerticalLine.visibility = View.GONE
            mTvReport.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // If no listener is set, a click still dismisses the popup, and tracking runs after the
        // branch either way.
        when (view.id) {
            R.id.tv_copy_clipboard -> {
                actionListener?.invoke(Action.Copy)
                dismiss()
            }
            R.id.tv_report -> {
                actionListener?.invoke(Action.Report)
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showAboveAnchor(anchor: View) {
        contentView.measure(toMeasureSpec(width), toMeasureSpec(height))
        // Centers the popup horizontally: an anchor 300 wide and content 120 wide give x = 150 -
        // 60 = 90.
        val x = anchor.measuredWidth / 2 - contentView.measuredWidth / 2
        // showAsDropDown places the popup below the anchor, so lifting it by the anchor's height
        // plus its own puts the popup's bottom at the anchor's top. An anchor 40 high and content
        // 50 high give y = -90.
        val y = -(anchor.height + contentView.measuredHeight)
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.START)
    }

    fun toMeasureSpec(size: Int): Int {
        // WRAP_CONTENT is measured unconstrained, so the size in the spec is ignored, and any
        // other value is treated as an exact pixel size.
        val mode = when (size) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode)
    }

    fun setActionListener(listener: (Action) -> Unit) {
        actionListener = listener
    }
}
