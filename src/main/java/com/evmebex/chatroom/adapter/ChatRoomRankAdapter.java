/*
 * Binds the general chat-room ranking of ChatRoomUserEntity rows: a rank marker from the adapter
 * position, the nickname, an age-and-gender tag, a description from shz or caz, the avatar, and up
 * to four decoration icons from the user's decorate info. Each decoration is shown through
 * VipResourceHelper when its id is nonzero and hidden otherwise. The nobility icon takes
 * precedence over the VIP icon when both are set.
 */
package com.evmebex.chatroom.adapter;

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

import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;
import app.widget.DrawableTextHelper;

public class ChatRoomRankAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    public ChatRoomRankAdapter() {
        super(R.layout.item_chat_room_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {

        ImageView num = helper.getView(R.id.ivNum);
        TextView num_tv = helper.getView(R.id.tv_position);
        // Uses the same rank scheme as the radio ranking: medals for positions 0–2, and position +
        // 1 as text after that.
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
        TextView tvShZCz = helper.getView(R.id.tv_shz_caz);

        tv_username.setText(item.getNickName());

        String age = item.getAge();
        // An empty, null-like or "0" age shows no text and zero icon padding; any other age, such
        // as "22", is shown with dp_3 padding beside the gender icon.
        tv_sex.setText(age == null || StringUtils.isEmptyOrNullStr(age) || age.equals("0") ? "" : age);
        tv_sex.setCompoundDrawablePadding(age == null || StringUtils.isEmptyOrNullStr(age) || age.equals("0") ? 0 : ResUtil.getDimens(mContext, R.dimen.dp_3));
        // Only gender "2" selects the woman icon and background; every other value, including
        // null, uses the male ones.
        DrawableTextHelper.setCompoundDrawable(mContext, tv_sex, "2".equals(item.getGender()) ? R.drawable.icon_chatrooom_woman
                : R.drawable.icon_chatrooom_male, 0);
        tv_sex.setBackgroundResource("2".equals(item.getGender()) ? R.drawable.chat_room_woman_bg : R.drawable.chat_room_male_bg);

        String shz = item.getShz();
        String caz = item.getCaz();
        String desc = "";
        // shz wins over caz: when both are set only the shz string is shown, and when neither is
        // set the text is cleared.
        if (!StringUtils.isEmptyOrNullStr(shz)) {
            desc = ResUtil.getString(mContext, R.string.resString2450, shz);
        } else if (!StringUtils.isEmptyOrNullStr(caz)) {
            desc = ResUtil.getString(mContext, R.string.resString2451, caz);
        }
        tvShZCz.setText(desc);

        ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
        builder.setKeyWithTimestamp(item.getId(), item.getT());
        builder.load(iv_user_avatar);

        // Every decoration view is set in both branches, so recycled rows never keep an icon from
        // an earlier user.
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {
            ((ImageView)(helper.getView(R.id.ivVip))).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), item.getDecorateInfo().getVipIconId(), ValueOf.toString(item.getId()));
        } else {
            ((ImageView)(helper.getView(R.id.ivVip))).setVisibility(View.GONE);
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getNobilityIconId() != 0) {
            ((ImageView)(helper.getView(R.id.ivNobility))).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), item.getDecorateInfo().getNobilityIconId(), ValueOf.toString(item.getId()));
        } else {
            ((ImageView)(helper.getView(R.id.ivNobility))).setVisibility(View.GONE);
        }

        // When both the VIP and nobility ids are nonzero, the VIP icon is hidden again and only
        // the nobility icon remains; VIP 5 with nobility 0 keeps the VIP icon.
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0 && item.getDecorateInfo().getNobilityIconId() != 0) {
            ((ImageView)(helper.getView(R.id.ivVip))).setVisibility(View.GONE);
        } else {
            ((ImageView)(helper.getView(R.id.ivVip))).setVisibility(((ImageView)(helper.getView(R.id.ivVip))).getVisibility());
        }

        if (item.getDecorateInfo() != null && item.getDecorateInfo().getPersonalIconId() != 0) {
            ((ImageView)(helper.getView(R.id.ivPersonalLabel))).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), item.getDecorateInfo().getPersonalIconId(), ValueOf.toString(item.getId()));
        } else {
            ((ImageView)(helper.getView(R.id.ivPersonalLabel))).setVisibility(View.GONE);
        }

        // When there is no avatar frame it is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getAvatarFrameId() != 0) {
            ((ImageView)(helper.getView(R.id.ivVipCircle))).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), item.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(item.getId()));
        } else {
            ((ImageView)(helper.getView(R.id.ivVipCircle))).setVisibility(View.INVISIBLE);
        }
    }
}
