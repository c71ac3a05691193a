/*
 * Drives a feed of mixed rows, mapping view types 1 to 7 to layouts and handing the binding of
 * types 1 to 6 to PlayFeedViews. Banner rows store their ConvenientBanner in a map keyed by
 * adapter position, and getBannerMap exposes that map. Two helpers walk only the rows currently on
 * screen: one rebinds the activity-image rows (type 6) and the other blanks their image. Both act
 * only when the list's layout manager is a WrapContentLinearLayoutManager.
 */
package com.evmebex.android.replay.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.entity.PlayDataFeedEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.banner.ConvenientBanner;

import app.order.time.PlayFeedViews;

import java.util.HashMap;

public class CustomerPlayFeedAdapter extends BaseMultiItemQuickAdapter<PlayDataFeedEntity, BaseViewHolder> {

    public final RecyclerView recyclerView;
    /**
     * Keyed by adapter position; a rebind at the same position replaces that entry.
     */
    public HashMap<Integer, ConvenientBanner> bannerMap;

    public CustomerPlayFeedAdapter(RecyclerView recyclerView) {
        // Starts with no data; type 7 has a layout but no case in convert, so its rows show the
        // inflated layout unchanged.
        super(null);
        bannerMap = new HashMap<>();
        this.recyclerView = recyclerView;
        addItemType(1, R.layout.play_feed_item_banner);
        addItemType(6, R.layout.play_feed_item_act);
        addItemType(2, R.layout.play_feed_item_icon);
        addItemType(3, R.layout.play_feed_item_god);
        addItemType(4, R.layout.play_feed_item_room);
        addItemType(5, R.layout.play_feed_item_game);
        addItemType(7, R.layout.item_empty_view);
    }

    public HashMap<Integer, ConvenientBanner> getBannerMap() {
        return bannerMap;
    }

    public void notifyActItems() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof WrapContentLinearLayoutManager) {
            WrapContentLinearLayoutManager linearLayoutManager = (WrapContentLinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            // The visible range is used only when it is valid; for example, a list with nothing
            // visible reports -1 for both positions and is skipped by last >= 0.
            if (last >= first && last >= 0 && getItemCount() > 0) {
                for (int i = first; i <= last; i++) {
                    int itemViewType = getItemViewType(i);
                    if (itemViewType == 6) {
                        // notifyItemChanged makes the adapter call convert again for that row,
                        // which rebinds its activity image.
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public void clearActImages() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof WrapContentLinearLayoutManager) {
            WrapContentLinearLayoutManager linearLayoutManager = (WrapContentLinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            if (last >= first && last >= 0 && getItemCount() > 0) {
                for (int i = first; i <= last; i++) {
                    int itemViewType = getItemViewType(i);
                    if (itemViewType == 6) {
                        // getViewByPosition can return null when the row has no held view, so the
                        // result is checked before the image is swapped for the trans drawable.
                        ImageView imgAct = (ImageView) getViewByPosition(i, R.id.act);
                        if (imgAct != null)
                            imgAct.setImageResource(R.drawable.trans);
                    }
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, PlayDataFeedEntity item) {

        // A null item leaves the row as inflated.
        if (item != null) {
            switch (holder.getItemViewType()) {
                case 1:
                    ConvenientBanner convenientBanner = PlayFeedViews.bindBanner(mContext,holder,item);
                    // The position is read at bind time, so the key is the row's position at that
                    // moment.
                    bannerMap.put(holder.getAdapterPosition(), convenientBanner);
                    break;
                case 6:
                    PlayFeedViews.bindActivityImage(mContext,holder,item);
                    break;
                case 2:
                    PlayFeedViews.bindMenu(mContext,holder,item);
                    break;
                case 3:
                    PlayFeedViews.bindGodList(mContext,holder,item);
                    break;
                case 4:
                    PlayFeedViews.bindChatRooms(mContext,holder,item);
                    break;
                case 5:
                    PlayFeedViews.bindGameGods(mContext,holder,item);
                    break;
                default:
                    break;
            }
        }
    }

}
