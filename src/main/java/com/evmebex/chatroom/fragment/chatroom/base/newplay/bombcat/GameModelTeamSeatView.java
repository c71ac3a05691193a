/*
 * Draws one seat in the team layout of the bomb cat game, adding an exchange icon and a role badge
 * to the base seat view. setPosition colours an empty seat's name by seatStyle and an occupied
 * seat's name white. updateSeatView shows the exchange icon to the room owner and to players on
 * every seat but their own. It then shows the role badge from SeatManager.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.SeatView4BaseCatGame;

import app.chatroom.bombcat.BombCatManager;
import app.chatroom.seat.SeatManager;
import app.config.UserSession;

public class GameModelTeamSeatView extends SeatView4BaseCatGame {

    /**
     * Exchange icon found in inflateLayout; its visibility is recomputed on every updateSeatView.
     */
    public ImageView ivExchange;

    public GameModelTeamSeatView(Context context) {
        super(context);
    }

    public GameModelTeamSeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameModelTeamSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.game_model_team_seat_view, this, true);
        ivExchange = findViewById(R.id.iv_exchange);
    }

    @Override
    public void ivPrepareSetUp() {
        // Does nothing when the prepare view is absent; otherwise it sets the bomb cat selector
        // drawable and then runs the base setup.
        if (this.mIvPrepareView == null) return;

        mIvPrepareView.setImageResource(R.drawable.bg_bomb_cat_prepare_selector);

        super.ivPrepareSetUp();
    }

    @Override
    public void setAvatarFrameMask(int frameResource) {
        // frameResource is not read; the same white circle mask is shown whatever value is passed.
        if (viewMask == null) return;
        viewMask.setVisibility(View.VISIBLE);
        viewMask.setBackgroundResource(R.drawable.ic_irregular_avatar_mask_circle_white);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // An empty seat takes a name colour from seatStyle: 1, 2 and 3 each parse their own hex
        // string, with Color.WHITE as the second argument. Any other style leaves the colour as it
        // was.
        boolean t = (seat == null || seat.isNoUser());
        if (t) {
            if (tvName != null) {
                if (seatStyle == 1) {
                    tvName.setTextColor(StringUtils.formatColorWithString("#14E291", Color.WHITE));
                } else if (seatStyle == 2) {
                    tvName.setTextColor(StringUtils.formatColorWithString("#FFA80D", Color.WHITE));
                } else if (seatStyle==3){
                    tvName.setTextColor(StringUtils.formatColorWithString("#2CA5FF", Color.WHITE));
                }
            }
        } else {
            if (tvName != null) {
                tvName.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void updateSeatView() {
        super.updateSeatView();

        if (ivExchange != null) {
            // Shown only when the current user is the owner or a player, and then hidden on the
            // seat whose guest id, turned into a string, equals the current user's id.
            if (BombCatManager.obtain().isOwner(UserSession.getHxUserIdAsLong())
                    || BombCatManager.obtain().hasPlayer(UserSession.getHxUserIdAsLong())) {
                if (seat != null && UserSession.getHxUserId().equals(String.valueOf(seat.getGuest()))) {
                    ivExchange.setVisibility(View.GONE);
                } else {
                    ivExchange.setVisibility(View.VISIBLE);
                }
            } else {
                ivExchange.setVisibility(View.GONE);
            }
        }

        if (ivRole != null && seat != null) {
            // The role is stored in the field; any value other than 2 or 3 hides the badge.
            role = SeatManager.getSharedInstance().getRoleOf(String.valueOf(seat.getGuest()));
            // 2: host, 3: compere
            if (role == 2) {
                ivRole.setVisibility(VISIBLE);
                ivRole.setImageResource(R.drawable.icon_game_seat_host);
            } else if (role == 3) {
                ivRole.setVisibility(VISIBLE);
                ivRole.setImageResource(R.drawable.ic_new_person_compere);
            } else {
                ivRole.setVisibility(GONE);
            }

        }
    }

}
