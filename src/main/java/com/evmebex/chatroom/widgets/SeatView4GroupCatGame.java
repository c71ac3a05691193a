/*
 * Seat for the grouped bomb-cat layout, where seatStyle 1, 2 or 3 picks the green, yellow or blue
 * drawables for the empty placeholder, the prepare selector and the avatar mask, plus a matching
 * name color for an empty seat. Binding is left entirely to the parent class; this class only
 * swaps drawables and colors. The mask also reads the gamer state from BombCatManager and uses a
 * neutral mask for a player who is not ready.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;

import app.chatroom.bombcat.BombCatManager;

public class SeatView4GroupCatGame extends SeatView4BaseCatGame {

    public SeatView4GroupCatGame(Context context) {
        this(context,null);
    }

    public SeatView4GroupCatGame(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SeatView4GroupCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int index, Seat seat) {
        super.bindData(index, seat);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if(civAvatar == null){
            return;
        }
        // A seatStyle outside 1 to 3 leaves the current image unchanged.
        if(seatStyle == 1) {
            civAvatar.setImageResource(R.drawable.ic_seat_view_bomb_cat_empty_green_holder);
        }else if(seatStyle == 2) {
            civAvatar.setImageResource(R.drawable.ic_seat_view_bomb_cat_empty_yellow_holder);
        }else if(seatStyle == 3) {
            civAvatar.setImageResource(R.drawable.ic_seat_view_bomb_cat_empty_blue_holder);
        }
    }

    @Override
    public void ivPrepareSetUp() {
        if(mIvPrepareView == null){
            return;
        }
        // The selector is chosen first, and super.ivPrepareSetUp runs afterwards in every case,
        // including when no style matches.
        if(seatStyle == 1) {
            mIvPrepareView.setImageResource(R.drawable.bg_bomb_cat_green_prepare_selector);
        }else if(seatStyle == 2) {
            mIvPrepareView.setImageResource(R.drawable.bg_bomb_cat_yellow_prepare_selector);
        }else if(seatStyle == 3) {
            mIvPrepareView.setImageResource(R.drawable.bg_bomb_cat_blue_prepare_selector);
        }
        super.ivPrepareSetUp();
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_group_cat_game,this,true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        if(attrs != null){
            getContext();
        }
    }

    @Override
    public void setAvatarFrameMask(int seatType) {
        if(viewMask == null){
            return;
        }
        // Empty seats hide the mask; an occupied seat always shows it, with the background chosen
        // below.
        if(seat == null || seat.isNoUser()){
            viewMask.setVisibility(View.GONE);
        }else {
            viewMask.setVisibility(View.VISIBLE);
            BombCatGamerState state = BombCatManager.obtain().getGamerState(ValueOf.toLong(seat.getUser().getId()));
            // NotReadyTo uses the neutral mask whatever the style; every other state uses the
            // style's mask.
            if(state == BombCatGamerState.NotReadyTo){
                viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_normal_mask);
            }else {
                if(seatStyle == 1) {
                    viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_green_mask);
                } else if (seatStyle == 2) {
                    viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_yellow_mask);
                } else if (seatStyle == 3) {
                    viewMask.setBackgroundResource(R.drawable.chat_room_seat_bomb_cat_blue_mask);
                }
            }
        }
    }

    @Override
    public void setPosition(int position) {
        // The parent's position handling runs first, then the name color is set here.
        super.setPosition(position);

        boolean isNoUser = seat == null || seat.isNoUser();
        // Empty seats show the name in the style's color, for example #FFA80D for style 2;
        // occupied seats show white.
        if(isNoUser) {
            if (tvName != null) {
                if (seatStyle == 1) {
                    tvName.setTextColor(StringUtils.formatColorWithString("#14E291", Color.WHITE));
                } else if (seatStyle == 2) {
                    tvName.setTextColor(StringUtils.formatColorWithString("#FFA80D", Color.WHITE));
                } else if (seatStyle == 3) {
                    tvName.setTextColor(StringUtils.formatColorWithString("#2CA5FF", Color.WHITE));
                }
            }
        }else {
            if (tvName != null) {
                tvName.setTextColor(Color.WHITE);
            }
        }

    }
}
