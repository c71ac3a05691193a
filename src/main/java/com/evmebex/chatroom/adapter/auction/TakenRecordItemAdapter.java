/*
 * Shows the history of finished auctions. Each row names the relation and its day count. It then
 * shows either a success layout, with circular seller and buyer avatars and the price from getJpz,
 * or a failure layout, with the seller's avatar and a fixed text in the price field. The result
 * type picks the branch, and the holder caches every view once.
 */
package com.evmebex.chatroom.adapter.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class TakenRecordItemAdapter extends BaseQuickAdapter<AuctionResultBean,
        TakenRecordItemAdapter.TakenRecordViewHolder> {
    public TakenRecordItemAdapter(List<AuctionResultBean> mAuctionResultBeanList) {
        super(R.layout.auction_taken_record_item, mAuctionResultBeanList);
    }

    @Override
    public void convert(@NonNull TakenRecordViewHolder helper, AuctionResultBean item) {
        if (item != null) {
            // An unknown relation type hides the name with INVISIBLE rather than GONE, so the name
            // view still takes its space in the row.
            AuctionRelationBean mAuctionRelationBean = AuctionRelationBean.getRelationByRelType(item.getRelType());
            if (mAuctionRelationBean != null) {
                helper.nameText.setVisibility(View.VISIBLE);
                String relTypeText = mAuctionRelationBean.getRelTypeText();
                helper.nameText.setText(relTypeText);
            } else {
                helper.nameText.setVisibility(View.INVISIBLE);
            }
            int days = item.getDays();
            // The days value fills the format resource's single placeholder; for example, 7 yields
            // the formatted text for seven days.
            String content = ResUtil.getString(R.string.auction_days_format, days);
            helper.contentText.setText(content);
            // Type 1 is success and type 2 is failure; any other value changes neither layout's
            // visibility, so a recycled row shows whatever the last bind set.
            if (item.getResult_type() == 1) {
                helper.successLayout.setVisibility(View.VISIBLE);
                helper.failLayout.setVisibility(View.GONE);
                // Each avatar gets its own style builder set to circle before build and load3; the
                // buyer avatar uses a second builder.
                ImageRequestBuilder builder = ImageManager.loadUrl(item.getSellerAvatar()).getStyleBuilder();
                builder.asCircle();
                builder.build().load3(helper.sellerAvatar);
                ImageRequestBuilder builder1 = ImageManager.loadUrl(item.getBuyerAvatar()).getStyleBuilder();
                builder1.asCircle();
                builder1.build().load3(helper.buyerAvatar);
                helper.successTag.setImageResource(R.drawable.icon_auction_success);
                helper.priceText.setText(item.getJpz());
            } else if (item.getResult_type() == 2) {
                helper.failLayout.setVisibility(View.VISIBLE);
                helper.successLayout.setVisibility(View.GONE);
                ImageRequestBuilder builder = ImageManager.loadUrl(item.getSellerAvatar()).getStyleBuilder();
                builder.asCircle();
                builder.build().load3(helper.failAvatar);
                helper.failTag.setImageResource(R.drawable.icon_auction_fail);
                // Failure rows show this fixed string in the price field instead of a price.
                helper.priceText.setText("\u9057\u61be\u6d41\u62cd");
            }
        }
    }

    /**
     * Id mapping to keep in mind when editing the layout: successLayout reads rl_avatar and
     * failLayout reads rl_avatar_1, while failAvatar and failTag come from iv_avatar_3 and
     * iv_tag_1.
     */
    public class TakenRecordViewHolder extends BaseViewHolder {
        public RelativeLayout itemLayout;
        public RelativeLayout successLayout;
        public RelativeLayout failLayout;
        public ImageView sellerAvatar;
        public ImageView buyerAvatar;
        public ImageView successTag;
        public ImageView failAvatar;
        public ImageView failTag;
        public TextView nameText;
        public TextView contentText;
        public TextView priceText;

        public TakenRecordViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            sellerAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            buyerAvatar = (ImageView) view.findViewById(R.id.iv_avatar_1);
            successTag = (ImageView) view.findViewById(R.id.iv_tag);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            failLayout = (RelativeLayout) view.findViewById(R.id.rl_avatar_1);
            successLayout = (RelativeLayout) view.findViewById(R.id.rl_avatar);
            failAvatar = (ImageView) view.findViewById(R.id.iv_avatar_3);
            failTag = (ImageView) view.findViewById(R.id.iv_tag_1);
        }
    }


}
