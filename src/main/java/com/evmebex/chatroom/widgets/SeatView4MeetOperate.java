/*
 * Renders one seat for a two-mode selection screen, adding a selectable check icon and mask on top
 * of the match seat view. Callers pick the mode with bindData(operation, position, seat), which
 * stores the mode string and then runs the common binding. bindData(int, Seat) reads that stored
 * mode, so the mode must be set before it runs. The binding hides the VIP circle and voice flag,
 * colors or hides the value badge by seat type and, in "xindongxuanze" mode, decides whether the
 * check icon shows. The checked flag is kept as a view tag on the check icon and read back by
 * isXDXZChecked.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.DrawableUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import com.evmebex.android.lib.utils.DensityUtil;
import app.image.ImageManager;

/**
 * 心动选择和公布选择座位
 */
public class SeatView4MeetOperate extends SeatView4Match {

    /**
     * Callback for taps on the seat. It receives the inner containerSeat view, not this seat view.
     */
    public interface OnMeetItemClickListener {
        void onClick(View view);
    }

    /**
     * Check icon for "xindongxuanze" mode. xdxzCheckShow sets its visibility, and xdxzChecked
     * stores its checked flag under the seat_match_check_status tag.
     */
    public ImageView xdxzCheck;

    /**
     * Shown and hidden together with xdxzCheck, so the two always share one visibility.
     */
    public View mask;
    public OnMeetItemClickListener onMeetItemClickListener;
    public RelativeLayout containerSeat;
    /**
     * Mode read by bindData(int, Seat). Only "xindongxuanze" triggers any work there;
     * "gongbuxuanze" and other values leave the check icon as it was.
     */
    public String operation;

    public SeatView4MeetOperate(Context context) {
        super(context);
    }

