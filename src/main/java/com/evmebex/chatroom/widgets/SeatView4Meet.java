/*
 * Draws one seat of a meeting-style chat room, extending SeatView with a check button, a hat
 * image, a Congai value badge, a position-number image and a hot-number label. init finds these
 * extra child views after the base init, and bindData first runs the base binding, then adds this
 * variant's visuals based on the seat type (1, 5 or 6) and on whether the seat holds a user. The
 * check button is drawn from the seat field, and the hot number from the extras map of the
 * ChatRoomSeatManager singleton. Most extra views are null-checked before use, so a layout without
 * one of them just skips that part.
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
import app.image.ImageManager;
import com.evmebex.android.lib.utils.DensityUtil;

import java.util.Map;

public class SeatView4Meet extends SeatView {
    public Button btnCheck;
    public ImageView ivHat;
    public TextView tvCongaiValueOfSeatView;
    public ImageView ivCongaiValueOfSeatView;
    public ImageView ivPosition;
    public TextView tvSeatHotNumber;

    public SeatView4Meet(Context context) {
        super(context);
    }

    public SeatView4Meet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Meet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Meet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Every branch here sets or hides each extra view explicitly, because the same view can be
     * rebound with a different seat; a branch that left a view alone would keep the previous
     * seat's state. A null seat returns after the base binding, so this class changes nothing.
     */
    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        if (seat == null) {
            return;
        }
        // The name label is shown on every bind; in the empty-seat branch its text becomes the
        // role label for the seat type.
        tvName.setVisibility(View.VISIBLE);
        setAvatarFrameMask(seat.getType());
        setPosition(position);
        // Empty seat: types 5, 1 and 6 each get their own role string, and any other type keeps
        // the name text it already had. The hat and both Congai views are then hidden.
        if (seat.isNoUser()) {
            switch (seat.getType()) {
                case 5:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_girl));
                    if (seat.getUser() != null) {
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFFFF498F)));
                    }
                    break;
                case 1:
                    tvName.setText(ResUtil.getString(R.string.chat_room_seat_type_compere));
                    break;
                case 6:
                    tvName.setText(ResUtil.getString(R.string.chat_room_jy_boy));
                    if (seat.getUser() != null) {
                        Drawable drawable = ResUtil.getDrawable(R.drawable.bg_round_corner_white_15px);
                        tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFF23BEFF)));
                    }
                    break;
            }

            if (null != ivHat) {
                ivHat.setVisibility(View.GONE);
            }

            if (null != tvCongaiValueOfSeatView) {
                tvCongaiValueOfSeatView.setVisibility(GONE);
            }

            if (null != ivCongaiValueOfSeatView) {
                ivCongaiValueOfSeatView.setVisibility(GONE);
            }
        } else {
            // Occupied seat: a non-empty hat URL hides ivWearHat and loads the hat into ivHat;
            // otherwise ivHat is hidden and reset.
            if (null != ivHat) {
                if (!StringUtils.isEmptyOrNullStr(seat.getHatUrl())) {
                    if (null != ivWearHat) {
                        ivWearHat.setVisibility(GONE);
                    }
                    ivHat.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(seat.getHatUrl())
                            .load(ivHat);
                } else {
                    ivHat.setVisibility(View.GONE);
                    // Setting the 1px transparent image clears any hat bitmap left from an earlier
                    // seat, so it cannot flash back when the view is shown again.
                    ivHat.setImageResource(R.drawable.trans_1px);
                }
            }

            if (null != tvCongaiValueOfSeatView) {

                // A missing value or the string "0" both count as no Congai value, so the badge
                // and its icon stay hidden. For example, "0" hides them and "12" shows "12".
                if (seat != null && (StringUtils.isEmptyOrNullStr(seat.getTurnGltr()) || "0".equals(seat.getTurnGltr()))) {
                    tvCongaiValueOfSeatView.setVisibility(GONE);
                    if (null != ivCongaiValueOfSeatView) {
                        ivCongaiValueOfSeatView.setVisibility(GONE);
                    }
                } else {

                    tvCongaiValueOfSeatView.setVisibility(VISIBLE);
                    if (null != ivCongaiValueOfSeatView) {
                        ivCongaiValueOfSeatView.setVisibility(VISIBLE);
                    }
                    if (seat != null)
                        tvCongaiValueOfSeatView.setText(seat.getTurnGltr());

                    // The current background is tinted in place of a fresh drawable, so the badge
                    // keeps the shape set in the layout and only its color changes with the seat
                    // type.
                    Drawable drawable = tvCongaiValueOfSeatView.getBackground();
                    switch (seat.getType()) {
                        case 5:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFFFF498F)));
                            break;
                        // Type 1 never shows the Congai badge, even when it has a value, so it is
                        // hidden again here after being made visible above.
                        case 1:
                            if (tvCongaiValueOfSeatView != null) {
                                tvCongaiValueOfSeatView.setVisibility(GONE);
                            }
                            if (null != ivCongaiValueOfSeatView) {
                                ivCongaiValueOfSeatView.setVisibility(GONE);
                            }
                            break;
                        case 6:
                            tvCongaiValueOfSeatView.setBackground(DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(0xFF23BEFF)));
                            break;
                    }
                }
            }

        }

        // The role icon is hidden for every seat in this variant; the visibility check only avoids
        // a call when it is already gone.
        if (null != ivRole) {
            if (ivRole.getVisibility() != GONE) {
                ivRole.setVisibility(View.GONE);
            }
        }

        // Runs after the seat-type handling so the check button matches the seat just bound.
        gbxdState();

        showVipCardLevel(seat);

        // INVISIBLE, not GONE, so the label keeps its layout space and the seat does not shift
        // when a count appears or disappears.
        if (null != tvSeatHotNumber) {
            tvSeatHotNumber.setVisibility(View.INVISIBLE);

        }

        if (seat != null && seat.getUser() != null) {
            String uid = seat.getUser().getId();
            if (!StringUtils.isEmptyOrNullStr(uid)) {
                // The extras map is keyed by user id and holds the count as a String. The label is
                // shown only when the seat has a user, the id is non-empty and a non-empty count
                // exists for that id.
                Map extras = ChatRoomSeatManager.getInstance().getExtras();
                if (extras != null && !extras.isEmpty()) {
                    String count = (String) extras.get(uid);
                    if (!StringUtils.isEmptyOrNullStr(count)) {
                        if (null != tvSeatHotNumber) {
                            tvSeatHotNumber.setVisibility(View.VISIBLE);
                            tvSeatHotNumber.setText(count);
                        }
                    }
                }
            }
        }

    }

    // Updates the check button from the seat's check state.
    public void gbxdState() {
        // Reads the seat field, not a parameter, so it shows whatever seat this view currently
        // holds, and it does nothing until both that seat and the button exist.
        if (null == seat || null == btnCheck) {
            return;
        }
        if (seat.isNoUser()) {
            btnCheck.setVisibility(View.GONE);
            return;
        }
        // A new drawable is built on each call, so colors from an earlier state never carry over.
        GradientDrawable gradientDrawable = new GradientDrawable();
        float corner = DensityUtil.dp2px(6.0F);
        // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. This
        // gives a nearly square 1dp top-left corner and 6dp rounding on the other three.
        gradientDrawable.setCornerRadii(new float[]{DensityUtil.dp2px(1), DensityUtil.dp2px(1), corner, corner, corner, corner, corner, corner});

        // States 1 and 2 show fixed unchecked and checked labels. State 3 shows the seat's own
        // text with the colors inverted, or hides the button if that text is empty. Any other
        // value hides it.
        switch (seat.getCheckState()) {
            case 1:
                btnCheck.setText(R.string.chat_room_unchecked);
                gradientDrawable.setColor(Color.parseColor("#B8BDC6"));
                btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                btnCheck.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnCheck.setText(R.string.chat_room_checked);
                gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                btnCheck.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (StringUtils.isEmptyOrNullStr(seat.getCheckText())) {
                    btnCheck.setVisibility(View.GONE);
                } else {
                    btnCheck.setText(seat.getCheckText());
                    btnCheck.setTextColor(ContextCompat.getColor(getContext(), R.color.color_theme_primary));
                    gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnCheck.setVisibility(View.VISIBLE);
                }
                break;
            default:

                btnCheck.setVisibility(View.GONE);
        }

        // The background is applied even when the button was hidden above; in that case its color
        // is simply unset.
        btnCheck.setBackground(gradientDrawable);

    }

    @Override
    public void inflateLayout() {
        // Attaches the meet layout directly to this view (attachToRoot true), so the findViewById
        // calls in init can find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_meet, SeatView4Meet.this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyle) {
        // The base init runs first; the lookups below then depend on the layout already being
        // inflated. Any id missing from the layout leaves its field null, which the null checks
        // elsewhere handle.
        super.init(attrs, defStyle);
        this.btnCheck = findViewById(R.id.btnCheck);
        this.ivHat = findViewById(R.id.ivHat);
        this.tvCongaiValueOfSeatView = findViewById(R.id.tvCongaiValueOfSeatView);
        this.ivCongaiValueOfSeatView = findViewById(R.id.ivCongaiValueOfSeatView);
        this.ivPosition = findViewById(R.id.iv_position);
        this.tvSeatHotNumber = findViewById(R.id.tvSeatHotNumber);
        LogUtils.d("SeatDebug", "inflateLayout    btnCheck:" + btnCheck);
    }

    @Override
    public void ivCpSetup() {
        // This variant always hides ivCp when it exists.
        if (null == ivCp) {
            return;
        }
        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void setAvatarFrameMask(int type) {
        if (null == viewMask) {
            return;
        }
        // Picks the avatar mask for seat types 5, 1 and 6. Any other type keeps the mask already
        // set, which may belong to an earlier seat.
        switch (type) {
            case 5:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_girl_mask);
                break;
            case 1:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_compere_mask);
                break;
            case 6:
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_4_meet_boy_mask);
                break;
        }
    }

    @Override
    public void setPosition(int position) {
        if (null == ivPosition) {
            return;
        }
        // Positions 1 to 6 each map to a number image. Positions 1, 2 and 4 use jy drawables,
        // while 3, 5 and 6 use meet drawables.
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
            // Any other position leaves the image unchanged, so a reused view keeps the number it
            // showed before.
            default:
                break;
        }
    }
}
