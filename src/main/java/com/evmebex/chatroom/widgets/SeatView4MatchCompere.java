/*
 * Compere variant of the seat view with its own layout. After the parent bindData has run, it
 * shows ivRole again with a host icon for type 1 seats, since SeatView4Match hides it, and
 * recolors tvName. The three-argument overload also takes tenSeatMode, which picks the _10 host
 * icon and clears tvName's compound drawables. Both overloads end with showVipCardLevel.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

public class SeatView4MatchCompere extends SeatView4Match {
    public SeatView4MatchCompere(Context context) {
        super(context);
    }

    public SeatView4MatchCompere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MatchCompere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MatchCompere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_match_compere, this, true);
    }

    @Override
    public void bindData(int position, Seat seat) {
        // The parent hides ivRole, so it must run before this method's changes for the host icon
        // to remain visible.
        super.bindData(position, seat);
        if (seat == null) return;
        // 1: compere seat
        if (seat.getType() == 1) {
            if (ivRole != null && ivRole.getVisibility() != View.VISIBLE) {
                ivRole.setVisibility(View.VISIBLE);
            }
            ivRole.setImageResource(R.drawable.icon_chat_room_seat_host);
            showVipCardLevel(seat);
        }
        // An empty seat with a visible name gets the compere label and the 0x80 alpha color; every
        // other case resets to the opaque color, so a reused view does not keep the dimmed text.
        if (seat.isNoUser() && tvName != null && tvName.getVisibility() == VISIBLE) {
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
            tvName.setTextColor(0x80FFFFFF);
        } else {
            tvName.setTextColor(0xFFFFFFFF);
        }
        showVipCardLevel(seat);

    }

    @Override
    public void bindData(int position, Seat seat, boolean tenSeatMode) {
        super.bindData(position, seat, tenSeatMode);
        if (seat == null) return;
        // 1: compere seat
        if (seat.getType() == 1) {
            if (ivRole != null && ivRole.getVisibility() != View.VISIBLE) {
                ivRole.setVisibility(View.VISIBLE);
            }
            // tenSeatMode picks the _10 host icon, and the host's name is shown without any
            // compound drawable.
            ivRole.setImageResource(tenSeatMode ? R.drawable.icon_chat_room_seat_host_10
                    : R.drawable.icon_chat_room_seat_host);
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (seat.isNoUser() && tvName != null && tvName.getVisibility() == VISIBLE) {
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
            tvName.setTextColor(0x80FFFFFF);
        } else {
            tvName.setTextColor(0xFFFFFFFF);
        }
        showVipCardLevel(seat);
    }
}
