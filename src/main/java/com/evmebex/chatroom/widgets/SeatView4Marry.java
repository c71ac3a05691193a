/*
 * Draws a seat whose role icon is chosen by the seat's type, keeps the CP badge hidden, and shows
 * the name only when a user sits there. The compere, host and role seat views extend it and
 * inherit this binding, changing the layout or the positioning.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;

public class SeatView4Marry extends SeatView {

    public SeatView4Marry(Context context) {
        super(context);
    }

    public SeatView4Marry(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Marry(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Marry(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(int index, Seat seat) {
        super.bindData(index, seat);
        // Types 10 through 15 each make ivRole visible and give it its own icon. Any other type
        // leaves ivRole as it was after the base binding.
        if (seat == null) return;

        switch (seat.getType()) {
            case 10:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_man);
                break;

            case 11:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_woman);
                break;

            case 12:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_singer);
                break;

            case 13:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_banlang);
                break;

            case 14:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_banniang);
                break;

            case 15:
                if (ivRole.getVisibility() != View.VISIBLE) {
                    ivRole.setVisibility(View.VISIBLE);
                }
                ivRole.setImageResource(R.drawable.chatroom_icon_role_marry_compere);
                break;

            default:
                break;
        }
    }

    @Override
    public void inflateLayout() {
        // Subclasses override this to swap in their own layout while keeping the binding logic
        // here.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_marry, this, true);
    }

    @Override
    public void ivCpSetup() {
        if (ivCp == null) return;

        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void setPosition(int position) {
        // super runs first, and then the name visibility is overridden: GONE for a null or empty
        // seat, VISIBLE otherwise. The empty case also clears the text, so a seat whose isNoUser
        // is true ends with a blank, hidden name.
        super.setPosition(position);

        tvName.setVisibility((seat != null && !seat.isNoUser()) ? View.VISIBLE : View.GONE);
        if (seat == null || seat.isNoUser()) {
            tvName.setText("");
        }
    }
}
