/*
 * Shows one seat in an auction ranking, whose layout id is given to the abstract parent through
 * getResourceId. fillInit reads a seat_order attribute. Order 1 gets a first-place border, price
 * background and badge color, and any other positive order shares a common style. Order 0, the
 * default when the attribute is missing, leaves the avatar, price and badge untouched. initView1
 * later recolors the avatar border depending on whether a ranking entry is present.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionTopBean;
import com.evmebex.utils.DrawableUtil;

import app.image.ImageManager;

public class SeatView4AuctionRanking extends AbstractSeatView4AuctionRanking {
    public int mSeatOrder;

    public SeatView4AuctionRanking(Context context) {
        super(context);
    }

    public SeatView4AuctionRanking(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4AuctionRanking(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatView4AuctionRanking(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getResourceId() {
        return R.layout.chatroom_widget_seat_view_4_auction_ranking;
    }

    @Override
    public void fillInit(TypedArray typedArray) {
        super.fillInit(typedArray);
        // Falls back to 0 when the attribute is missing, which skips every styling branch below.
        mSeatOrder = typedArray.getInteger(R.styleable.SeatView4AuctionRanking_SeatView_seat_order, 0);
        if (mIvSeatAvatar != null && mSeatOrder > 0) {
            if (mSeatOrder != 1) {
                mIvSeatAvatar.setBorderColor(StringUtils.formatColorWithString("#1AFFFFFF",0));
            } else {
                mIvSeatAvatar.setBorderColor(StringUtils.formatColorWithString("#FFA13C",0));
            }
            // Each ranked seat starts with this placeholder image until real data is loaded.
            ImageManager.loadResource(R.drawable.chatroom_icon_location_chart).load(mIvSeatAvatar);
        }
        if (mTvGouliangPrice != null && mSeatOrder > 0) {
            if (mSeatOrder == 1) {
                mTvGouliangPrice.setBackgroundResource(R.drawable.bg_auction_ranking_seat_gouliang_1_background);

            }else {
                mTvGouliangPrice.setBackgroundResource(R.drawable.bg_auction_ranking_seat_gouliang_other_background);
            }
        }
        // The badge is made visible only for positive orders, showing the order as text, e.g. 3
        // shows "3".
        if (mTvSeatOrder != null && mSeatOrder > 0) {
            mTvSeatOrder.setVisibility(VISIBLE);
            if (mSeatOrder == 1) {
                int color = StringUtils.formatColorWithString("#FFA13C",0);
                mTvSeatOrder.setBackground(DrawableUtil.createBorderDrawableWidth(color,color,0,DensityUtil.dip2px(6)));
            } else {
                int color = StringUtils.formatColorWithString("#6B7EC2",0);
                mTvSeatOrder.setBackground(DrawableUtil.createBorderDrawableWidth(color,color,0,DensityUtil.dip2px(6)));
            }
            mTvSeatOrder.setText(String.valueOf(mSeatOrder));
        }
    }

    /**
     * Gives the first-place border color only to seat 1 with a non-null entry; an empty first
     * seat, like every other seat, gets the common border.
     */
    public void initView1(AuctionTopBean auctionTopBean) {
        if (mIvSeatAvatar != null && mSeatOrder > 0) {
            if (mSeatOrder == 1 && auctionTopBean != null) {
                mIvSeatAvatar.setBorderColor(StringUtils.formatColorWithString("#FFA13C",0));
            }else {
                mIvSeatAvatar.setBorderColor(StringUtils.formatColorWithString("#1AFFFFFF",0));
            }
        }
    }
}
