/*
 * A transparent, wrap-content popup that holds a single ranking text view for the caller to fill
 * before showing it.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.chatroom.R;

public class ChatRoomRankingPopup extends PopupWindow {
    public TextView ranking;

    public ChatRoomRankingPopup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_chat_room_ranking, null);
        ranking = contentView.findViewById(R.id.tvRanking);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable as well as outside-touchable lets the window take focus and close on a
        // touch outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
