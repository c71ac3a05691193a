/*
 * Fills one row per chat room user in the auction seat list: rank number, optional auction offer
 * text, avatar, age and gender badge, nickname and decoration icons. Admin and reject buttons
 * appear only for a viewer on a type-one seat or whose second role equals 2. Their taps go through
 * the base adapter's child-click listener.
 */
package com.evmebex.chatroom.adapter.auction;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.AuctionContentInfo;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;

import app.chatroom.ChatRoomSeatManager;
import app.vip.display.VipResourceHelper;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;
import app.widget.DrawableTextHelper;

import java.util.List;

public class AuctionSeatItemAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> {

    public AuctionSeatItemAdapter(@Nullable List<ChatRoomUserEntity> parkLotArray) {
        super(R.layout.auction_seat_item, parkLotArray);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomUserEntity item) {
        // A null entry leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        TextView tvAdmin = helper.getView(R.id.tv_admin);
        ImageButton ibReject = helper.getView(R.id.ibReject);
        TextView ageTextView = helper.getView(R.id.tv_sex);
        TextView userNameTv = helper.getView(R.id.tv_username);
        ImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        ImageView iv_vip = helper.getView(R.id.ivVip);
        ImageView ivNobility = helper.getView(R.id.ivNobility);
        TextView tvContent=(TextView) helper.getView(R.id.tv_content);
        TextView tvCount=(TextView) helper.getView(R.id.tv_count);
        // Evaluation runs left to right, so position plus one is added as integers before becoming
        // text; the first row shows 1.
        tvCount.setText(helper.getLayoutPosition()+1+"");
        // Offer text needs both content info and a relation found for its type; otherwise the line
        // is hidden, so a recycled row never keeps an old offer.
        if (item.getAuctionContentInfo()!=null){
            AuctionContentInfo mAuctionContentInfo=item.getAuctionContentInfo();
            AuctionRelationBean mAuctionRelationBean=AuctionRelationBean.getRelationByRelType(mAuctionContentInfo.getRelType());
            if (mAuctionRelationBean!=null){
                tvContent.setVisibility(View.VISIBLE);
                String relTypeText=mAuctionRelationBean.getRelTypeText();
                int days=mAuctionContentInfo.getDays();
                String price=mAuctionContentInfo.getPrice();
                // The format receives the relation label, the day count and the price string in
                // that order.
                String content= ResUtil.getString(R.string.auction_seat_content_format,relTypeText,days,price);
                tvContent.setText(content);
            }else{
                tvContent.setVisibility(View.GONE);
            }
        }else{
            tvContent.setVisibility(View.GONE);
        }
        // The check reads the seat manager singleton at bind time, so a role change shows only
        // after the list is rebound.
        if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() || ChatRoomSeatManager.getInstance().getRole2() == 2) {
            tvAdmin.setVisibility(View.VISIBLE);
            ibReject.setVisibility(View.VISIBLE);
        } else {
            tvAdmin.setVisibility(View.GONE);
            ibReject.setVisibility(View.GONE);
        }
        //头像设置
        ImageRequestBuilder2 builder2 = ImageManager.loadUrl(item.getAvatar());
        // The avatar load is keyed on the user id together with the t value.
        builder2.setKeyWithTimestamp(item.getId(), item.getT());
        builder2.load(iv_user_avatar);
        //年龄设置
        String ageStr = item.getAge();
        // An empty, null or "0" age shows blank text and zero drawable padding, leaving only the
        // gender icon; any other age gets the dp_3 gap.
        ageTextView.setText(StringUtils.isEmptyOrNullStr(ageStr) || ageStr.equals("0") ? "" : ageStr);
        int padding = StringUtils.isEmptyOrNullStr(ageStr) || ageStr.equals("0") ? 0 : ResUtil.getDimens(mContext, R.dimen.dp_3);
        ageTextView.setCompoundDrawablePadding(padding);
        //性别设置
        DrawableTextHelper.setCompoundDrawable(mContext, ageTextView, "2".equals(item.getGender()) ? R.drawable.icon_chatrooom_woman : R.drawable.icon_chatrooom_male, 0);
        ageTextView.setBackgroundResource("2".equals(item.getGender()) ? R.drawable.chat_room_woman_bg : R.drawable.chat_room_male_bg);
        //设为管理员
        helper.addOnClickListener(R.id.tv_admin);
        helper.addOnClickListener(R.id.ibReject);
        userNameTv.setText(item.getNickName());

        // Each of the three decoration icons is shown only when decorate info exists and its id is
        // non-zero, and is hidden otherwise, so recycled rows stay consistent.
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getNobilityIconId() != 0) {
            ivNobility.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(ivNobility, item.getDecorateInfo().getNobilityIconId(), item.getId());
        } else {
            ivNobility.setVisibility(View.GONE);
        }
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {
            iv_vip.setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(iv_vip, item.getDecorateInfo().getVipIconId(), item.getId());
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (item.getDecorateInfo() != null && item.getDecorateInfo().getPersonalIconId() != 0) {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.VISIBLE);
            // This call passes the user id converted with ValueOf.toString, while the two calls
            // above pass getId() directly.
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), item.getDecorateInfo().getPersonalIconId(), ValueOf.toString(item.getId()));
        } else {
            helper.getView(R.id.ivPersonalLabel).setVisibility(View.GONE);
        }
    }
}
