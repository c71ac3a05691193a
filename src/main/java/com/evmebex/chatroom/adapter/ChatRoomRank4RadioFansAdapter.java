/*
 * Binds the radio-room contribution ranking: each row shows a rank marker that depends on adapter
 * position, the nickname, privilege badges, a description taken from the privileges, and the
 * avatar. The three badge views are hidden first, and then showPrivilegeBadge turns on the one
 * matching each privilege's level.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomFans4RadioEntity;
import com.evmebex.chatroom.entity.FansPrivilege4Radio;

import app.image.ImageManager;
import app.image.ImageRequestBuilder2;

import java.util.ArrayList;

/**
 * 电台房贡献榜
 */
public class ChatRoomRank4RadioFansAdapter extends BaseQuickAdapter<ChatRoomFans4RadioEntity, BaseViewHolder> {

    public ChatRoomRank4RadioFansAdapter() {
        super(R.layout.item_chat_room_rank_4_radio_fans);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomFans4RadioEntity item) {

        // A null item returns before anything is bound, so the recycled row keeps whatever it
        // showed before.
        if (item == null) return;

        ImageView num = helper.getView(R.id.ivNum);
        TextView num_tv = helper.getView(R.id.tv_position);
        // Positions 0–2 show medal images and clear the text; from position 3 on, the image is
        // hidden and the text shows position + 1, so position 3 reads "4".
        if (helper.getAdapterPosition() < 3) {
            num_tv.setText("");
            num.setVisibility(View.VISIBLE);
            switch (helper.getAdapterPosition()) {
                case 0:
                    num.setImageResource(R.drawable.chatroom_ic_rank_num_1);
                    break;
                case 1:
                    num.setImageResource(R.drawable.chatroom_ic_rank_num_2);
                    break;
                case 2:
                    num.setImageResource(R.drawable.chatroom_ic_rank_num_3);
                    break;
                default:
                    num.setImageResource(R.drawable.trans_1px);
                    break;
            }
        } else {
            num.setVisibility(View.GONE);
            num_tv.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }

        ImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        TextView tv_username = helper.getView(R.id.tv_username);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        // The sex/age view is always hidden in this list.
        tv_sex.setVisibility(View.GONE);
        TextView tvShZCz = helper.getView(R.id.tv_shz_caz);

        tv_username.setText(item.getNickName());

        View ivHigh = helper.getView(R.id.ivHigh);
        View ivMiddle = helper.getView(R.id.ivMiddle);
        View ivLow = helper.getView(R.id.ivLow);
        // All three badges are hidden first so that a recycled row does not keep badges from its
        // previous item.
        ivHigh.setVisibility(View.GONE);
        ivMiddle.setVisibility(View.GONE);
        ivLow.setVisibility(View.GONE);

        ArrayList<FansPrivilege4Radio> item_privileges = item.getPrivileges();
        String desc = "";
        // desc comes from the first non-null entry among the first three privileges: for [null, p,
        // q] it is p's description, and if all three are null it stays empty.
        if (item_privileges != null && !item_privileges.isEmpty()) {
            if (item_privileges.size() > 0 && item_privileges.get(0) != null) {
                desc = item_privileges.get(0).getRemainDesc();
            } else if (item_privileges.size() > 1 && item_privileges.get(1) != null) {
                desc = item_privileges.get(1).getRemainDesc();
            } else if (item_privileges.size() > 2 && item_privileges.get(2) != null) {
                desc = item_privileges.get(2).getRemainDesc();
            }
            // Every privilege is applied, so a user with levels 1 and 3 shows both the high and
            // the low badge.
            for (FansPrivilege4Radio privilege : item_privileges) {
                showPrivilegeBadge(helper.getView(R.id.ivHigh), helper.getView(R.id.ivMiddle),
                        helper.getView(R.id.ivLow), privilege);
            }
        }
        tvShZCz.setText(desc);

        ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
        builder.setKeyWithTimestamp(item.getId(),item.getT());
        builder.load(iv_user_avatar);
    }

    /**
     * Maps level 1, 2 and 3 to the high, middle and low badge; any other level or a null privilege
     * changes nothing. It only ever makes badges visible, so callers must hide them first.
     */
    public final void showPrivilegeBadge(View ivHigh, View ivMiddle, View ivLow, FansPrivilege4Radio privilege) {

        if (privilege == null) return;

        switch (privilege.getLevel()) {

            case 1:

                ivHigh.setVisibility(View.VISIBLE);
                break;
            case 2:

                ivMiddle.setVisibility(View.VISIBLE);
                break;
            case 3:

                ivLow.setVisibility(View.VISIBLE);
                break;

        }

    }
}