    public SeatView4MeetOperate(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MeetOperate(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MeetOperate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        // attachToRoot is true, so the layout's views become children of this view and init can
        // find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_meet_operate, this, true);
    }


    @Override
    public void bindData(int position, Seat seat) {
        // The base binding runs first, so the hides and recolors below override whatever it
        // showed.
        super.bindData(position, seat);
        setAvatarFrameMask(seat);
        // These two icons are hidden in both modes, whatever the base binding did.
        if (ivVipCircle != null && ivVipCircle.getVisibility() != GONE) {
            ivVipCircle.setVisibility(GONE);
        }
        if (ivVoiceFlag != null && ivVoiceFlag.getVisibility() != GONE) {
            ivVoiceFlag.setVisibility(GONE);
        }
        // For an empty seat the badge always ends up hidden. The tint below is still applied to a
        // fresh rounded drawable when a user object is attached.
        if (seat != null && seat.isNoUser()) {
            switch (seat.getType()) {
                case 5:
                    if(seat.getUser() != null){
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable,ColorStateList.valueOf(0xFFFF498F)));
                    }
                    break;
                case 6:
                    if (seat.getUser() != null) {
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFF23BEFF)));
                    }
                    break;
                default:
                    break;
            }
            if (tvCongaiValueOfSeatView != null) {
                tvCongaiValueOfSeatView.setVisibility(GONE);
            }
            if (ivCongaiValueOfSeatView != null) {
                ivCongaiValueOfSeatView.setVisibility(GONE);
            }
        } else {
            if (tvCongaiValueOfSeatView != null) {
                // The badge hides when the value is null, empty or "0". For example, "0" hides
                // both views, while "12" shows both with the text "12".
                if (seat == null || StringUtils.isEmptyOrNullStr(seat.getTurnGltr()) || "0".equals(seat.getTurnGltr())) {
                    tvCongaiValueOfSeatView.setVisibility(GONE);
                    if (ivCongaiValueOfSeatView != null) {
                        ivCongaiValueOfSeatView.setVisibility(GONE);
                    }
                } else {
                    tvCongaiValueOfSeatView.setVisibility(VISIBLE);
                    if (ivCongaiValueOfSeatView != null) {
                        ivCongaiValueOfSeatView.setVisibility(VISIBLE);
                    }
                    if (seat != null) {
                        tvCongaiValueOfSeatView.setText(seat.getTurnGltr());
                    }
                    // The existing background is tinted by seat type, with type 5 and type 6 each
                    // using their own color. Type 1 hides the badge again even when it has a
                    // value.
                    Drawable drawable = tvCongaiValueOfSeatView.getBackground();
                    switch (seat.getType()) {
                        case 5:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFFFF498F)));
                            break;
                        case 6:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFF23BEFF)));
                            break;
                        case 1:
                            if (tvCongaiValueOfSeatView != null) {
                                tvCongaiValueOfSeatView.setVisibility(GONE);
                            }
                            if (ivCongaiValueOfSeatView != null) {
                                ivCongaiValueOfSeatView.setVisibility(GONE);
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        }
        // Only "xindongxuanze" recomputes the check icon. The "gongbuxuanze" branch does nothing.
        switch (operation) {
            case "xindongxuanze":
                xdxzCheckShow();
                break;
            case "gongbuxuanze":
                break;
        }
    }

    /**
     * The mode is stored before delegating, because the overridden bindData switches on it.
     */
    public void bindData(String operation, int position, Seat seat) {
        this.operation = operation;
        bindData(position, seat);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // These ids come from the meet-operate layout inflated in inflateLayout.
        xdxzCheck = (ImageView) findViewById(R.id.xdxzCheck);
        mask = findViewById(R.id.mask);
        containerSeat = (RelativeLayout) findViewById(R.id.containerSeat);
        // The listener gets containerSeat, not this view. The click is then passed to Sensors Data
        // auto-tracking, which happens even when no listener is set.
        containerSeat.setOnClickListener(view -> {
            if (null != onMeetItemClickListener) {
                onMeetItemClickListener.onClick(containerSeat);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Shows the seat number icon in front of the name.
     */
    @Override
    public void setPosition(int position) {
        // Leaves 4dp between the number icon and the name text. Positions outside 1–6 keep
        // whatever start drawable the name already had.
        tvName.setCompoundDrawablePadding(DensityUtil.dp2px(4.0F));
        switch (position) {
            case 1:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_1, 0, 0, 0);
                break;
            case 2:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_2, 0, 0, 0);
                break;
            case 3:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_meet_number_3, 0, 0, 0);
                break;
            case 4:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_4, 0, 0, 0);
                break;
            case 5:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_meet_number_5, 0, 0, 0);
                break;
            case 6:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_meet_number_6, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    public OnMeetItemClickListener getOnMeetItemClickListener() {
        return onMeetItemClickListener;
    }

    public void setOnMeetItemClickListener(OnMeetItemClickListener onMeetItemClickListener) {
        this.onMeetItemClickListener = onMeetItemClickListener;
    }

    /**
     * The inherited btnCheck is always hidden here, because this view uses xdxzCheck instead.
     */
    private void xdxzCheckShow() {
        if (btnCheck != null && btnCheck.getVisibility() != View.GONE) {
            btnCheck.setVisibility(GONE);
        }
        if (seat == null)
            return;
        // The icon is hidden for an empty seat or for the seat of the logged-in user, and shown
        // for any other occupied seat.
        if (seat.isNoUser()||(seat.getUser()!=null && UserSession.isCurrentUser(seat.getUser().getId()))) {
            xdxzCheck.setVisibility(GONE);
            mask.setVisibility(GONE);
        } else {
            xdxzCheck.setVisibility(VISIBLE);
            mask.setVisibility(VISIBLE);
        }
        // No check box on seats of the same type as the current user's own seat
        Seat seat1 = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
        // A seat of the same type as the user's own seat is also hidden. For example, a user on a
        // type 6 seat sees no icon on other type 6 seats, but does see it on occupied type 5
        // seats.
        if (seat1!=null&&seat1.getType() == seat.getType()){
            xdxzCheck.setVisibility(GONE);
            mask.setVisibility(GONE);
        }
    }

    /**
     * Visibility is recomputed first, so only a visible icon gets the new image and tag. A hidden
     * icon keeps whatever tag it had before.
     */
    public void xdxzChecked(boolean isChecked) {
        xdxzCheckShow();
        if (xdxzCheck.getVisibility() == View.VISIBLE) {
            ImageManager.loadResource(isChecked ? R.drawable.chatroom_icon_meet_xdxz_checked : R.drawable.chatroom_icon_meet_xdxz_unchecked)
                    .load(xdxzCheck);
            xdxzCheck.setTag(R.id.seat_match_check_status, isChecked);
        }
    }

    public boolean isXDXZChecked() {
        // A missing tag counts as unchecked, so the result is false until xdxzChecked has tagged a
        // visible icon with true.
        return (null != xdxzCheck.getTag(R.id.seat_match_check_status)) && (Boolean) xdxzCheck.getTag(R.id.seat_match_check_status);
    }

    public void setAvatarFrameMask(Seat seat) {
        if (viewMask == null) return;
        // The mask is reset to the normal one first, so a reused view does not keep the previous
        // seat's type mask. Null seats, a guest of 0 and types other than 5 or 6 keep that normal
        // mask.
        viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
        if (null == seat || 0 == seat.getGuest()) {
            return;
        }
        switch (seat.getType()) {
            case 5:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_match_girl_mask);
                break;
            case 6:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_match_boy_mask);
                break;
        }
    }
}
