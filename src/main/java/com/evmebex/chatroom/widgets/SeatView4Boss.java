/*
 * A boss variant of the match seat view that inflates its own layout. After the parent binds a
 * seat, it restyles type-2 seats with a boss badge and mask, labels empty seats, and shows the VIP
 * card level.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;

public class SeatView4Boss extends SeatView4Match {
    public SeatView4Boss(Context context) {
        super(context);
    }

    public SeatView4Boss(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Boss(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Boss(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_boss, this, true);
    }
    @Override
    public void bindData(int isAdmin,Seat seat){
        super.bindData(isAdmin,seat);
        if(seat==null)return;
        // Only this seat type gets the boss badge, drops the drawables around the name and swaps
        // the mask; other types keep the parent's styling.
        if(seat.getType()== 2) { // Boss 麦位
            if (ivRole.getVisibility() != View.VISIBLE) ivRole.setVisibility(View.VISIBLE);
            ivRole.setImageResource(R.drawable.icon_chat_room_seat_boss_10);
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            if(viewMask!=null){
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_boss_mask);
            }
        }
        // An empty seat with a visible name gets the fixed label in 50% white (alpha 0x80); every
        // other case resets the name to opaque white.
        if (seat.isNoUser() && tvName != null && tvName.getVisibility() == View.VISIBLE) {
            tvName.setText("Boss麦位");
            tvName.setTextColor(0x80FFFFFF);
        } else {
            tvName.setTextColor(0xFFFFFFFF);
        }
        showVipCardLevel(seat);
    }
}
