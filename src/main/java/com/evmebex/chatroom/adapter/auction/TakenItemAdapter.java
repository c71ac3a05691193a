/*
 * Binds friend entries to rows showing avatar, name and a count taken from the base adapter's
 * parent-position lookup. It also exposes the wheat and close icons as child-click targets. The
 * constructor is protected, so instances come from subclasses or this package, and it passes 0 as
 * the layout resource.
 */
package com.evmebex.chatroom.adapter.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder2;

public class TakenItemAdapter extends BaseQuickAdapter<FriendList,
        TakenItemAdapter.TakenItemViewHolder> {
    protected TakenItemAdapter(){
        super(0);
    }
    @Override
    public void convert(@NonNull TakenItemViewHolder helper, FriendList item) {
        // Entries flagged as the last item are skipped, so their row gets no binding from this
        // method.
        if (item!=null&&!item.isLastItem()){
            ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
            // The avatar request is given the user id through setTimestamp before it loads into
            // the holder's avatar view.
            builder.setTimestamp(item.getUser_id());
            builder.load(helper.avatar);
            helper.nameText.setText(item.getName());
            // The count shows the result of getParentPosition for this item as text, not the row's
            // own layout position.
            helper.countText.setText(ValueOf.toString(getParentPosition(item)));
            // Both icons share one child-click listener; the host tells them apart by view id.
            helper.addOnClickListener(R.id.iv_wheat, R.id.iv_colse);

        }
    }

    /**
     * Looks up all ten views once per holder; convert writes only avatar, name and count and
     * registers the wheat and close icons by id.
     */
    public class TakenItemViewHolder extends BaseViewHolder {
        public RelativeLayout itemLayout;
        public TextView countText;
        public ImageView avatar;
        public TextView nameText;
        public ImageView vipIcon;
        public ImageView nobilityIcon;
        public ImageView nobleIcon;
        public TextView contentText;
        public ImageView closeIcon;
        public ImageView wheatIcon;

        public TakenItemViewHolder(View view){
            super(view);
            itemLayout =(RelativeLayout) view.findViewById(R.id.item_layout);
            countText=(TextView) view.findViewById(R.id.tv_count);
            avatar=(ImageView) view.findViewById(R.id.iv_avatar);
            nameText=(TextView) view.findViewById(R.id.tv_name);
            vipIcon=(ImageView) view.findViewById(R.id.ivVip);
            nobilityIcon=(ImageView) view.findViewById(R.id.ivNobility);
            nobleIcon=(ImageView) view.findViewById(R.id.iv_noble);
            contentText=(TextView) view.findViewById(R.id.tv_content);
            closeIcon=(ImageView) view.findViewById(R.id.iv_colse);
            wheatIcon=(ImageView) view.findViewById(R.id.iv_wheat);

        }
    }
}
