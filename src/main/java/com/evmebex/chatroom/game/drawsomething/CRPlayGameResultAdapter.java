/*
 * Binds one row of a game result ranking: each ChatRoomGameResult becomes a row with a rank badge,
 * avatar, name, gender icon, result text and a follow button. The rank comes from the row's layout
 * position, not from the item, so the list must already be in ranking order. Avatar taps go to
 * whatever item-child click listener the owner registers. Follow taps go to a FollowClickListener
 * that is built fresh on each bind, so it always holds the row's current item and button.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomGameResult;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class CRPlayGameResultAdapter extends BaseQuickAdapter<ChatRoomGameResult, BaseViewHolder> {

    public CRPlayGameResultAdapter() {
        // Every row is inflated from the same item layout, so the adapter needs no view-type
        // logic.
        super(R.layout.play_game_result_list);
    }

    @Override
    public void convert(final BaseViewHolder helper, final ChatRoomGameResult item) {
        LinearLayout result_list_bg = helper.getView(R.id.result_list_bg);
        ImageView game_result_name_num = helper.getView(R.id.game_result_num);
        TextView game_result_name_text = helper.getView(R.id.game_result_num2);
        CircleImageView mH_avatar = helper.getView(R.id.game_result_avatar);
        // Registers the avatar for the adapter's item-child click callback, which
        // CRPlayGameResultView uses to report which player's avatar was tapped.
        helper.addOnClickListener(R.id.game_result_avatar);
        TextView mH_name = helper.getView(R.id.game_result_name);
        ImageView mH_sex = helper.getView(R.id.game_result_sex);
        TextView mH_score = helper.getView(R.id.game_result_score);
        TextView tv_follow = helper.getView(R.id.game_result_friend);

        if (null != tv_follow) {
            // A new listener is attached on each bind because rows are recycled, and an old one
            // would still point at the player who used this view before.
            tv_follow.setOnClickListener(new FollowClickListener(this, item, tv_follow));
        }
        // The first three ranks show a medal image, all others a plain number
        int position = helper.getLayoutPosition() + 1;
        if (position == 1) {
            if (null != game_result_name_text) {
                game_result_name_text.setVisibility(View.GONE);
            }
            if (null != game_result_name_num) {
                game_result_name_num.setVisibility(View.VISIBLE);
                game_result_name_num.setImageResource(R.drawable.chatroom_game_result_one);
            }
        } else if (position == 2) {
            if (null != game_result_name_text) {
                game_result_name_text.setVisibility(View.GONE);
            }
            if (null != game_result_name_num) {
                game_result_name_num.setVisibility(View.VISIBLE);
                game_result_name_num.setImageResource(R.drawable.chatroom_game_result_two);
            }
        } else if (position == 3) {
            if (null != game_result_name_text) {
                game_result_name_text.setVisibility(View.GONE);
            }
            if (null != game_result_name_num) {
                game_result_name_num.setVisibility(View.VISIBLE);
                game_result_name_num.setImageResource(R.drawable.chatroom_game_result_three);
            }
        } else {
            if (null != game_result_name_num) {
                game_result_name_num.setVisibility(View.GONE);
            }
            if (null != game_result_name_text) {
                game_result_name_text.setVisibility(View.VISIBLE);
                game_result_name_text.setText(position + "");
            }
        }

        if (null != result_list_bg) {
            // The current user's own row gets the highlight colour. Both branches set a background
            // so that a recycled row does not keep another row's highlight.
            if (item.getUser_id().equals(UserSession.getHxUserId())) {
                result_list_bg.setBackgroundResource(R.color.lyg_42e5d8);
            } else {
                result_list_bg.setBackgroundResource(R.color.lyg_white);
            }
        }
        if (null != mH_avatar) {
            if (item.getAvatar() != null && !StringUtils.isEmpty(item.getAvatar())) {
                ImageRequestBuilder builder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
                builder.setNoCache();
                builder.build().load3(mH_avatar);
            } else {
                // Clearing the drawable keeps a recycled avatar view from showing the previous
                // player's picture when this item has no avatar URL.
                mH_avatar.setImageDrawable(null);
            }
        }
        if (null != mH_name) {
            if (item.getUsername() != null && !StringUtils.isEmpty(item.getUsername())) {
                mH_name.setText(item.getUsername());
            }
        }
        if (null != mH_sex) {
            // Gender value 2 selects the girl seat icon, and any other value falls back to the boy
            // icon.
            if (item.getGender() == 2) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_girl)).load(mH_sex);
            } else {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_boy)).load(mH_sex);
            }
        }
        if (null != mH_score) {
            if (!StringUtils.isEmpty(item.getResult())) {
                mH_score.setText(item.getResult());
            } else {
                // An empty result still writes an empty string, so a recycled row's old score is
                // cleared.
                mH_score.setText("");
            }
        }
        if (null != tv_follow) {
            // A followed flag of 1 hides the follow button and any other value shows it.
            // FollowSuccessCallback sets the flag to 1 after a successful follow.
            if (item.getIs_followed() == 1) tv_follow.setVisibility(View.GONE);
            else tv_follow.setVisibility(View.VISIBLE);
        }
    }


}
