/*
 * Seat view that swaps in its own layout but keeps every SeatView4Marry behavior, including the
 * type-based role icon.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;

public class SeatView4MarryCompere extends SeatView4Marry {

    public SeatView4MarryCompere(Context context) {
        super(context);
    }

    public SeatView4MarryCompere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MarryCompere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MarryCompere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_marry_compere, this, true);
    }

    @Override
    public void bindData(int index, Seat seat) {
        // Only delegates, so binding is identical to SeatView4Marry; SeatView4MarryRole builds on
        // this class.
        super.bindData(index, seat);
    }
}
