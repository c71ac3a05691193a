/*
 * Feeds a mixed list into four row layouts chosen by item type 1 to 4, and hands each row to a
 * FallViewBinder method that matches its type. The enabled flag from the constructor goes only to
 * the type-1 binder. resetPlayStatus sets items whose play status is 1 or 2 back to 0. Each row's
 * view holder sets fixed margins and, where the layout has an ivAvatar view, a 90dp square avatar
 * size.
 */
package com.evmebex.android.replay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.replay.entity.FallsListEntity;
import com.evmebex.play.R;

import app.fall.util.FallViewBinder;

import java.util.List;

public class WaterFallMultipleItemAdapter extends BaseMultiItemQuickAdapter<FallsListEntity, WaterFallMultipleItemAdapter.WaterFallViewHolder> {

    public Context context;
    /**
     * Forwarded only to bindPlayItem for type-1 rows.
     */
    public boolean enabled;

    public WaterFallMultipleItemAdapter(Context context, List<FallsListEntity> data, boolean enabled) {
        super(data);
        this.context = context;
        this.enabled = enabled;
        addItemType(1, R.layout.item_godtype_wallt_item);
        addItemType(2, R.layout.item_hot_chatroom);
        addItemType(3, R.layout.item_playtype_wallt_item);
        addItemType(4, R.layout.item_hot_chatroom_play);
    }

    @Override
    public void convert(WaterFallViewHolder helper, FallsListEntity item) {
        // Types outside 1 to 4 match no case, so their rows are left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                FallViewBinder.bindPlayItem(context, helper, item, this, enabled);
                break;
            case 2:
                FallViewBinder.bindChatRoomItem(context, helper, item);
                break;
            case 3:
                FallViewBinder.bindGodItem(context, helper, item, this);
                break;
            case 4:
                FallViewBinder.bindCustomAvatars(context, helper, item);
                break;
        }
    }

    /**
     * Changes the data only and does not notify the adapter, so visible rows keep their old look
     * until they are rebound. Example: statuses 0, 1, 2, 3 become 0, 0, 0, 3.
     */
    public void resetPlayStatus() {
        List<FallsListEntity> list = getData();
        if (list != null && list.size() > 0) {
            for (FallsListEntity item : list) {
                int playStatus = item.getPlayStatus();
                if (playStatus == 1 || playStatus == 2) {
                    item.setPlayStatus(0);
                }
            }
        }
    }

    public class WaterFallViewHolder extends BaseViewHolder {

        /**
         * Casts the item view's layout params to RecyclerView.LayoutParams, so the view must
         * already carry params of that type when the holder is built. It sets a 10dp top margin
         * and 5dp start and end margins.
         */
        public WaterFallViewHolder(View itemView) {
            super(itemView);
            float margin = 5.0F;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtil.dip2px(10.0F);
            params.setMarginStart(DensityUtil.dip2px(margin));
            params.setMarginEnd(DensityUtil.dip2px(margin));
            itemView.setLayoutParams(params);
            // Only layouts that contain ivAvatar are resized; others skip this step.
            View view = itemView.findViewById(R.id.ivAvatar);
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = DensityUtil.dp2px(90.0F);
                lp.height = DensityUtil.dp2px(90.0F);
                view.setLayoutParams(lp);
            }
        }

    }
}
