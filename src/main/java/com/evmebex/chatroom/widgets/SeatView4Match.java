/*
 * Renders one chat room seat on top of SeatView. bindData lets the base class bind first, then
 * applies this layout's own settings. Empty seats get a label chosen by seat type. Occupied seats
 * get a hat image and a tinted turnGltr badge. ivRole is hidden, the btnCheck pill is rebuilt
 * through gbxdState, and a per-user hot number is read from the ChatRoomSeatManager extras map.
 * setPosition adds a numbered icon and setAvatarFrameMask a type-specific frame mask; most steps
 * null-check views because an id missing from the inflated layout leaves its field null.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import app.chatroom.ChatRoomSeatManager;
import com.evmebex.android.lib.utils.DensityUtil;
import app.image.ImageManager;

import java.util.Map;

/**
 * Seat types handled here are 1, 5 and 6, which the switches treat as compere, girl and boy seats;
 * any other type falls through every switch and keeps whatever label, mask or tint the view
 * already had.
 */
public class SeatView4Match extends SeatView {
    /**
     * Badge showing the seat's turnGltr string; its background is tinted per seat type.
     */
    public TextView tvCongaiValueOfSeatView;
    public Button btnCheck;
    public ImageView ivCongaiValueOfSeatView;
    /**
     * Shows the image at the seat's hat URL; ivWearHat is hidden whenever this view is shown.
     */
    public ImageView ivHat;
    /**
     * Set INVISIBLE on every bind, so it keeps its layout space, and made VISIBLE only when the
     * extras map holds a non-empty value for the seated user.
     */
    public TextView tvSeatHotNumber;

    public SeatView4Match(Context context) {
        super(context);
    }

