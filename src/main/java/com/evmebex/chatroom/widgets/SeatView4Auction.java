/*
 * Shows a seat in an auction room with its own layout. It changes the voice indicator so it
 * appears only as a muted icon while the seated user has sound off.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.chatroom.R;

public class SeatView4Auction extends SeatView {

    public SeatView4Auction(Context context) {
        super(context);
    }

    public SeatView4Auction(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Auction(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatView4Auction(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_auction, this, true);
    }

    @Override
    public void updateVoiceFlag() {
        // The flag view may be absent from the layout, so every later step needs it.
        if (ivVoiceFlag == null) {
            return;
        }
        if (seat == null || seat.getUser() == null) {
            ivVoiceFlag.setVisibility(View.GONE);
            return;
        }
        ivVoiceFlag.setVisibility(View.VISIBLE);
        // Muted users get the voice icon and any running ripple is stopped; unmuted users get the
        // flag hidden, so no icon shows while speaking.
        if (seat.getUser().isSoundOff()) {
            ivVoiceFlag.setImageResource(R.drawable.chatroom_icon_voice);
            stopRipple();
        } else {
            ivVoiceFlag.setVisibility(View.GONE);
        }
    }
}
