/*
 * Compere-layout seat that adds handling for seats with status 3, based on the role value from
 * ChatRoomSeatManager.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.chatroom.R;

import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;

public class SeatView4MarryRole extends SeatView4MarryCompere {

    public SeatView4MarryRole(Context context) {
        super(context);
    }

    public SeatView4MarryRole(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MarryRole(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MarryRole(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(int index, Seat seat) {
        super.bindData(index, seat);
        if (seat == null) return;

        // For status 3, a role2 of 2 or 3 turns the seat into an add-seat button: add icon as the
        // avatar, and a transparent role icon replacing the type icon set by super. Any other
        // role2 hides the whole view. Other statuses leave visibility unchanged, so this method
        // never shows a view it hid.
        if (seat.getStatus() == 3) {
            if (ChatRoomSeatManager.getInstance().getRole2() == 2 || ChatRoomSeatManager.getInstance().getRole2() == 3) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_icon_seat_add)).load(civAvatar);
                ivRole.setImageResource(R.drawable.trans);
            } else {
                setVisibility(View.GONE);
            }
        }
    }
}
