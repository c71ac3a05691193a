/*
 * Binds one ranked player result to each row of the game result list. A row's rank comes from its
 * layout position. Ranks 1 to 3 show a medal image, and later ranks show the number as text. Each
 * row also gets an avatar, a name, a sex icon, a score and stick line, an owner bonus, and a
 * follow button. The button's click is handled by a new FriendClickListener that holds the row's
 * item and button. Avatar taps are only registered as child clicks here, and the hosting view
 * decides what they do.
 */
package com.evmebex.chatroom.game.inverted;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResult;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class CRInvertedChallengeResultAdapter extends BaseQuickAdapter<InvertedChallengeResult, BaseViewHolder> {


    public CRInvertedChallengeResultAdapter() {
        super(R.layout.play_game_result_list);

    }


    @Override
    public void convert(BaseViewHolder helper, InvertedChallengeResult item) {
        // A null item leaves the row as it was last bound.
        if (null == item) return;
        ImageView game_result_num = helper.getView(R.id.game_result_num);
        TextView game_result_num2 = helper.getView(R.id.game_result_num2);
        TextView tv_owner_stick = helper.getView(R.id.tv_owner_stick);
        CircleImageView game_result_avatar = helper.getView(R.id.game_result_avatar);
        // Registers the avatar as a child click target, which reaches the adapter's
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.game_result_avatar);
        TextView game_result_name = helper.getView(R.id.game_result_name);
        ImageView game_result_sex = helper.getView(R.id.game_result_sex);
        TextView game_result_score = helper.getView(R.id.game_result_score);
        TextView game_result_friend = helper.getView(R.id.game_result_friend);
        // A new listener is attached on every bind and replaces the previous one, so a recycled
        // row's button always acts on the item it currently shows.
        if (null != game_result_friend) {
            game_result_friend.setOnClickListener(new FriendClickListener(this, item, game_result_friend));
        }

        // Layout position is zero-based, so adding one gives the rank. For example, layout
        // position 3 becomes rank 4, which skips the three medal branches and shows "4" as text.
        int position = helper.getLayoutPosition() + 1;

        // The image rank view and the text rank view are always set to opposite visibility,
        // because a recycled row may have shown either one before.
        if (position == 1) {
            if (null != game_result_num2) {
                game_result_num2.setVisibility(View.GONE);
            }
            if (null != game_result_num) {
                game_result_num.setVisibility(View.VISIBLE);
                game_result_num.setImageResource(R.drawable.chatroom_game_result_one);
            }
        } else if (position == 2) {
            if (null != game_result_num2) {
                game_result_num2.setVisibility(View.GONE);
            }
            if (null != game_result_num) {
                game_result_num.setVisibility(View.VISIBLE);
                game_result_num.setImageResource(R.drawable.chatroom_game_result_two);
            }
        } else if (position == 3) {
            if (null != game_result_num2) {
                game_result_num2.setVisibility(View.GONE);
            }
            if (null != game_result_num) {
                game_result_num.setVisibility(View.VISIBLE);
                game_result_num.setImageResource(R.drawable.chatroom_game_result_three);
            }
        } else {
            if (null != game_result_num) {
                game_result_num.setVisibility(View.GONE);
            }
            if (null != game_result_num2) {
                game_result_num2.setVisibility(View.VISIBLE);
                game_result_num2.setText(String.valueOf(position));
            }
        }
        if (null != game_result_avatar) {
            // The avatar loads only when a URL is present, and the request skips the cache.
            if (item.getAvatar() != null && !StringUtils.isEmpty(item.getAvatar())) {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
                imageRequestBuilder.setNoCache();
                imageRequestBuilder.build().load3(game_result_avatar);
            }
        }

        if (null != game_result_name) {
            if (item.getUsername() != null && !StringUtils.isEmpty(item.getUsername())) {
                game_result_name.setText(item.getUsername());
            } else {
                // An empty name is written out explicitly so that a recycled row does not keep a
                // name from its earlier item.
                game_result_name.setText("");
            }
        }

        if (null != game_result_sex) {
            // A sex value of 2 selects the girl seat icon. Any other value, including 0, selects
            // the boy icon.
            if (item.getSex() == 2) {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_girl)).load(game_result_sex);
            } else {
                ImageManager.loadUrl(SourceWrapper.res(R.drawable.ic_play_seat_boy)).load(game_result_sex);
            }
        }
        if (null != game_result_score) {
            // For example, a score of 12 and a stick count of 3 give "积分:12  荧光棒+3".
            game_result_score.setText("积分:" + item.getScore() + "  荧光棒+" + item.getStick());
        }
        if (null != game_result_friend) {
            // The follow button is hidden on the row of the logged-in user, whose id is compared
            // as a long from UserSession. It is also hidden for users already marked as friends.
            // It shows only for other users who are not friends.
            if (item.getUser_id() == UserSession.getHxUserIdAsLong()) {
                game_result_friend.setVisibility(View.GONE);
            } else {
                if (item.getIs_friend()) {
                    game_result_friend.setVisibility(View.GONE);
                } else {
                    game_result_friend.setVisibility(View.VISIBLE);
                }
            }
        }
        if (tv_owner_stick!=null){
            // The owner bonus shows only when the string parses to a value above zero. For
            // example, "0" or an empty string hides it, while "2.5" shows "房主 +2.5".
            if (StringUtils.isEmptyOrNullStr(item.getOwner_stick())||!(Double.parseDouble(item.getOwner_stick())>0)){
                tv_owner_stick.setVisibility(View.GONE);
            }else {
                tv_owner_stick.setVisibility(View.VISIBLE);
                tv_owner_stick.setText("房主 +"+item.getOwner_stick()  );
            }

        }
    }


}
