/*
 * A cat-game chat keyboard that keeps all the behaviour of ChatRoomPlayKeyBoardWidgets and changes
 * only the layout it inflates.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evmebex.chatroom.R;

public class ChatRoomCatGameKeyBoardWidgets extends ChatRoomPlayKeyBoardWidgets {

    public ChatRoomCatGameKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomCatGameKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomCatGameKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflate() {
        // Overrides the inflate hook with its own layout, attached to this view as parent.
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_cat_game_keyboard_widgets, this);
    }
}
