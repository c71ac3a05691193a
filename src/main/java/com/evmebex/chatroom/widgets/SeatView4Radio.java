/*
 * Seat widget for the radio mode, where seat types 7, 8 and 9 are high, middle and low fan seats.
 * For these types ivVipCircleSetup shows a frame image on an empty seat or runs the superclass VIP
 * circle setup on an occupied one. It then fills the tvFanGrade medal through the fillSeatMedal
 * methods, whose text, color and background depend on whether the seat is empty. setPosition shows
 * a vacancy label and the seat's own name color, and bindData keeps the name visible and the role
 * icon hidden. The layout, frames and medal texts come from overridable getters.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageManager;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

/**
 * 聊天室电台座位
 */
public class SeatView4Radio extends SeatView {

    /**
     * Fan medal label; hidden for seat types other than 7 to 9.
     */
    public TextView tvFanGrade;
    /**
     * Frame image shown only on empty fan seats.
     */
    public ImageView ivSeatBox;

    public SeatView4Radio(Context context) {
        super(context);
    }

    public SeatView4Radio(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Radio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Radio(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns false here, so the extra clearing step in the low fan seat branch is skipped.
     */
    public boolean isFansModel() {
        return false;
    }

    @LayoutRes
    public int getResourceId() {
        // Layout inflated by inflateLayout(). An overriding layout without tvFanGrade makes
        // ivVipCircleSetup return early.
        return R.layout.chatroom_widget_seat_view_4_radio;
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(getResourceId(), this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        tvFanGrade = findViewById(R.id.tvFanGrade);
        ivSeatBox = findViewById(R.id.ivSeatBox);

    }

    @Override
    public void ivVipCircleSetup() {
        // Returns early on a missing view or seat, which also keeps the fillSeatMedal methods from
        // reading a null seat.
        if (ivVipCircle == null || tvFanGrade == null || seat == null) {
            return;
        }
        ivVipCircle.setVisibility(VISIBLE);
        tvFanGrade.setVisibility(VISIBLE);
        // Clears the VIP circle to a transparent image before the switch, so an earlier frame does
        // not remain.
        ImageManager.loadUrl(SourceWrapper.res(R.drawable.trans_1px)).load(ivVipCircle);
        switch (seatType) {
            case 9: // 低级粉丝座位
                // On an empty seat this shows the low fan frame in ivSeatBox. On an occupied seat
                // it runs the superclass setup and hides the frame only if the circle stayed
                // visible.
                if (seat.isNoUser()) {
                    isSeatBoxVisibility(true);
                    ImageManager.loadUrl(SourceWrapper.res(getSeatFrame4LowSeat())).load(ivSeatBox);
                } else {
                    super.ivVipCircleSetup();
                    if (ivVipCircle != null && ivVipCircle.getVisibility() == VISIBLE) {
                        isSeatBoxVisibility(false);
                    }
                }

                if (isFansModel()) {
                    tvFanGrade.setText("");
                    tvFanGrade.setTextColor(ResUtil.getColor(R.color.transparent));
                }
                fillSeatMedal4LowSeat(tvFanGrade);
                break;
            case 8: // 中级粉丝座位
                if (seat.isNoUser()) {
                    isSeatBoxVisibility(true);
                    ImageManager.loadUrl(SourceWrapper.res(getSeatFrame4MiddleSeat())).load(ivSeatBox);
                } else {
                    super.ivVipCircleSetup();
                    if (ivVipCircle != null && ivVipCircle.getVisibility() == VISIBLE) {
                        isSeatBoxVisibility(false);
                    }
                }
                fillSeatMedal4MiddleSeat(tvFanGrade);
                break;
            case 7: // 高级粉丝座位
                if (seat.isNoUser()) {
                    isSeatBoxVisibility(true);
                    ImageManager.loadUrl(SourceWrapper.res(getSeatFrame4HighSeat())).load(ivSeatBox);
                } else {
                    super.ivVipCircleSetup();
                    if (ivVipCircle != null && ivVipCircle.getVisibility() == VISIBLE) {
                        isSeatBoxVisibility(false);
                    }
                }
                fillSeatMedal4HighSeat(tvFanGrade);
                break;
            // Any other seat type hides the circle, the medal and the frame.
            default:
                ivVipCircle.setVisibility(GONE);
                tvFanGrade.setVisibility(GONE);
                isSeatBoxVisibility(false);
                break;
        }
    }

    /**
     * Null-safe toggle of the seat frame between VISIBLE and GONE.
     */
    private void isSeatBoxVisibility(boolean isVisibility) {
        if (ivSeatBox != null) {
            ivSeatBox.setVisibility(isVisibility ? VISIBLE : GONE);
        }
    }

    @Override
    public void ivCpSetup() {
        if (ivCp == null) {
            return;
        }
        // The CP mark is hidden on radio seats.
        ivCp.setVisibility(GONE);
    }

    @Override
    public void setPosition(int position) {
        // Runs after the superclass, so the vacancy label and name color set here override what it
        // set.
        super.setPosition(position);

        if (seat == null || seat.isNoUser()) {
            // A missing or empty seat shows the vacancy string as its name.
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
        }
        if (seat != null) {
            String hexColor = seat.getNameColor();
            // The name color is stored as hex without '#', so "FF8800" becomes #FF8800. A missing
            // color uses 0xCCFFFFFF, which is white at alpha 204 of 255.
            if (hexColor == null || StringUtils.isEmpty(hexColor)) {
                tvName.setTextColor(0xCCFFFFFF); //默认80%白色
            } else {
                tvName.setTextColor(Color.parseColor("#" + hexColor));
            }
        }
    }

    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        if (seat == null) {
            return;
        }
        // For any non-null seat the name is shown and the role icon hidden, whatever the
        // superclass set.
        tvName.setVisibility(VISIBLE);
        if (ivRole != null && ivRole.getVisibility() != GONE) {
            ivRole.setVisibility(GONE);
        }
    }

    @DrawableRes
    public int getSeatFrame4HighSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_high;
    }

    @NonNull
    public String getLowSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_low);
    }

    @NonNull
    public String getHighSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_high);
    }

    @DrawableRes
    public int getSeatFrame4LowSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_low;
    }

    @NonNull
    public String getMiddleSeatDesc() {
        return ResUtil.getString(R.string.chat_room_fans_middle);
    }

    @DrawableRes
    public int getSeatFrame4MiddleSeat() {
        return R.drawable.chatroom_ic_radio_seats_of_fans_middle;
    }

    /**
     * Reads the seat field, so the seat must be set. An empty seat gets white text on the shared
     * empty background; an occupied one gets the low seat color and background.
     */
    public void fillSeatMedal4LowSeat(@NonNull TextView tvMedal) {
        tvMedal.setText(getLowSeatDesc());
        tvMedal.setTextColor(seat.isNoUser() ? 0xffffffff : 0xff004FBA);
        tvMedal.setBackgroundResource(
                seat.isNoUser() ? R.drawable.icon_chat_room_fans_null_bg
                        : R.drawable.icon_chat_room_fans_low_bg);
    }

    /**
     * Same pattern as the low seat medal, using the middle seat text, color and background.
     */
    public void fillSeatMedal4MiddleSeat(@NonNull TextView tvMedal) {
        tvMedal.setText(getMiddleSeatDesc());
        tvMedal.setTextColor(seat.isNoUser() ? 0xffffffff : 0xff8600A9);
        tvMedal.setBackgroundResource(
                seat.isNoUser() ? R.drawable.icon_chat_room_fans_null_bg
                        : R.drawable.icon_chat_room_fans_middle_bg);
    }

    /**
     * Same pattern as the low seat medal, using the high seat text, color and background.
     */
    public void fillSeatMedal4HighSeat(@NonNull TextView tvMedal) {
        tvMedal.setText(getHighSeatDesc());
        tvMedal.setTextColor(seat.isNoUser() ? 0xffffffff : 0xffAE6501);
        tvMedal.setBackgroundResource(
                seat.isNoUser() ? R.drawable.icon_chat_room_fans_null_bg
                        : R.drawable.icon_chat_room_fans_high_bg);
    }
}
