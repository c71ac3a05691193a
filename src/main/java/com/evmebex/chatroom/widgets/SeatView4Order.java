/*
 * A seat view whose default avatar is a lock image and whose empty-seat label depends on seatType:
 * 99 shows the add text, 2 formats the boss name into the seat-type template, and any other type
 * shows the lock text; the label is written after the superclass setPosition so it replaces that
 * call's name text.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class SeatView4Order extends SeatView {

    public SeatView4Order(Context context) {
        super(context);
    }

    public SeatView4Order(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Order(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Order(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            // The drawable resource is wrapped as a source so it goes through the same
            // ImageManager request path as remote avatars, with width set to 0.
            ImageRequestBuilder request = ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_icon_location_new_lock)).getStyleBuilder();
            request.setWidth(0);
            request.build().load3(civAvatar);
        }
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // A null seat counts as empty here, so the label is set even before any Seat is bound.
        if(seat == null || seat.isNoUser()){
            switch (seatType) {
                case 99:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_add));
                    break;
                case 2:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_type, ResUtil.getString(R.string.chat_room_seat_boss)));
                    break;
                default:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_lock));
                    break;
            }
        }
    }
}
