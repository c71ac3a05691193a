/*
 * Binds chat-room users in an @-mention picker row: VIP, nobility and personal-label icons,
 * avatar, age and gender badge, nickname and an avatar-frame overlay. Each decoration is shown
 * only when the user's decoration info exists and the matching icon id is nonzero. Otherwise it is
 * hidden, so recycled rows drop old icons. The admin and hug-seat views are registered as child
 * clicks for the hosting screen to handle.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;
import app.widget.DrawableTextHelper;

import java.util.List;

public class AtUserAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    public AtUserAdapter(@Nullable List<ChatRoomUserEntity> data) {
        super(R.layout.item_at_member, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_username = helper.getView(R.id.tv_username);
        ImageView iv_avatar = helper.getView(R.id.iv_user_avatar);
        ImageView iv_vip = helper.getView(R.id.ivVip);

        // Both conditions are needed: decoration info can be null, and an id of 0 means no icon.
        // Either one hides the view.
        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getVipIconId() != 0) {
            iv_vip.setVisibility(View.VISIBLE);

            VipResourceHelper.showResource(
                    iv_vip,
                    item.getDecorateInfo().getVipIconId(),
                    item.getId());
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        ImageView ivNobility = helper.getView(R.id.ivNobility);

        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getNobilityIconId() != 0) {
            ivNobility.setVisibility(View.VISIBLE);

            VipResourceHelper.showResource(
                    ivNobility,
                    item.getDecorateInfo().getNobilityIconId(),
                    item.getId());

        } else {
            ivNobility.setVisibility(View.GONE);
        }


        //头像勋章
        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getPersonalIconId() != 0) {


            ImageView ivPersonalLabel = helper.getView(R.id.ivPersonalLabel);

            ivPersonalLabel.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivPersonalLabel),
                    item.getDecorateInfo().getPersonalIconId(),
                    ValueOf.toString(item.getId()));

        } else {
            ImageView ivPersonalLabel = helper.getView(R.id.ivPersonalLabel);

            ivPersonalLabel.setVisibility(View.GONE);
        }


        // The avatar loads from the URL into a plain ImageView. The frame is drawn separately by
        // ivVipCircle further down.
        ImageRequestBuilder2 builder =
                ImageManager.loadUrl(item.getAvatar());

        // Keys the request on the user id together with getT rather than on the URL alone.
        builder.setKeyWithTimestamp(item.getId(), item.getT());

        builder.load(iv_avatar);

        String age = item.getAge();

        // Null, empty and "0" ages render blank, and the padding below drops to 0 so the gender
        // icon stands alone. Age "18" shows "18" with dp_3 padding.
        if (StringUtils.isEmptyOrNullStr(age) || age.equals("0")) {
            tv_sex.setText("");
        } else {
            tv_sex.setText(age);
        }

        //控制在有年龄时的间距
        int pading = ResUtil.getDimens(mContext, R.dimen.dp_3);
        tv_sex.setCompoundDrawablePadding((StringUtils.isEmptyOrNullStr(age) || age.equals("0")) ?
                0 : pading);

        // Gender "2" selects the woman icon and background, and any other value, null included,
        // selects the male ones. The literal-first equals keeps a null gender from throwing.
        DrawableTextHelper.setCompoundDrawable(mContext,
                tv_sex,
                "2".equals(item.getGender()) ? R.drawable.icon_chatrooom_woman :
                        R.drawable.icon_chatrooom_male,
                0);

        tv_sex.setBackgroundResource("2".equals(item.getGender()) ? R.drawable.chat_room_woman_bg :
                R.drawable.chat_room_male_bg);

        helper.addOnClickListener(R.id.tv_admin);
        helper.addOnClickListener(R.id.tvHugSeat);

        tv_username.setText(item.getNickName());

        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getAvatarFrameId() != 0) {


            ImageView ivVipCircle = helper.getView(R.id.ivVipCircle);

            ivVipCircle.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivVipCircle),
                    item.getDecorateInfo().getAvatarFrameId(),
                    ValueOf.toString(item.getId()));

        } else {
            ImageView ivVipCircle = helper.getView(R.id.ivVipCircle);

            // INVISIBLE rather than GONE keeps the frame's space in the layout when the user has
            // no frame, while the other icons collapse.
            ivVipCircle.setVisibility(View.INVISIBLE);
        }
    }
}
