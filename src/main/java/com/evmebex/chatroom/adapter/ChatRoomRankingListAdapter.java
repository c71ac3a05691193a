/*
 * Binds one ranking row per ChatRoomUserEntity, in the order the caller supplies, to the
 * item_chat_room_ranking_list layout. Each bind sets the rank marker from the row's adapter
 * position, then the name, gender and age, one score line, the avatar and up to four decoration
 * badges. Every view is written on both branches of each check, so a recycled row never keeps a
 * badge, score or rank from the user it showed before. Tapping the avatar area may open a
 * subscribe prompt, depending on the viewer's seat role at tap time.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.view.ChatroomGenderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.chatroom.ChatRoomSeatManager;
import app.vip.display.VipResourceHelper;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

/**
 * 排行榜
 */
public class ChatRoomRankingListAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    /**
     * Only the row layout is given here; the rows' data is supplied through the base adapter.
     */
    public ChatRoomRankingListAdapter() {
        super(R.layout.item_chat_room_ranking_list);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChatRoomUserEntity item) {
        // Positions 0 to 2 get a medal image and the text is cleared. Any other position hides the
        // image and shows a 1-based number, so position 3 reads "4". A position of -1
        // (RecyclerView.NO_POSITION) also passes the < 3 test and lands on the transparent default
        // image.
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

        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        TextView nickName = helper.getView(R.id.tv_username);
        ChatroomGenderView genderView = helper.getView(R.id.gender_view);

        TextView tvContributionValue = helper.getView(R.id.tv_shz_caz_tag);
        TextView tvContributionNum = helper.getView(R.id.tv_shz_caz);

        /**
         * 头像
         */
        RelativeLayout avatarPlace = helper.getView(R.id.avatarPlace);
        // The seat role is read when the tap happens, not at bind time, so a role change after
        // binding still applies. The prompt receives the row user's id and a fixed source label.
        // The analytics call runs on every tap, whether or not a prompt is shown.
        avatarPlace.setOnClickListener(v -> {
            int i = ChatRoomSeatManager.getInstance().getRole2();
            // only these seat roles may open the user from the ranking list
            if (i == 4 || i == 2 || i == 3) {
                if (item.getRankVisible() == 0) {
                    ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), item.getId(), "其他");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nickName.setText(item.getNickName());
        genderView.setData(item.getGender(), item.getAge());

        // shz wins over caz. With shz "120" and caz "30", the row shows the contribution label and
        // 120. caz is used, with the pet label, only when shz is empty or null. With neither, both
        // texts are cleared.
        String shz = item.getShz();
        String caz = item.getCaz();

        if (!StringUtils.isEmptyOrNullStr(shz)) {
            tvContributionValue.setText(ResUtil.getString(R.string.chat_room_contribution_value));
            tvContributionNum.setText(shz);
        } else if (!StringUtils.isEmptyOrNullStr(caz)) {
            tvContributionValue.setText(ResUtil.getString(R.string.chat_room_pet_value));
            tvContributionNum.setText(caz);
        } else {
            tvContributionValue.setText("");
            tvContributionNum.setText("");
        }

        // The user id and item.getT() are both passed as the request key, so the load is tied to
        // that pair of values.
        ImageRequestBuilder2 builder2 = ImageManager.loadUrl(item.getAvatar());
        builder2.setKeyWithTimestamp(item.getId(), item.getT());
        builder2.load(imageView);
        /**
         * 贵族以及VIP标识
         */
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {
            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), item.getDecorateInfo().getVipIconId(), ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getNobilityIconId() != 0) {
            helper.getView(R.id.ivNobility).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), item.getDecorateInfo().getNobilityIconId(), ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivNobility).setVisibility(View.GONE);
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getPersonalIconId() != 0) {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), item.getDecorateInfo().getPersonalIconId(), ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }

        // When absent, the avatar frame is made INVISIBLE rather than GONE, so it keeps its layout
        // space around the avatar while the other badges collapse.
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getAvatarFrameId() != 0) {
            helper.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), item.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
        }

    }
}
