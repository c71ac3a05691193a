/*
 * Binds each chat-room user row of an admin member list: framed avatar, age and gender badge,
 * nickname with a role icon, an admin button, and nobility, VIP and personal-label icons.
 * BaseQuickAdapter calls convert once per bound row. Each view is set in both directions because
 * rows are recycled and would otherwise keep the previous user's state. Taps on the admin and
 * reject views are registered as child clicks, so the host screen handles them through the
 * adapter's child-click listener.
 */
package com.evmebex.chatroom.adapter;

import android.text.TextUtils;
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
import com.evmebex.chatroom.view.VIPAvatarImageView;

import app.chatroom.ChatRoomSeatManager;
import app.vip.display.VipResourceHelper;
import app.widget.DrawableTextHelper;

import java.util.List;

public class AdminBarleyMemberAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    public AdminBarleyMemberAdapter(@Nullable List<ChatRoomUserEntity> data) {
        super(R.layout.item_admin_member, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {
        TextView tv_admin = helper.getView(R.id.tv_admin);
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_username = helper.getView(R.id.tv_username);

        // The button is restyled on every bind, so its background, color, size and text do not
        // depend on which row last used the view.
        tv_admin.setBackgroundResource(R.drawable.pay_btn);
        tv_admin.setTextColor(ResUtil.getColor(R.color.dark_btn_text));
        tv_admin.setTextSize(12);
        tv_admin.setText(ResUtil.getString(mContext, R.string.resString2461));

        VIPAvatarImageView ivAvatar = helper.getView(R.id.iv_user_avatar);
        // With no avatar view in the layout, the avatar is left as it was.
        if (ivAvatar != null) {

            // Passed to show as 0 when the user has no decoration info.
            long frameId = 0;

            //头像框
            if (item.getDecorateInfo() != null) {
                frameId = item.getDecorateInfo().getAvatarFrameId();
            }

            ivAvatar.show(item.getAvatar(), frameId, 0, 1);

        }



        String age = item.getAge();

        // Null, empty and "0" ages all show blank; age "25" shows "25".
        if (StringUtils.isEmptyOrNullStr(age) || age.equals("0")) {
            tv_sex.setText("");
        } else {
            tv_sex.setText(age);
        }

        //控制在有年龄时的间距
        int pading = ResUtil.getDimens(mContext, R.dimen.dp_3);
        // With no age the gender icon stands alone, so its padding drops to 0; otherwise the
        // padding is the dp_3 dimension.
        tv_sex.setCompoundDrawablePadding((StringUtils.isEmptyOrNullStr(age) || age.equals("0")) ?
                0 : pading);

        // Gender "2" selects the woman icon and background, and any other value, null included,
        // selects male. Calling equals on the literal keeps a null gender from throwing.
        DrawableTextHelper.setCompoundDrawable(mContext,
                tv_sex,
                "2".equals(item.getGender()) ? R.drawable.icon_chatrooom_woman :
                        R.drawable.icon_chatrooom_male,
                0);

        tv_sex.setBackgroundResource("2".equals(item.getGender()) ? R.drawable.chat_room_woman_bg :
                R.drawable.chat_room_male_bg);

        helper.addOnClickListener(R.id.tv_admin);
        helper.addOnClickListener(R.id.ibReject);

        tv_username.setText(item.getNickName());

        // Reset first so that a row recycled from an owner row, or from a hidden admin row, shows
        // the button again.
        tv_admin.setVisibility(View.VISIBLE);
        // Role 2 gets the owner icon and no button. Role 3 gets the admin icon and loses the
        // button only when the current user's getRole2 is also 3. Any other role clears the name
        // icon with -1 and keeps the button.
        switch (item.getRole()) {
            case 2:
                //房主
                DrawableTextHelper.setCompoundDrawable(mContext,
                        tv_username,
                        R.drawable.chatroom_icon_fangzhu_small,
                        2);

                tv_admin.setVisibility(View.GONE);
                break;
            case 3:
                //管理员
                DrawableTextHelper.setCompoundDrawable(mContext,
                        tv_username,
                        R.drawable.chatroom_icon_zhuchi_small,
                        2);

                //当前用户角色为3时不显示
                if(ChatRoomSeatManager.getInstance().getRole2() == 3){
                    tv_admin.setVisibility(View.GONE);
                }

                break;
            default:
                DrawableTextHelper.setCompoundDrawable(mContext,
                        tv_username,
                        -1,
                        2);
                break;
        }


        //贵族等级
        ImageView ivNobility = helper.getView(R.id.ivNobility);

        // An icon id of 0 means the user has none, so the view is hidden rather than loaded.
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

        //会员
        ImageView ivVip = helper.getView(R.id.ivVip);
        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getVipIconId() != 0) {


            ivVip.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    ivVip,
                    item.getDecorateInfo().getVipIconId(),
                    item.getId());


        } else {
            ivVip.setVisibility(View.GONE);
        }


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

    }
}
