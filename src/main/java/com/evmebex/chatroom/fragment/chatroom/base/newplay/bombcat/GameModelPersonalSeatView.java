/*
 * Seat view for the bomb cat game that uses its own layout and drawables. An empty seat (null or
 * without a user) gets no mask, a blank name and no role icon. An occupied seat gets the normal
 * mask and the base class's name handling. When BombCatManager reports the seat's user as owner,
 * it also shows a host icon.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatView4BaseCatGame;

import app.chatroom.bombcat.BombCatManager;

public class GameModelPersonalSeatView extends SeatView4BaseCatGame {
    public GameModelPersonalSeatView(Context context) {
        super(context);
    }

    public GameModelPersonalSeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameModelPersonalSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.game_model_personal_seat_view, this, true);
    }

    @Override
    public void setAvatarFrameMask(int avatarFrame) {
        // Skips all work when the layout has no mask view.
        if (viewMask == null) {
            return;
        }
        if (seat == null || seat.isNoUser()) {
            viewMask.setVisibility(GONE);
        } else {
            viewMask.setVisibility(VISIBLE);
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_normal_mask);
        }
    }

    @Override
    public void ivPrepareSetUp() {
        if (mIvPrepareView == null) {
            return;
        }

        // Sets this game's prepare drawable before the base setup runs.
        mIvPrepareView.setImageResource(R.drawable.bg_bomb_cat_prepare_selector);
        super.ivPrepareSetUp();
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            civAvatar.setImageResource(R.drawable.ic_seat_add);
        }
    }

    @Override
    public void setPosition(int position) {
        boolean isNoSeat = seat == null || seat.isNoUser();
        // An empty seat gets a blank name instead of letting the base class set it from the
        // position.
        if (isNoSeat) {
            tvName.setText("");
        } else {
            super.setPosition(position);
        }
    }

    @Override
    public void updateSeatView() {
        // The base update runs first, then the role icon is set on top of its result.
        super.updateSeatView();
        if (ivRole == null) {
            return;
        }
        boolean isOnSeat = seat != null && !seat.isNoUser();
        // The user id is converted with ValueOf.toLong before the owner check. isOnSeat guarantees
        // the seat has a user here.
        if (isOnSeat && BombCatManager.obtain().isOwner(ValueOf.toLong(seat.getUser().getId()))) {
            ivRole.setVisibility(VISIBLE);
            ivRole.setImageResource(R.drawable.icon_game_seat_host);
        } else {
            ivRole.setVisibility(GONE);
        }
    }
}
