/*
 * Binds each auction relation entry to a selectable list cell. The cell shows the relation label
 * and a current/maximum count, and dims the label once the count is full. Text colour and
 * background follow the entry's click flag. Taps on the cell go back through the base adapter's
 * child-click mechanism, so the host decides what selection means and must refresh the list after
 * changing the flags.
 */
package com.evmebex.chatroom.adapter.auction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.AuctionUserRels;

import java.util.List;

public class AuctionContentItemAdapter extends BaseQuickAdapter<AuctionUserRels,
        AuctionContentItemAdapter.AuctionContentViewHolder> {
    public AuctionContentItemAdapter(List<AuctionUserRels> mAuctionUserRelsList){
        super(R.layout.auction_content_item,mAuctionUserRelsList);
    }

    @Override
    public void convert(@NonNull AuctionContentViewHolder helper, AuctionUserRels item) {
        if (item!=null){
            helper.titleText.setText(item.getRel_type_text());
            // The count text comes from a format resource filled with the current and maximum
            // numbers in that order; for example, 2 and 5 fill the two placeholders as 2 then 5.
            String content=ResUtil.getString(R.string.auction_rel_num_format,item.getRel_num(),item.getRel_max_num());
            helper.contentText.setText(content);
            // A full entry, such as 5 of 5, gets the translucent title colour; any other pair,
            // including a count above the maximum, keeps white.
            if(item.getRel_num() ==item.getRel_max_num()){
                helper.titleText.setTextColor(ResUtil.getColor(R.color.color_4dffffff));
            }else{
                helper.titleText.setTextColor(ResUtil.getColor(R.color.white));
            }
            if (item.isClick()) {
                helper.contentText.setTextColor(ResUtil.getColor(R.color.color_CBD0D5));
                helper.itemLayout.setBackgroundResource(R.drawable.icon_auction_content_select_bg);
            } else {
                helper.contentText.setTextColor(ResUtil.getColor(R.color.color_AAACB3));
                helper.itemLayout.setBackgroundResource(R.drawable.icon_auction_content_unselect_bg);
            }

            // Registering item_layout here sends taps to the listener set for child clicks on this
            // adapter.
            helper.addOnClickListener(R.id.item_layout);


        }
    }

    /**
     * Looks up the three views once per holder, so convert can set them without repeated
     * findViewById calls.
     */
    public class AuctionContentViewHolder extends BaseViewHolder {

        public LinearLayout itemLayout;
        public TextView titleText;
        public TextView contentText;


        public AuctionContentViewHolder(View view) {
            super(view);
            itemLayout=(LinearLayout) view.findViewById(R.id.item_layout);
            titleText=(TextView) view.findViewById(R.id.tv_title);
            contentText=(TextView) view.findViewById(R.id.tv_content);
        }
    }
}
