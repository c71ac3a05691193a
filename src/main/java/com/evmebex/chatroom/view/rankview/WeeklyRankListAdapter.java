/*
 * Binds each weekly rank entry to a row. The row's adapter position decides whether it shows a
 * medal or a number, the user info supplies the name, avatar and decoration icons, and the entry's
 * gap value fills the caption. Each view is set in both branches of every check, because rows are
 * reused for other entries and would otherwise keep stale state. Tapping the avatar area can open
 * a subscribe prompt for that row's user, depending on the current seat role.
 */
package com.evmebex.chatroom.view.rankview;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ColorUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.WeeklyRankUser;
import com.evmebex.chatroom.view.ChatroomGenderView;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.chatroom.ChatRoomSeatManager;
import app.vip.display.VipResourceHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class WeeklyRankListAdapter extends BaseQuickAdapter<WeeklyRankUser, BaseViewHolder> {

    public WeeklyRankListAdapter() {
        // Every row uses this one layout, so the adapter has a single view type.
        super(R.layout.view_rank_list_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, WeeklyRankUser item) {
        ImageView ivNum = helper.getView(R.id.ivNum);
        TextView num = helper.getView(R.id.tv_position);
        UserInfoBean uf = item.getUserInfo();
        // Positions 0 to 2 show a medal image and clear the number text. For example, position 1
        // gets the second medal drawable.
        if (helper.getAdapterPosition() < 3) {
            num.setText("");
            ivNum.setVisibility(View.VISIBLE);
            switch (helper.getAdapterPosition()) {
                case 0:
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_1);
                    break;
                case 1:
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_2);
                    break;
                case 2:
                    ivNum.setImageResource(R.drawable.chatroom_ic_rank_num_3);
                    break;
                default:
                    ivNum.setImageResource(R.drawable.trans_1px);
                    break;
            }
        } else {
            ivNum.setVisibility(View.GONE);
            // Other rows show the 1-based rank as text, so position 3 displays "4".
            num.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }

        ImageView headerImg = helper.getView(R.id.iv_user_avatar);
        TextView userName = helper.getView(R.id.tv_username);
        ChatroomGenderView genderView = helper.getView(R.id.gender_view);
        TextView weekShzCazTagView = helper.getView(R.id.tv_shz_caz_tag);
        TextView weekShzCazView = helper.getView(R.id.tv_shz_caz);

        RelativeLayout layoutImgHeader = helper.getView(R.id.avatarPlace);
        // The listener is set again on each bind so that it captures this row's user. The prompt
        // opens only when the seat manager's role value is 2, 3 or 4, but the click is tracked in
        // every case.
        layoutImgHeader.setOnClickListener(v -> {
            int r = ChatRoomSeatManager.getInstance().getRole2();
            if (r == 4 || r == 2 || r == 3) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), uf.getUserId(), "其他");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        userName.setText(uf.getUsername());
        // The avatar is loaded, cropped to a circle, only if the row layout contains the avatar
        // view.
        if (headerImg != null) {
            ImageRequestBuilder builder = ImageManager.loadUrl(uf.getAvatar()).getStyleBuilder();
            builder.asCircle();
            builder.build().load3(headerImg);
        }

        // Each of the four decoration icons shows only when decorate info exists and its id is
        // non-zero. The id is passed along with the user id as a string.
        if (uf.getDecorateInfo() != null && uf.getDecorateInfo().getVipIconId() != 0) {
            helper.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), uf.getDecorateInfo().getVipIconId(), ValueOf.toString(uf.getUser_id()));
        } else {
            helper.getView(R.id.ivVip).setVisibility(View.GONE);
        }

        if (uf.getDecorateInfo() != null && uf.getDecorateInfo().getNobilityIconId() != 0) {
            helper.getView(R.id.ivNobility).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), uf.getDecorateInfo().getNobilityIconId(), ValueOf.toString(uf.getUser_id()));
        } else {
            helper.getView(R.id.ivNobility).setVisibility(View.GONE);
        }

        if (uf.getDecorateInfo() != null && uf.getDecorateInfo().getPersonalIconId() != 0) {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), uf.getDecorateInfo().getPersonalIconId(), ValueOf.toString(uf.getUser_id()));
        } else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }

        if (uf.getDecorateInfo() != null && uf.getDecorateInfo().getAvatarFrameId() != 0) {
            helper.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), uf.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(uf.getUser_id()));
        } else {
            // The frame is made INVISIBLE instead of GONE, so it keeps its space in the layout,
            // unlike the three icons above.
            helper.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
        }

        // The top row gets a fixed first-place label in place of a gap value.
        if (helper.getAdapterPosition() == 0) {
            weekShzCazTagView.setText("暂列周榜第一");
            weekShzCazView.setVisibility(View.GONE);
        } else {
            // The caption is the four-character label, two spaces, then the gap to the entry
            // above, as it is returned by getPre_diff.
            String content = "距上一名  " + item.getPre_diff();
            SpannableString ss = new SpannableString(content);
            // The span from 0 up to 4 (end exclusive) covers only the four-character label, so the
            // label turns grey while the spaces and the gap value keep the default color. For
            // example, a gap of "120" gives nine characters, four of them grey.
            ss.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#AAACB3")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weekShzCazTagView.setText(ss);
            // The separate gap view stays hidden in both branches, and the caption alone carries
            // the text.
            weekShzCazView.setVisibility(View.GONE);
        }
    }
}
