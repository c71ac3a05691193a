/*
 * One grid cell per team, where each item is a list of at most two players built by the result
 * dialog for model type 2. The cell's position picks the team's flag, title color and title:
 * positions 0, 1 and 2 get the green, yellow and blue flag and the labels for team one, two and
 * three. The two player slots below are then filled in order, each with a circular, uncached
 * avatar and a nickname.
 */
package com.valrodex.android.game.match;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.match.MatchUserList;
import com.valrodex.android.game.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class MatchResultQueueAdapter extends BaseQuickAdapter<List<MatchUserList>, BaseViewHolder> {
    public MatchResultQueueAdapter() {
        super(R.layout.match_model_2_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<MatchUserList> item) {
        ImageView tticon = helper.getView(R.id.mp_tticon);
        TextView tt = helper.getView(R.id.mp_tt);
        // Positions above 2 match no branch, so their flag and title stay as the layout or a
        // previously bound cell left them.
        if (helper.getPosition() == 0) {
            if (tticon != null) {
                tticon.setImageResource(R.drawable.ic_bomb_cat_group_green_team_flag);
            }

            if (tt != null) {
                // Color.parseColor turns the #RRGGBB string into a color int each time the cell is
                // bound.
                tt.setTextColor(Color.parseColor("#14E291"));
                tt.setText("队伍一");
            }
        } else if (helper.getPosition() == 1) {
            if (tticon != null) {
                tticon.setImageResource(R.drawable.ic_bomb_cat_group_yellow_team_flag);
            }

            if (tt != null) {
                tt.setTextColor(Color.parseColor("#FFA80D"));
                tt.setText("队伍二");
            }
        } else if (helper.getPosition() == 2) {
            if (tticon != null) {
                tticon.setImageResource(R.drawable.ic_bomb_cat_group_blue_team_flag);
            }

            if (tt != null) {
                tt.setTextColor(Color.parseColor("#2CA5FF"));
                tt.setText("队伍三");
            }
        }

        ImageView icon1 = helper.getView(R.id.mp_icon1);
        TextView nick1 = helper.getView(R.id.mp_nick1);
        // A slot is filled only if the team has a player for it; a one-player team leaves the
        // second avatar and nickname unchanged.
        if (item.size() > 0) {
            MatchUserList itme1 = item.get(0);
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(itme1.getAvatar()).getStyleBuilder();
            imageRequestBuilder.setNoCache();
            imageRequestBuilder.asCircle();
            imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestBuilder.build().load3(icon1);
            // An empty nickname leaves the text view's current text in place; the same holds for
            // the second slot.
            if (!TextUtils.isEmpty(itme1.getNickname())) {
                nick1.setText(itme1.getNickname());
            }
        }

        ImageView icon2 = helper.getView(R.id.mp_icon2);
        TextView nick2 = helper.getView(R.id.mp_nick2);
        if (item.size() > 1) {
            MatchUserList itme2 = item.get(1);
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(itme2.getAvatar()).getStyleBuilder();
            imageRequestBuilder.setNoCache();
            imageRequestBuilder.asCircle();
            imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestBuilder.build().load3(icon2);
            if (!TextUtils.isEmpty(itme2.getNickname())) {
                nick2.setText(itme2.getNickname());
            }

        }
    }
}
