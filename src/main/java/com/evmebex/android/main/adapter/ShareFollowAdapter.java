/*
 * Binds a list of followed-user entries into rows that show an avatar and a display name, and
 * forwards a tap on a row to an optional listener together with that row's entry. Each row's views
 * are looked up once in FollowViewHolder and then filled in convert for every item the base
 * adapter hands over.
 */
package com.evmebex.android.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class ShareFollowAdapter extends BaseQuickAdapter<FocusonBean,ShareFollowAdapter.FollowViewHolder> {

    public OnFollowClickListener followClickListener;


    /**
     * Whatever layoutResId is passed, rows always inflate layout_share_follow_item.
     */
    public ShareFollowAdapter(int layoutResId) {
        super(R.layout.layout_share_follow_item);
    }

    @Override
    public void convert(@NonNull FollowViewHolder holder, FocusonBean item) {

        // A null entry returns early, so the row keeps the avatar, name and click handler from the
        // item it last showed.
        if(null == item)
            return;

        ImageRequestBuilder builder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        builder.setBorderColor(R.drawable.icon_gift_default);
        builder.build().load3(holder.avatarImage);



        holder.nameText.setText(item.getDisplayName());

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks on rows that are already bound.
        holder.clickArea.setOnClickListener(v -> {

            if(null != followClickListener){
                followClickListener.onFollowClick(item);

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnFollowClickListener(OnFollowClickListener listener){
        this.followClickListener = listener;
    }


     public class FollowViewHolder extends BaseViewHolder{

        public CircleImageView avatarImage;
        public TextView nameText;
        public RelativeLayout clickArea;

        public FollowViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.nameText);
            avatarImage = (CircleImageView) view.findViewById(com.evmebex.reactnative.R.id.avatar);
            clickArea = (RelativeLayout) view.findViewById(R.id.clickArea);
        }
    }


    public interface OnFollowClickListener{
        void onFollowClick(FocusonBean item);
    }
}
