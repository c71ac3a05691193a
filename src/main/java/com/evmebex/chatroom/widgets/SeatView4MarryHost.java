/*
 * Marry seat with its own layout, whose setPosition replaces the inherited positioning rather than
 * extending it.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;

public class SeatView4MarryHost extends SeatView4Marry {

    public SeatView4MarryHost(Context context) {
        super(context);
    }

    public SeatView4MarryHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MarryHost(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MarryHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_marry_host, this, true);
    }

    @Override
    public void bindData(int index, Seat seat) {
        super.bindData(index, seat);
    }

    @Override
    public void setPosition(int position) {
        // super is not called, so neither SeatView4Marry nor the base positioning runs. Occupied
        // seats keep whatever name text was already there, and the name's visibility is never
        // changed here; empty or null seats only get their name text cleared.
        if (seat == null || seat.isNoUser()) {
            tvName.setText("");
        }
    }
}
