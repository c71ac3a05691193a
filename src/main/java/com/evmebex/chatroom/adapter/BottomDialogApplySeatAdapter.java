/*
 * Binds each pending seat applicant in a bottom dialog: framed avatar, age and gender badge,
 * nickname, a queue rank, and VIP, personal-label and nobility icons. The rank comes from the
 * row's adapter position, so it reflects list order rather than any field of the entity. The admin
 * and reject views are registered as child clicks, so the dialog's listener handles those taps.
 */
package com.evmebex.chatroom.adapter;

import android.text.TextUtils;
import android.view.View;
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

import app.vip.display.VipResourceHelper;
import app.widget.DrawableTextHelper;

import java.util.List;

public class BottomDialogApplySeatAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    public BottomDialogApplySeatAdapter(@Nullable List<ChatRoomUserEntity> data) {
        super(R.layout.item_bottom_dialog_apply_seat, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_username = helper.getView(R.id.tv_username);
        TextView tvRank = helper.getView(R.id.tvRank);

        VIPAvatarImageView ivAvatar = helper.getView(R.id.iv_user_avatar);
        // The avatar is always rebound, even with an empty avatar URL, so a recycled row shows
        // nothing from its previous applicant. Frame id stays 0 without decoration info.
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

        // Null, empty and "0" ages show blank with zero drawable padding. Any other value shows as
        // it is, with dp_3 padding.
        if (StringUtils.isEmptyOrNullStr(age) || age.equals("0")) {
            tv_sex.setText("");
        } else {
            tv_sex.setText(age);
        }
        //控制在有年龄时的间距
        int pading = ResUtil.getDimens(mContext, R.dimen.dp_3);
        tv_sex.setCompoundDrawablePadding((StringUtils.isEmptyOrNullStr(age) || age.equals("0")) ?
                0 : pading);

        // Gender "2" selects the woman icon and background; all other values, null included,
        // select male.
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

        // The rank is one-based: position 0 shows "1" and position 4 shows "5". It is computed at
        // bind time, so rows below a removed or inserted applicant renumber only when they are
        // rebound.
        tvRank.setText(ValueOf.toString(Integer.valueOf(helper.getAdapterPosition() +1)));

        //会员
        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getVipIconId() != 0) {


            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivVip),
                    item.getDecorateInfo().getVipIconId(),
                    item.getId());


        } else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }


        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getPersonalIconId() != 0) {


            // The personal label passes the id as a string, while the VIP and nobility icons pass
            // getId directly.
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivPersonalLabel),
                    item.getDecorateInfo().getPersonalIconId(),
                    ValueOf.toString(item.getId()));

        } else {


            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }


        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getNobilityIconId() != 0) {


            helper.getView(R.id.ivNobility).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivNobility),
                    item.getDecorateInfo().getNobilityIconId(),
                    item.getId());


        } else {
            helper.getView(R.id.ivNobility).setVisibility(View.GONE);
        }


    }
}
