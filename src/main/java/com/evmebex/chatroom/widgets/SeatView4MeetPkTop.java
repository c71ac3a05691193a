/*
 * Renders one seat in a room layout from a Seat. bindData sets the name label, frame mask and
 * seat-number image, then either hides the hat and value badge for an empty seat or loads the hat
 * and fills the badge for an occupied one, and finally hides the role icon and refreshes the check
 * button through gbxdState. The child views are looked up in init after the superclass init, and
 * most uses test them for null because a layout without a given id leaves that field null. Seat
 * types 1, 5 and 6 choose the label text, the mask drawable and the badge tint; other types leave
 * those views as they were.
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

import com.evmebex.android.lib.utils.DensityUtil;
import app.image.ImageManager;

public class SeatView4MeetPkTop extends SeatView {

    public Button btnCheck;
    public ImageView ivHat;
    public TextView tvCongaiValueOfSeatView;
    public ImageView ivCongaiValueOfSeatView;
    public ImageView ivPosition;

    public SeatView4MeetPkTop(Context context) {
        super(context);
    }

    public SeatView4MeetPkTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4MeetPkTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4MeetPkTop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(int seatIndex, Seat seat) {
        // The base binding runs first, so everything below overrides what it wrote to the same
        // views; a null seat returns right after it and gets only the base binding.
        super.bindData(seatIndex, seat);
        if(seat == null)
            return;
        tvName.setVisibility(View.VISIBLE);
        // Mask and number image are applied to empty and occupied seats alike, before the branch
        // on isNoUser.
        setAvatarFrameMask(seat.getType());
        setPosition(seat.getSeatNum());
        if (seat.isNoUser()) {
            // Only the label text differs by type here; for any type other than 1, 5 or 6 the name
            // keeps whatever text it already had.
            switch (seat.getType()) {
                case 1:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
                    break;
                case 5:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_girl));
                    // An empty seat can still carry a user object; in that case the badge
                    // background is pre-tinted by type, even though the badge is hidden a few
                    // lines below.
                    if (seat.getUser() != null) {
                        Drawable memberCongaiValueBackgroundDrawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(
                                DrawableUtils.tintDrawable(memberCongaiValueBackgroundDrawable, ColorStateList.valueOf(0xFFFF498F)));
                    }
                    break;
                case 6:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_boy));
                    if (seat.getUser() != null) {
                        Drawable memberCongaiValueBackgroundDrawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(
                                DrawableUtils.tintDrawable(memberCongaiValueBackgroundDrawable, ColorStateList.valueOf(0xFF23BEFF)));
                    }
                    break;
            }
            // Empty seats never show a hat or a badge, whatever values the Seat holds.
            if(ivHat!=null){
                ivHat.setVisibility(GONE);
            }
            if(tvCongaiValueOfSeatView!=null)tvCongaiValueOfSeatView.setVisibility(GONE);
            if(ivCongaiValueOfSeatView!=null)ivCongaiValueOfSeatView.setVisibility(GONE);
        } else {
            if (ivHat != null) {
                // A non-empty hat URL hides the base class's ivWearHat so only this view's hat is
                // drawn, then loads the image from the URL.
                if (!StringUtils.isEmptyOrNullStr(seat.getHatUrl())){
                    if (ivWearHat != null) {
                        ivWearHat.setVisibility(GONE);
                    }
                    ivHat.setVisibility(VISIBLE);
                    ImageManager.loadUrl(seat.getHatUrl()).load(ivHat);
                } else {
                    ivHat.setVisibility(GONE);
                    // Resetting to a 1px transparent drawable keeps a reused view from showing a
                    // previous occupant's hat once it is made visible again.
                    ivHat.setImageResource(R.drawable.trans_1px);
                }
            }
            if (tvCongaiValueOfSeatView != null) {
                // The badge is hidden when the value string is empty, null or exactly "0"; for
                // example "0" hides it, while "120" shows it with the text "120".
                if (seat != null && (StringUtils.isEmptyOrNullStr(seat.getTurnGltr()) || "0".equals(seat.getTurnGltr()))) {
                    tvCongaiValueOfSeatView.setVisibility(View.GONE);
                    if(ivCongaiValueOfSeatView!=null)ivCongaiValueOfSeatView.setVisibility(View.GONE);
                } else {
                    tvCongaiValueOfSeatView.setVisibility(View.VISIBLE);
                    if(ivCongaiValueOfSeatView!=null)ivCongaiValueOfSeatView.setVisibility(View.VISIBLE);
                    if (null != seat) {
                        tvCongaiValueOfSeatView.setText(seat.getTurnGltr());
                    }
                    // The tint is applied to the badge's current background, so it starts from
                    // whatever drawable the layout or an earlier bind left on the view.
                    Drawable memberCongaiValueBackgroundDrawable = tvCongaiValueOfSeatView.getBackground();
                    switch (seat.getType()) {
                        // Type 1 hides the badge again right after it was shown, so that seat type
                        // never displays a value even when one is present.
                        case 1:{
                            tvCongaiValueOfSeatView.setVisibility(GONE);
                            if(ivCongaiValueOfSeatView!=null)ivCongaiValueOfSeatView.setVisibility(View.GONE);
                        }
                            break;
                        case 5:{
                            tvCongaiValueOfSeatView.setBackground(
                                    DrawableUtils.tintDrawable(memberCongaiValueBackgroundDrawable, ColorStateList.valueOf(0xFFFF498F)));
                        }

                            break;
                        case 6:{
                            tvCongaiValueOfSeatView.setBackground(
                                    DrawableUtils.tintDrawable(memberCongaiValueBackgroundDrawable, ColorStateList.valueOf(0xFF23BEFF)));
                        }
                            break;
                    }
                }
            }
        }
        // The role icon is always hidden for this seat style, whether the seat is empty or
        // occupied.
        if (ivRole != null && ivRole.getVisibility() != GONE)
            ivRole.setVisibility(GONE);
        // Runs last so the check button reflects the same Seat just bound.
        gbxdState();
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_meetpktop, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        // Views are looked up only after the superclass init, and the lookup fails to null if the
        // inflated layout lacks an id, which is why later code tests these fields.
        super.init(attrs, defStyleAttr);
        btnCheck = findViewById(R.id.btnCheck);
        ivHat = findViewById(R.id.ivHat);
        tvCongaiValueOfSeatView = findViewById(R.id.tvCongaiValueOfSeatView);
        ivCongaiValueOfSeatView = findViewById(R.id.ivCongaiValueOfSeatView);
        ivPosition = findViewById(R.id.iv_position);
        LogUtils.d("SeatLog", "inflateLayout    btnCheck:" + btnCheck);
    }

    @Override
    public void ivCpSetup() {
        // This seat style never shows the ivCp view.
        if (ivCp == null) return;
        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void setAvatarFrameMask(int maskType) {//头像框显示设置
        if (viewMask == null) return;
        switch (maskType) {
            case 1://主持位
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_compere_mask);
                break;
            case 5://女荧位
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_girl_mask);
                break;
            case 6://男荧位
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_boy_mask);
                break;
        }
    }

    /**
     * Reads the base-class seat field rather than a parameter, so it shows the state of whichever
     * Seat is currently stored; a null seat or a missing button makes it do nothing.
     */
    public void gbxdState() {
        if (seat == null || btnCheck == null) return;

        if (seat.isNoUser()) {
            btnCheck.setVisibility(GONE);

        } else {

            GradientDrawable gradientDrawable = new GradientDrawable();
            // Corner radii are given as x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; here the top-left pair is 1dp and the other three corners are 6dp each.
            float r = DensityUtil.dp2px(6.0F);

            gradientDrawable.setCornerRadii(new float[]{DensityUtil.dp2px(1), DensityUtil.dp2px(1),
                    r, r, r, r, r, r});

            // State 1 uses the unchecked string on a fixed parsed color and state 2 the checked
            // string on the theme color, both with white text.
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
                // State 3 shows the seat's own text in theme color on white, and hides the button
                // when that text is empty or null.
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
                    // Unknown states hide the button; the background below is still replaced.
                    btnCheck.setVisibility(GONE);

                    break;

            }
            // A new drawable is built and set on every call, so nothing from the previous state's
            // color carries over.
            btnCheck.setBackground(gradientDrawable);

        }
    }

    @Override
    public void setPosition(int position) {
        if(ivPosition != null){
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
            }
        }
    }
}