    public SeatView4Match(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Match(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Match(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void ivCpSetup() {
        // Keeps ivCp hidden for this seat style; the guard covers layouts without that view.
        if (ivCp == null) return;
        ivCp.setVisibility(GONE);
    }

    @Override
    public void inflateLayout() {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on it can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_match, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        // Base init runs first; findViewById returns null for any id absent from the inflated
        // layout, which is why later code checks each of these fields before use.
        super.init(attrs, defStyleAttr);
        btnCheck = findViewById(R.id.btnCheck);
        ivHat = findViewById(R.id.ivHat);
        tvCongaiValueOfSeatView = findViewById(R.id.tvCongaiValueOfSeatView);
        ivCongaiValueOfSeatView = findViewById(R.id.ivCongaiValueOfSeatView);
        tvSeatHotNumber = findViewById(R.id.tvSeatHotNumber);

        LogUtils.d("DevAlpha", "inflateLayout    btnCheck:" + btnCheck);
    }

    @Override
    public void bindData(int position, Seat seat) {

        // The base binding runs first, so every setting below overrides what it applied to the
        // same views.
        super.bindData(position, seat);
        if (seat == null) return;
        tvName.setVisibility(VISIBLE);

        // Frame mask and number icon are applied before branching, so empty and occupied seats
        // both get them.
        setAvatarFrameMask(seat.getType());
        setPosition(position);
        // Empty seat: tvName shows the seat-type label instead of a user name, and the hat and
        // turnGltr views are hidden.
        if (seat.isNoUser()) {
            switch (seat.getType()) {
                case 5: // girl seat
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_girl));
                    if (seat.getUser() != null) {
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        ColorStateList colorStateList = ColorStateList.valueOf(0xFFFB7B7B);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, colorStateList));
                    }
                    break;
                case 6: // boy seat
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_boy));
                    if (seat.getUser() != null) {
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        ColorStateList colorStateList = ColorStateList.valueOf(0xFF3A83C4);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, colorStateList));
                    }
                    break;
                case 1: // compere seat
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
                    break;
            }

            if (ivHat != null) {
                ivHat.setVisibility(View.GONE);
            }
            if (tvCongaiValueOfSeatView != null) {
                tvCongaiValueOfSeatView.setVisibility(View.GONE);
            }
            if (ivCongaiValueOfSeatView != null) {
                ivCongaiValueOfSeatView.setVisibility(View.GONE);
            }



        } else {
            if (ivHat != null) {
                // A non-empty hat URL shows ivHat in place of ivWearHat; an empty one resets ivHat
                // to a transparent image, so a reused view does not keep a previous seat's hat.
                if (!StringUtils.isEmptyOrNullStr(seat.getHatUrl())) {
                    if (ivWearHat != null) {
                        ivWearHat.setVisibility(GONE);
                    }
                    ivHat.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(seat.getHatUrl()).load(ivHat);
                } else {
                    ivHat.setVisibility(View.GONE);
                    ivHat.setImageResource(R.drawable.trans_1px);
                }
            }
            if (tvCongaiValueOfSeatView != null) {
                // turnGltr is compared as a string: null, empty or "0" hides the badge and its
                // icon, and any other string, e.g. "12", is shown as it is.
                if (seat == null || (StringUtils.isEmptyOrNullStr(seat.getTurnGltr()) || "0".equals(seat.getTurnGltr()))) {
                    tvCongaiValueOfSeatView.setVisibility(View.GONE);
                    if (ivCongaiValueOfSeatView != null) {
                        ivCongaiValueOfSeatView.setVisibility(View.GONE);
                    }
                } else {
                    tvCongaiValueOfSeatView.setVisibility(View.VISIBLE);
                    if (ivCongaiValueOfSeatView != null) {
                        ivCongaiValueOfSeatView.setVisibility(View.VISIBLE);
                    }
                    if (seat != null) {
                        tvCongaiValueOfSeatView.setText(seat.getTurnGltr());
                    }
                    // Tints the badge's current background, not a fresh drawable; a compere seat
                    // hides the badge again even with a non-zero value, and other types keep the
                    // background untinted.
                    Drawable drawable = tvCongaiValueOfSeatView.getBackground();
                    switch (seat.getType()) {
                        case 5: // girl seat
                            ColorStateList colorStateList = ColorStateList.valueOf(0xFFFB7B7A);
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, colorStateList));
                            break;
                        case 6: // boy seat
                            colorStateList = ColorStateList.valueOf(0xFF84A0FF);
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, colorStateList));
                            break;
                        case 1: // compere seat
                            if (tvCongaiValueOfSeatView != null) {
                                tvCongaiValueOfSeatView.setVisibility(View.GONE);
                            }
                            if (ivCongaiValueOfSeatView != null) {
                                ivCongaiValueOfSeatView.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }

        }

        // ivRole is always hidden here; SeatView4MatchCompere shows it again after calling this
        // method.
        if (ivRole != null && ivRole.getVisibility() != View.GONE) {
            ivRole.setVisibility(View.GONE);
        }

        // gbxdState reads the seat field, not this method's parameter.
        gbxdState();

        if (tvSeatHotNumber != null) {
            tvSeatHotNumber.setVisibility(View.INVISIBLE);
        }

        if (seat != null && seat.getUser() != null) {
            String userId = seat.getUser().getId();
            if (!StringUtils.isEmptyOrNullStr(userId)) {
                // The extras map is keyed by user id: an entry "1001" -> "88" with a seated user
                // whose id is "1001" shows "88"; a missing or empty value leaves the view
                // INVISIBLE.
                Map<String, String> map = ChatRoomSeatManager.getInstance().getExtras();
                if (map != null && !map.isEmpty()) {
                    String hotNum = map.get(userId);

                    if (!StringUtils.isEmptyOrNullStr(hotNum)) {
                        if (tvSeatHotNumber != null) {
                            tvSeatHotNumber.setVisibility(View.VISIBLE);
                            tvSeatHotNumber.setText(hotNum);
                        }
                    }
                }
            }

        }
    }

    /**
     * Rebuilds btnCheck from the seat's check state; occupied seats get a new GradientDrawable on
     * each call, so no background is shared between seats. State 1 shows the unchecked text on a
     * #B8BDC6 fill, 2 the checked text on the theme color, 3 the seat's own check text in theme
     * color on white (hidden when that text is empty), and any other value hides the button.
     */
    public void gbxdState() {
        // Does nothing when no seat has been bound or the layout has no btnCheck.
        if (seat == null || btnCheck == null) return;
        if (!seat.isNoUser()) {

            GradientDrawable gradientDrawable = new GradientDrawable();

            // With these values the top-left corner is rounded by only 1dp and the other three by
            // 6dp.
            int DP6 = DensityUtil.dp2px(6.0F);
            int DP1 = DensityUtil.dp2px(1);

            // 圆角半径按 左上、右上、右下、左下 顺序各两个值
            gradientDrawable.setCornerRadii(new float[]{DP1, DP1, DP6, DP6, DP6, DP6, DP6, DP6});

            switch (seat.getCheckState()) {
                case 1:
                    btnCheck.setText(R.string.chat_room_unchecked);
                    gradientDrawable.setColor(Color.parseColor("#B8BDC6"));
                    btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnCheck.setVisibility(VISIBLE);
                    break;
                case 2:
                    btnCheck.setText(R.string.chat_room_checked);
                    gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                    btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnCheck.setVisibility(VISIBLE);
                    break;
                case 3:
                    if (StringUtils.isEmptyOrNullStr(seat.getCheckText())) {
                        btnCheck.setVisibility(GONE);
                    } else {
                        btnCheck.setText(seat.getCheckText());
                        btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnCheck.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    btnCheck.setVisibility(GONE);
                    break;
            }
            // The background is set even when the button ends up GONE, so a later bind that shows
            // it already has the shape.
            btnCheck.setBackground(gradientDrawable);

        } else {
            btnCheck.setVisibility(GONE);
        }
    }

    @Override
    public void setPosition(int position) {
        // Positions 1 to 8 get a numbered start icon on tvName; any other position leaves tvName's
        // compound drawables as they were.
        tvName.setCompoundDrawablePadding(DensityUtil.dp2px(4.0F));

        switch (position) {
            case 1:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_1, 0, 0, 0);
                break;
            case 2:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_2, 0, 0, 0);
                break;
            case 3:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_3, 0, 0, 0);
                break;
            case 4:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_4, 0, 0, 0);
                break;
            case 5:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_5, 0, 0, 0);
                break;
            case 6:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_6, 0, 0, 0);
                break;
            case 7:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_7, 0, 0, 0);
                break;
            case 8:
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chatroom_jy_number_8, 0, 0, 0);
                break;
        }
    }

    @Override
    public void setAvatarFrameMask(int type) {
        // Without viewMask this is a no-op; types other than 1, 5 and 6 keep the previous mask
        // background.
        if (viewMask == null) return;
        switch (type) {
            case 1:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_match_compere_mask);
                break;
            case 5:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_match_girl_mask);
                break;
            case 6:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_match_boy_mask);
                break;
        }
    }
}
