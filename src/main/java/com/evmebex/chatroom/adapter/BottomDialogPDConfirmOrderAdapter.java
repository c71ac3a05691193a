/*
 * Binds each GodInOrder entry shown in a confirm-order bottom dialog: avatar, age and gender
 * badge, nickname, and VIP, nobility and personal-label icons. Decorations appear only when
 * decoration info is non-null and the icon id is nonzero. Otherwise they are hidden, so recycled
 * rows start clean. The admin and delete views are registered as child clicks for the dialog to
 * act on.
 */
package com.evmebex.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.common.entity.GodInOrder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;
import app.widget.DrawableTextHelper;

import java.util.List;

public class BottomDialogPDConfirmOrderAdapter extends BaseQuickAdapter<GodInOrder, BaseViewHolder> {

    public BottomDialogPDConfirmOrderAdapter(@Nullable List<GodInOrder> data) {
        super(R.layout.item_pd_confirm_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GodInOrder item) {
        TextView tv_sex = helper.getView(R.id.tv_sex);
        TextView tv_username = helper.getView(R.id.tv_username);
        ImageView iv_avatar = helper.getView(R.id.iv_user_avatar);

        ImageRequestBuilder2 builder =
                ImageManager.loadUrl(item.getAvatar());

        // Keys the avatar request on the entity id and getT, together with the URL.
        builder.setTimestampKey(item.getId(), item.getT());

        builder.load(iv_avatar);

        // The age goes through Integer.valueOf and is turned back into text, so the
        // blank-for-empty-or-"0" check below works on a string, as in the other adapters.
        String age = ValueOf.toString(Integer.valueOf(item.getAge()));

        // Empty or "0" ages show blank with zero padding. An age of 21 shows "21" with dp_3
        // padding.
        if (StringUtils.isEmptyOrNullStr(age) || age.equals("0")) {
            tv_sex.setText("");
        } else {
            tv_sex.setText(age);
        }
        //控制在有年龄时的间距
        int pading = ResUtil.getDimens(mContext, R.dimen.dp_3);
        tv_sex.setCompoundDrawablePadding((StringUtils.isEmptyOrNullStr(age) || age.equals("0")) ?
                0 : pading);

        // Gender "2" picks the woman icon and background; anything else, null included, picks
        // male.
        DrawableTextHelper.setCompoundDrawable(mContext,
                tv_sex,
                "2".equals(item.getGender()) ? R.drawable.icon_chatrooom_woman :
                        R.drawable.icon_chatrooom_male,
                0);

        tv_sex.setBackgroundResource("2".equals(item.getGender()) ? R.drawable.chat_room_woman_bg :
                R.drawable.chat_room_male_bg);

        helper.addOnClickListener(R.id.tv_admin);
        helper.addOnClickListener(R.id.tvDelete);

        tv_username.setText(item.getNickname());

        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getVipIconId() != 0) {


            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            // Every decoration lookup here passes the id through Long.valueOf and then as a
            // string, so all three icons get the same string key.
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivVip),
                    item.getDecorateInfo().getVipIconId(),
                    ValueOf.toString(Long.valueOf(item.getId())));


        } else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }


        ImageView ivNobility = helper.getView(R.id.ivNobility);
        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getNobilityIconId() != 0) {


            ivNobility.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    ivNobility,
                    item.getDecorateInfo().getNobilityIconId(),
                    ValueOf.toString(Long.valueOf(item.getId())));


        } else {
            ivNobility.setVisibility(View.GONE);
        }


        if (item.getDecorateInfo() != null &&
                item.getDecorateInfo().getPersonalIconId() != 0) {


            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(
                    helper.getView(R.id.ivPersonalLabel),
                    item.getDecorateInfo().getPersonalIconId(),
                    ValueOf.toString(Long.valueOf(item.getId())));

        } else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }

    }
}
