/*
 * A bottom tab strip fixed at three tabs. getCount ignores the stored count, and because the base
 * constructor's initView reads getCount, tabs zero to two show without side margins.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ChatRoomBottomDialogRadioPayTabLayout extends ChatRoomBottomTabLayout {

    public ChatRoomBottomDialogRadioPayTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomBottomDialogRadioPayTabLayout(Context context, @Nullable AttributeSet attrs,
                                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
