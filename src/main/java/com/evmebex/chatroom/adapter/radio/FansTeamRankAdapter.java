/*
 * Renders a ranked list of fan teams, one row per Team, using the adapter position as the rank.
 * The first row gets a badge drawable and a fixed first-place caption in place of a number and
 * gap. Later rows show their 1-based rank and the team's gap text. Every row also shows member
 * count, level icon, host name and avatar, plus an animated online marker while the host is live.
 */
package com.evmebex.chatroom.adapter.radio;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.bean.Team;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class FansTeamRankAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public FansTeamRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Team item) {

        TextView tv_no = helper.getView(R.id.tv_no);
        ImageView img_head = helper.getView(R.id.img_head);
        TextView tv_username = helper.getView(R.id.tv_username);
        ImageView img_level_icon = helper.getView(R.id.img_level_icon);
        TextView tv_member = helper.getView(R.id.tv_member);

        TextView tv_exp = helper.getView(R.id.tv_exp);
        TextView tv_gap = helper.getView(R.id.tv_gap);

        TextView tv_unit = helper.getView(R.id.tv_unit);
        FrameLayout frame_online = helper.getView(R.id.frame_online);
        ImageView img_online = helper.getView(R.id.img_online);

        // getHost() is dereferenced several times below, so every Team bound here must carry a
        // non-null host.
        tv_member.setText(item.getMembers() + "团成员");
        ImageManager.loadUrl(item.getLevel_icon()).load(img_level_icon);
        if (!TextUtils.isEmpty(item.getHost().getUsername())) {
            tv_username.setText(item.getHost().getUsername());
        } else {
            tv_username.setText("");
        }
        ImageManager.loadUrl(item.getHost().getAvatar()).load(img_head);

        // Both branches set the text, background and visibility of the same views because rows are
        // recycled; a row that was once position 0 would otherwise keep its badge.
        if (helper.getAdapterPosition() == 0) {
            tv_no.setText("");
            tv_no.setBackgroundResource(R.drawable.chatroom_ic_rank_num_1);
            tv_exp.setText("暂列周榜第一");
            tv_gap.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
        } else {
            // Rank is the 0-based adapter position plus one, so position 4 shows "5"; background 0
            // clears the first-place badge.
            tv_no.setText(helper.getAdapterPosition() + 1 + "");
            tv_no.setBackgroundResource(0);
            if (!TextUtils.isEmpty(item.getGaps())) {
                tv_exp.setText(item.getGaps());
            } else {
                tv_exp.setText("");
            }
            tv_gap.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);
        }

        if (item.getHost().isLiving()) {
            frame_online.setVisibility(View.VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("online.webp")).getStyleBuilder();
            builder.setPlaceholder(-1);
            builder.build().load3(img_online);
        } else {
            // Clearing the image as well as hiding the frame keeps a recycled row from carrying
            // the previous host's online marker.
            frame_online.setVisibility(View.GONE);
            img_online.setImageResource(0);
        }

    }
}
