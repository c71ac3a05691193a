/*
 * A host seat built on the order seat view: bindData shows the occupant's nickname in opaque
 * white, or the host label in white at 0x80 alpha when the seat is empty, and always puts the host
 * icon on ivRole. It also swaps in its own layout and a different default avatar image. Because
 * the text and color are set after super.bindData, they replace whatever label the superclass
 * chain wrote during that call.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class SeatView4OrderCompere extends SeatView4Order {

    public SeatView4OrderCompere(Context context) {
        super(context);
    }

    public SeatView4OrderCompere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4OrderCompere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4OrderCompere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(int seatIndex, Seat seat) {
        super.bindData(seatIndex, seat);
        if (seat != null && !seat.isNoUser()) {
            // A null nickname is shown as an empty string so no earlier name stays on screen.
            tvName.setText(seat.getUser().getNickName() == null ? "" : seat.getUser().getNickName());
            tvName.setTextColor(0xFFFFFFFF);
        } else {
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
            // 0x80FFFFFF is white at alpha 0x80, about half opacity, to set an empty host seat
            // apart from an occupied one.
            tvName.setTextColor(0x80FFFFFF);
        }
        // The host icon is set whether or not the seat is occupied.
        if(ivRole != null)ivRole.setImageResource(R.drawable.icon_chat_room_seat_host);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            ImageRequestBuilder request = ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_icon_location_chart)).getStyleBuilder();
            request.setWidth(0);
            request.build().load3(civAvatar);
        }
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_order_compere, this, true);
    }
}
