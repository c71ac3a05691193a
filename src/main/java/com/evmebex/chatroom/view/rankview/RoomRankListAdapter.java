/*
 * RecyclerView adapter for a room's ranking list, built on BaseQuickAdapter, which inflates
 * view_rank_list_layout for each row and calls convert to bind one ChatRoomUserEntity. A row's
 * place in the list gives its rank: the top three get medal images and the rest get a number. Each
 * row also gets a name, a contribution or charm value, a circular avatar and four decoration
 * icons. An avatar tap handler may show a subscribe tip, depending on the viewer's role.
 */
package com.evmebex.chatroom.view.rankview;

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
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class RoomRankListAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {
    public RoomRankListAdapter() {
        super(R.layout.view_rank_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChatRoomUserEntity entity) {
        ImageView ivNum = helper.getView(R.id.ivNum);
        TextView tv_position = helper.getView(R.id.tv_position);
        // Rank comes from the adapter position, not from the entity, so the list must already be
        // in rank order. Position 0 shows the first medal; position 3 hides the medal and shows
        // the text "4".
        if (helper.getAdapterPosition()<3){
            // The text is cleared because a recycled row could still hold a number from a lower
            // rank.
            tv_position.setText("");
            ivNum.setVisibility(View.VISIBLE);
            switch (helper.getAdapterPosition()){
                case 0:{
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_1);
                    break;
                }
                case 1:{
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_2);
                    break;
                }
                case 2:{
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_3);
                    break;
                }
                default:{
                    ivNum.setImageResource(R.drawable.trans_1px);
                }
            }
        }else {
            ivNum.setVisibility(View.GONE);
            tv_position.setText(String.valueOf(helper.getAdapterPosition()+1));
        }
        ImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        TextView tv_username = helper.getView(R.id.tv_username);

        ChatroomGenderView genderView = helper.getView(R.id.gender_view);
        TextView tv_shz_caz_tag = helper.getView(R.id.tv_shz_caz_tag);
        TextView tv_shz_caz = helper.getView(R.id.tv_shz_caz);
        RelativeLayout avatarPlace = helper.getView(R.id.avatarPlace);
        // The listener is set on every bind, so a recycled row's tap acts on its current entity;
        // the tip also requires the entity's rank visibility flag to be 0.
        avatarPlace.setOnClickListener(v -> {
            int meType = ChatRoomSeatManager.getInstance().getRole2();
            // the profile opens only for role types 4, 2 and 3
            if ((meType == 4 || meType == 2 || meType == 3) && entity.getRankVisible() == 0) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), entity.getId(), "其他");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_username.setText(entity.getNickName());
        // Contribution wins when both values are present, and charm is shown only when there is no
        // contribution. With neither, both texts are cleared so a recycled row keeps no old value.
        String shz = entity.getShz();
        String charm = entity.getCharm();
        if (!StringUtils.isEmptyOrNullStr(shz)){
            tv_shz_caz_tag.setText(ResUtil.getString(R.string.chat_room_contribution_value));
            tv_shz_caz.setText(shz);
        }else if (!StringUtils.isEmptyOrNullStr(charm)){
            tv_shz_caz_tag.setText(ResUtil.getString(R.string.chat_room_charm_value));
            tv_shz_caz.setText(charm);
        }else {
            tv_shz_caz_tag.setText("");
            tv_shz_caz.setText("");
        }
        if(iv_user_avatar != null){
            ImageRequestBuilder builder =ImageManager.loadUrl(entity.getAvatar()).getStyleBuilder();
            builder.asCircle();
            builder.build().load3(iv_user_avatar);
        }
        // Every icon branch sets visibility both ways, which resets recycled rows; the frame
        // becomes INVISIBLE to keep its space, while the other icons become GONE.
        if (entity.getDecorateInfo() != null && entity.getDecorateInfo().getVipIconId() != 0){
            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip),entity.getDecorateInfo().getVipIconId(),ValueOf.toString(entity.getId()));
        }else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getNobilityIconId() != 0){
            helper.getView(R.id.ivNobility).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility),entity.getDecorateInfo().getNobilityIconId(),ValueOf.toString(entity.getId()));
        }else {
            helper.getView(R.id.ivNobility).setVisibility(View.GONE);
        }
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getPersonalIconId() != 0){
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel),entity.getDecorateInfo().getPersonalIconId(),ValueOf.toString(entity.getId()));
        }else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }
        if (entity.getDecorateInfo() != null  && entity.getDecorateInfo().getAvatarFrameId() != 0){
            helper.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle),entity.getDecorateInfo().getAvatarFrameId(),ValueOf.toString(entity.getId()));
        }else {
            helper.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
        }
    }
}
