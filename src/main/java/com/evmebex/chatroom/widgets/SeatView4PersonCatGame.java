/*
 * A seat view for the bomb-cat game that inflates its own layout and shows a fixed placeholder
 * avatar. Its frame mask ignores the requested mask type and is chosen from the occupant's game
 * role through BombCatManager: hidden for an empty seat, one drawable for the owner, one for a
 * gamer in the NotReadyTo state, and another for anyone else. setPosition then colors the name by
 * whether the seat is empty or occupied.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;

import app.chatroom.bombcat.BombCatManager;

public class SeatView4PersonCatGame extends SeatView4BaseCatGame {
    public SeatView4PersonCatGame(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so every
        // path reaches the same superclass constructor.
        this(context, null);
    }

    public SeatView4PersonCatGame(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatView4PersonCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        if(attrs != null){
            Context context = getContext();
        }
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_person_cat_game, this, true);
    }

    @Override
    public void bindData(int seatIndex, Seat seat) {
        super.bindData(seatIndex, seat);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            // The placeholder is set directly as a resource rather than through an image request.
            civAvatar.setImageResource(R.drawable.ic_seat_view_bomb_cat_empty_holder);
        }
    }

    @Override
    public void setAvatarFrameMask(int maskType) {
        if(viewMask == null)return;
        // A null seat is treated as empty, and the mask is hidden before any user lookup, so
        // getUser is only called on occupied seats.
        if(seat == null || seat.isNoUser()){
            viewMask.setVisibility(GONE);
            return;
        }
        viewMask.setVisibility(VISIBLE);
        // The user id is converted to a long for the manager lookups; the owner check is tested
        // first, so an owner gets that mask whatever their gamer state.
        if(BombCatManager.obtain().isOwner(ValueOf.toLong(seat.getUser().getId()))){
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_green_mask);
        }else if(BombCatManager.obtain().getGamerState(ValueOf.toLong(seat.getUser().getId())) == BombCatGamerState.NotReadyTo){
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_normal_mask);
        }else{
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_red_mask);
        }

    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        if(seat == null || seat.isNoUser()){
            // Empty seats color the name from the "#F54687" string, passed together with opaque
            // white; occupied seats use opaque white directly.
            if(tvName != null) tvName.setTextColor(StringUtils.formatColorWithString("#F54687", 0xFFFFFFFF));
        }else{
            if(tvName != null) tvName.setTextColor(0xFFFFFFFF);
        }
    }
}
