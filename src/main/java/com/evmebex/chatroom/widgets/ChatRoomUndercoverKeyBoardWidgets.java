/*
 * A keyboard variant for the undercover game that keeps the parent keyboard widget's constructors
 * and behaviour but supplies its own layout.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evmebex.chatroom.R;

/**
 * @desc 聊天室臥底游戏专用的键盘
 */
public class ChatRoomUndercoverKeyBoardWidgets extends ChatRoomPlayKeyBoardWidgets {
    public ChatRoomUndercoverKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomUndercoverKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomUndercoverKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Attaches the undercover keyboard layout as this view's children, in place of the parent's
     * inflate().
     */
    @Override
    public void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_undercover_keyboard_widgets, this);
    }
}
