/*
 * Binds rows of the wedding ranking list from ChatRoomUserEntity data into
 * item_chat_room_wedding_rank. Rank markers follow the same rule as the general ranking list:
 * medal images for the first three positions and a 1-based number after that. The avatar and its
 * frame are drawn together by VIPAvatarImageView, which leaves three separate badge views. Both
 * branches of every check write their views, so recycled rows carry nothing over.
 */
package com.evmebex.chatroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.view.VIPAvatarImageView;

import app.vip.display.VipResourceHelper;

public class ChatRoomWeddingRankAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {


    /**
     * Rows use the wedding rank layout; their data arrives through the base adapter.
     */
    public ChatRoomWeddingRankAdapter() {
        super(R.layout.item_chat_room_wedding_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChatRoomUserEntity item) {
        // Positions 0, 1 and 2 show medal images. Position 7 hides the image and shows "8". A
        // position of -1 (RecyclerView.NO_POSITION) takes the transparent default image.
        int adapterPosition = helper.getAdapterPosition();
        ImageView imageView_num = helper.getView(R.id.ivNum);
        TextView textView_num = helper.getView(R.id.tv_position);
        if (helper.getAdapterPosition() < 3) {
            textView_num.setText("");
            imageView_num.setVisibility(View.VISIBLE);
            switch (adapterPosition) {
                case 0:
                    imageView_num.setImageResource(R.drawable.chatroom_ic_rank_num_1);
                    break;
                case 1:
                    imageView_num.setImageResource(R.drawable.chatroom_ic_rank_num_2);
                    break;
                case 2:
                    imageView_num.setImageResource(R.drawable.chatroom_ic_rank_num_3);
                    break;
                default:
                    imageView_num.setImageResource(R.drawable.trans_1px);
                    break;
            }
        } else {
            imageView_num.setVisibility(View.GONE);
            textView_num.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
        VIPAvatarImageView imageView = helper.getView(R.id.iv_user_avatar);
        // The avatar is drawn whenever the view exists, even with an empty URL, so a recycled row
        // shows nothing from its previous user; with no decorate info the frame id stays 0.
        if (imageView != null) {
            long avatarFrameId = 0;
            if (item.getDecorateInfo() != null) {
                avatarFrameId = item.getDecorateInfo().getAvatarFrameId();
            }
            // The frame id and the URL go into a single show call, so there is no separate frame
            // view to toggle in this adapter.
            imageView.show(item.getAvatar(), avatarFrameId, 0, 1);
        }
        TextView nickName = helper.getView(R.id.tv_username);
        TextView tv_shz_caz = helper.getView(R.id.tv_shz_caz);
        TextView tvShzCazTag = helper.getView(R.id.tv_shz_caz_tag);

        nickName.setText(item.getNickName());
        int age = ValueOf.toInt(item.getAge());

        // rd takes priority over zf, and both use the contribution label. rd "50" with zf "80"
        // shows 50. An empty rd with zf "80" shows 80. With both empty or null, the label and the
        // number are cleared.
        String rd = item.getRd();
        String zf = item.getZf();

        if (!StringUtils.isEmptyOrNullStr(rd)) {
            tvShzCazTag.setText(ResUtil.getString(R.string.chat_room_contribution_value));
            tv_shz_caz.setText(rd);
        } else if (!StringUtils.isEmptyOrNullStr(zf)) {
            tvShzCazTag.setText(ResUtil.getString(R.string.chat_room_contribution_value));
            tv_shz_caz.setText(zf);
        } else {
            tvShzCazTag.setText("");
            tv_shz_caz.setText("");
        }
        /**
         * 贵族以及VIP标识
         */
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {
            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), item.getDecorateInfo().getVipIconId(),ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getNobilityIconId() != 0) {
            helper.getView(R.id.ivNobility).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), item.getDecorateInfo().getNobilityIconId(),ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivNobility).setVisibility(View.GONE);
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getPersonalIconId() != 0) {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), item.getDecorateInfo().getPersonalIconId(),ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }

    }
}
