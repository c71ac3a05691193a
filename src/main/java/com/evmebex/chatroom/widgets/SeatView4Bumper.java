/*
 * Shows the avatar, nickname and a game-status badge for a sign-up seat, with the VIP circle, CP
 * icon and mask turned off. updateSeatView drives the refresh, sets the avatar and name, and then
 * calls updateGameStatus, which reads the status code from the seat. bindData adds nothing beyond
 * the parent. The voice flag and both ripple hooks are empty overrides here, so the stopRipple
 * call in updateSeatView has no effect in this class.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

/**
 * 游戏报名位
 */
public class SeatView4Bumper extends SeatView {
    /**
     * Looked up in inflateLayout; when the layout lacks it, the field stays null and
     * updateGameStatus returns at once.
     */
    public TextView tvGameStatus;

    public SeatView4Bumper(Context context) {
        this(context, null);
    }

    public SeatView4Bumper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatView4Bumper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_bumper, this, true);
        tvGameStatus = findViewById(R.id.tvGameStatus);
    }

    @Override
    public void bindData(int isAdmin, Seat seat) {
        super.bindData(isAdmin, seat);
    }

    /**
     * Maps the seat's status code to a badge: 10 is readying, 11 is readied and 12 is playing. Any
     * other code, a null seat or a seat without a user hides the badge.
     */
    private void updateGameStatus(Seat seat) {
        if (tvGameStatus == null) return;

        if ((seat != null ? seat.getUser() : null) == null) {
            tvGameStatus.setVisibility(GONE);
            return;
        }

        if (seat.getGameStatus() == 10) {
            tvGameStatus.setVisibility(VISIBLE);
            tvGameStatus.setBackgroundResource(R.drawable.sud_game_status_readying);
        } else if (seat.getGameStatus() == 11) {
            tvGameStatus.setVisibility(VISIBLE);
            tvGameStatus.setBackgroundResource(R.drawable.sud_game_status_readyed);
        } else if (seat.getGameStatus() == 12) {
            tvGameStatus.setVisibility(VISIBLE);
            tvGameStatus.setBackgroundResource(R.drawable.sud_game_status_playing);
        } else {
            tvGameStatus.setVisibility(GONE);
        }
    }

    @Override
    public void updateSeatView() {
        if (civAvatar != null) civAvatar.setBackgroundResource(R.drawable.trans_1px);
        // The mask is made visible on each refresh, but setAvatarFrameMask hides it, so whichever
        // of the two runs last decides the mask.
        if (viewMask != null) viewMask.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        stopRipple();
        if (seat == null || seat.isNoUser()) {
            civAvatarSetDefaultImageResource();
            if (tvName != null) tvName.setText("");
        } else {
            civAvatarSetImageResource(seat);
            // An occupied seat with an empty nickname falls back to a string resource rather than
            // showing a blank name.
            if (StringUtils.isEmpty(seat.getUser().getNickName())) {
                if (tvName != null)
                    tvName.setText(getContext().getString(R.string.a_0127));
            } else {
                if (tvName != null) tvName.setText(seat.getUser().getNickName());
            }
        }
        updateGameStatus(seat);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null)
            civAvatar.setImageResource(R.drawable.chatroom_undercover_location_start_normal);
    }

    @Override
    public void ivVipCircleSetup() {
        if (ivVipCircle == null) return;
        ivVipCircle.setVisibility(View.GONE);
    }

    @Override
    public void ivCpSetup() {
        if (ivCp == null) return;
        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void setPosition(int position) {
        // An empty seat only clears the name and skips the parent's position handling entirely.
        boolean isGone = seat == null || seat.isNoUser();
        if (isGone) {
            tvName.setText("");
        } else {
            super.setPosition(position);
        }
    }

    @Override
    public void setAvatarFrameMask(int seatType) {
        if (viewMask == null) return;
        viewMask.setVisibility(View.GONE);
    }

    @Override
    public void updateVoiceFlag() {

    }

    @Override
    public synchronized void rippleAnim() {

    }

    @Override
    public synchronized void stopRipple() {

    }
}
