/*
 * Seat view bound under a named operation string. Callers pass that name through bindData(String,
 * int, Seat), which stores it and then runs the normal binding. That binding hides the turnGltr
 * badge, the VIP circle and the voice flag, and for "xindongxuanze" it also hides btnCheck.
 * xdxzChecked shows a check icon with a mask on eligible seats and stores the checked flag as a
 * view tag, which isXDXZChecked reads back.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;

import app.config.UserSession;
import app.image.ImageManager;

public class SeatView4MatchOperate extends SeatView4Match {
    /**
     * Must be set before bindData(int, Seat) runs, because that method switches on it; the
     * three-argument bindData sets it first.
     */
    public String operation;

    public ImageView xdxzCheck;
    public View mask;

    public SeatView4MatchOperate(Context context) {
        super(context);
    }

    public SeatView4MatchOperate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MatchOperate(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MatchOperate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_match_operate, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        xdxzCheck = findViewById(R.id.xdxzCheck);
        mask = findViewById(R.id.mask);
    }


    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        if (tvCongaiValueOfSeatView != null) {
            tvCongaiValueOfSeatView.setVisibility(View.GONE);
        }
        if (ivCongaiValueOfSeatView != null) {
            ivCongaiValueOfSeatView.setVisibility(View.GONE);
        }

        if (ivVipCircle != null && ivVipCircle.getVisibility() != View.GONE) {
            ivVipCircle.setVisibility(View.GONE);
        }

        if (ivVoiceFlag != null && ivVoiceFlag.getVisibility() != View.GONE) {
            ivVoiceFlag.setVisibility(View.GONE);
        }


        // "gongbuxuanze" keeps btnCheck as gbxdState left it, "xindongxuanze" hides it, and any
        // other name changes nothing.
        switch (operation) {
            case "gongbuxuanze":
                break;
            case "xindongxuanze":
                if (btnCheck != null && btnCheck.getVisibility() != View.GONE) {
                    btnCheck.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }


    public void bindData(String operation, int position, Seat seat) {
        this.operation = operation;
        bindData(position, seat);
    }

    /**
     * The icon's visibility is decided only while it is not VISIBLE: it is shown with the mask for
     * an occupied seat that is not the current user's and hidden otherwise. Once visible, this
     * method leaves it shown.
     */
    private void xdxzCheckShow() {

        if (btnCheck != null && btnCheck.getVisibility() != View.GONE) {
            btnCheck.setVisibility(View.GONE);
        }

        if (seat == null) return;

        if (xdxzCheck.getVisibility() != View.VISIBLE) {
            if (seat.isNoUser() || (seat.getUser() != null && UserSession.isCurrentUser(seat.getUser().getId()))) {
                xdxzCheck.setVisibility(GONE);
                mask.setVisibility(GONE);
            } else {
                xdxzCheck.setVisibility(VISIBLE);
                mask.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Icon and tag change only while the icon is visible, so for an empty seat or the user's own
     * seat the stored flag keeps its earlier value.
     */
    public void xdxzChecked(boolean checked) {
        xdxzCheckShow();
        if (xdxzCheck.getVisibility() == VISIBLE) {
            ImageManager.loadResource(checked ? R.drawable.chatroom_icon_jy_xdxz_checked : R.drawable.chatroom_icon_jy_xdxz_unchecked).load(xdxzCheck);
            xdxzCheck.setTag(R.id.seat_match_check_status, checked);
        }
    }

    public boolean isXDXZChecked() {
        // Returns false until a flag has been stored.
        return xdxzCheck.getTag(R.id.seat_match_check_status) != null && (Boolean) xdxzCheck.getTag(R.id.seat_match_check_status);
    }

    @Override
    public void setAvatarFrameMask(int type) {
        // Whatever type-specific mask the parent picks is replaced by the same normal mask for
        // every type.
        super.setAvatarFrameMask(type);
        if (viewMask == null) return;
        viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
    }
}
