/*
 * Renders one seat for the meet PK layout: a name or seat label, a hat, a value badge, a
 * seat-number icon and a check-state button. bindData runs the base binding, then applies the type
 * mask and the number icon, fills either the empty-seat or the occupied-seat variant, hides the
 * role icon, styles btnCheck from the seat's check state in gbxdState, and shows the VIP card
 * level. init looks up the child views once from the layout inflated in inflateLayout.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.DrawableUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

import com.evmebex.android.lib.utils.DensityUtil;
import app.image.ImageManager;

/**
 * Extends the base seat view directly, so it declares its own badge, hat, check button and number
 * icon fields.
 */
public class SeatView4MeetPk extends SeatView {
    public ImageView ivHat;
    public TextView tvCongaiValueOfSeatView;
    public ImageView ivCongaiValueOfSeatView;
    /**
     * Its label, text color and rounded background are set in gbxdState from the seat's check
     * state.
     */
    public Button btnCheck;
    public ImageView ivPosition;

    public SeatView4MeetPk(Context context) {
        super(context);
    }

    public SeatView4MeetPk(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MeetPk(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MeetPk(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_meetpk, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        btnCheck = (Button) findViewById(R.id.btnCheck);
        ivHat = (ImageView) findViewById(R.id.ivHat);
        tvCongaiValueOfSeatView = (TextView) findViewById(R.id.tvCongaiValueOfSeatView);
        ivCongaiValueOfSeatView = (ImageView) findViewById(R.id.ivCongaiValueOfSeatView);
        ivPosition = findViewById(R.id.iv_position);
        // Logs the btnCheck lookup result, which shows whether the layout contained that id.
        LogUtils.d("DevLog", "inflateLayout    btnCheck:" + btnCheck);
    }

    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        // A null seat stops after the base binding, so none of the views below are touched.
        if (seat == null) return;
        tvName.setVisibility(VISIBLE);
        setAvatarFrameMask(seat.getType());
        // The number icon comes from seat.getSeatNum(), not from the position argument.
        setPosition(seat.getSeatNum());
        // An empty seat shows a type label in the name field for types 1, 5 and 6. Other types
        // keep the text from the base binding. The hat and badge are then hidden.
        if (seat.isNoUser()) {
            switch (seat.getType()) {
                case 1:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
                    break;
                case 5:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_girl));
                    if(seat.getUser() != null){
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable,ColorStateList.valueOf(0xFFFF498F)));
                    }
                    break;
                case 6:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_boy));
                    if(seat.getUser() != null){
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable,ColorStateList.valueOf(0xFF23BEFF)));
                    }
                    break;
            }
            if (ivHat != null) {
                ivHat.setVisibility(GONE);
            }
            if (tvCongaiValueOfSeatView != null) {
                tvCongaiValueOfSeatView.setVisibility(GONE);
            }
            if (ivCongaiValueOfSeatView != null) {
                ivCongaiValueOfSeatView.setVisibility(GONE);
            }
        } else {
            if (ivHat != null) {
                // When a hat URL is present, ivWearHat is hidden so that only ivHat shows it.
                // Otherwise a 1px transparent image replaces any hat left from an earlier binding.
                if (!StringUtils.isEmptyOrNullStr(seat.getHatUrl())) {
                    if (ivWearHat != null) {
                        ivWearHat.setVisibility(GONE);
                    }
                    ivHat.setVisibility(VISIBLE);
                    ImageManager.loadUrl(seat.getHatUrl()).load(ivHat);
                } else {
                    ivHat.setVisibility(GONE);
                    ivHat.setImageResource(R.drawable.trans_1px);
                }
            }
            if (tvCongaiValueOfSeatView != null) {
                // The same rule as the empty check: null, empty or "0" hides both badge views,
                // while a value such as "12" shows it.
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
                    Drawable drawable = tvCongaiValueOfSeatView.getBackground();
                    // Types 5 and 6 tint the current background with their own colors. Type 1
                    // hides the badge again even when a value is set.
                    switch (seat.getType()) {
                        case 5:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable,ColorStateList.valueOf(0xFFFF498F)));
                            break;
                        case 6:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable,ColorStateList.valueOf(0xFF23BEFF)));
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
        // The role icon is always hidden in this layout.
        if (ivRole != null && ivRole.getVisibility() != GONE) {
            ivRole.setVisibility(GONE);
        }
        gbxdState();
        showVipCardLevel(seat);
    }

    /**
     * Reads the seat field inherited from the base view. It does nothing when there is no seat or
     * when the layout lacked btnCheck.
     */
    public void gbxdState() {
        if (seat == null || btnCheck == null) {
            return;
        }
        if (seat.isNoUser()) {
            btnCheck.setVisibility(GONE);
        } else {
            GradientDrawable shape = new GradientDrawable();
            float radius = DensityUtil.dp2px(6.0F);
            // The radii are four x,y pairs, clockwise from top-left. That gives a 1dp top-left
            // corner and 6dp for the rest; at density 3 this is 3px and 18px.
            shape.setCornerRadii(new float[]{DensityUtil.dp2px(1), DensityUtil.dp2px(1), radius, radius, radius, radius, radius, radius});
            // State 3 shows the seat's own text, or hides the button when that text is empty.
            // State 1 uses the unchecked label on a gray fill, and state 2 uses the checked label
            // on the theme color. Any other state hides the button.
            switch (this.seat.getCheckState()) {
                case 3:
                    if (StringUtils.isEmptyOrNullStr(this.seat.getCheckText())) {
                        btnCheck.setVisibility(GONE);
                    } else {
                        btnCheck.setText(this.seat.getCheckText());
                        btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                        shape.setColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnCheck.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    btnCheck.setText(R.string.chat_room_unchecked);
                    shape.setColor(Color.parseColor("#B8BDC6"));
                    btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnCheck.setVisibility(VISIBLE);
                    break;
                case 2:
                    btnCheck.setText(R.string.chat_room_checked);
                    shape.setColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                    btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnCheck.setVisibility(VISIBLE);
                    break;
                default:
                    btnCheck.setVisibility(GONE);
                    break;
            }
            // The background is set even when the button was hidden, so it is ready if a later
            // state shows it.
            btnCheck.setBackground(shape);
        }
    }

    @Override
    public void ivCpSetup() {
        // The CP icon is always hidden in this view.
        if (ivCp == null) return;
        ivCp.setVisibility(GONE);
    }

    @Override
    public void setAvatarFrameMask(int type) {
        if (viewMask == null) return;
        // Types other than 5, 6 and 1 leave viewMask's current background unchanged.
        switch (type) {
            case 5:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_girl_mask);
                break;
            case 6:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_boy_mask);
                break;
            case 1:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_compere_mask);
                break;
        }
    }

    /**
     * Shows the seat number icon.
     */
    @Override
    public void setPosition(int position) {
        // Positions outside 1–6 keep the image that ivPosition already had.
        if (ivPosition == null)
            return;
        switch (position) {
            case 1:
                ivPosition.setImageResource(R.drawable.chatroom_jy_number_1);
                break;
            case 2:
                ivPosition.setImageResource(R.drawable.chatroom_jy_number_2);
                break;
            case 3:
                ivPosition.setImageResource(R.drawable.chatroom_meet_number_3);
                break;
            case 4:
                ivPosition.setImageResource(R.drawable.chatroom_jy_number_4);
                break;
            case 5:
                ivPosition.setImageResource(R.drawable.chatroom_meet_number_5);
                break;
            case 6:
                ivPosition.setImageResource(R.drawable.chatroom_meet_number_6);
                break;
            default:
                break;
        }
    }
}
