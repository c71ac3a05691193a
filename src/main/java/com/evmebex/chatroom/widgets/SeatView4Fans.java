/*
 * Fan-tier variant of the radio seat view. It supplies the fans layout, reports fans mode, and
 * returns the template text, frame drawables and medal styling for high, middle and low seats. All
 * three fillSeatMedal methods follow one rule: an empty seat shows the tier's template text on a
 * shared empty background, and an occupied seat shows the tier's medal image with no text.
 * setPosition lets the parent run first, then replaces the name text and colour it set.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

public class SeatView4Fans extends SeatView4Radio {

     public SeatView4Fans(Context context) {
        super(context);
    }

    public SeatView4Fans(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Fans(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Fans(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getResourceId() {
        return R.layout.chatroom_widget_seat_view_4_fans;
    }

    @Override
    public boolean isFansModel() {
        return true;
    }

    @NonNull
    @Override
    public String getHighSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_high_4_fans_template);
    }

    @NonNull
    @Override
    public String getMiddleSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_middle_4_fans_template);
    }

    @NonNull
    @Override
    public String getLowSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_low_4_fans_template);
    }

    @Override
    public int getSeatFrame4HighSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_high_new;
    }

    @Override
    public int getSeatFrame4MiddleSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_middle_new;
    }

    @Override
    public int getSeatFrame4LowSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_low_new;
    }

    @Override
    public void fillSeatMedal4HighSeat(@NonNull TextView tvMedal) {
        if (seat == null || seat.isNoUser()) {
            tvMedal.setText(getHighSeatDesc());
            // 0xB3FFFFFF is white at about 70% opacity (alpha 179 of 255).
            tvMedal.setTextColor(0xB3FFFFFF);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_null_new);
        } else {
            tvMedal.setText("");
            // 0x0000000 has a zero alpha byte, so the colour is fully transparent; the text is
            // empty and only the medal background shows.
            tvMedal.setTextColor(0x0000000);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_high_new);
        }
    }

    @Override
    public void fillSeatMedal4MiddleSeat(@NonNull TextView tvMedal) {
        if (seat == null || seat.isNoUser()) {
            tvMedal.setText(getMiddleSeatDesc());
            // Same empty/occupied split as the high seat, differing only in the template string
            // and the medal drawable.
            tvMedal.setTextColor(0xB3FFFFFF);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_null_new);
        } else {
            tvMedal.setText("");
            tvMedal.setTextColor(0x0000000);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_middle_new);
        }
    }
    @Override
    public void fillSeatMedal4LowSeat(@NonNull TextView tvMedal) {
        if (seat == null || seat.isNoUser()) {
            // Same rule again for the low tier; all three empty states share
            // icon_chat_room_fans_null_new as their background.
            tvMedal.setText(getLowSeatDesc());
            tvMedal.setTextColor(0xB3FFFFFF);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_null_new);
        } else {
            tvMedal.setText("");
            tvMedal.setTextColor(0x0000000);
            tvMedal.setBackgroundResource(R.drawable.icon_chat_room_fans_low_new);
        }
    }

    @Override
    public void setPosition(int position) {
        // The parent runs first so the lines below can override the name text and colour it set.
        super.setPosition(position);
        if (seat == null || seat.isNoUser()) {
            // An empty seat always reads as vacant, whatever name text the parent set.
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
        }

        if (seat != null && !seat.isNoUser()) {
            // Seat type 7 gets a magenta name; every other type with a user gets 70% white, and
            // empty seats keep the parent's colour.
            if (seatType != 7) {
                tvName.setTextColor(StringUtils.formatColorWithString("#B3FFFFFF", 0));
            } else {
                tvName.setTextColor(StringUtils.formatColorWithString("#F535FF", 0));
            }
        }
    }
}
