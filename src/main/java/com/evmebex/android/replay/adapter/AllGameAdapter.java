/*
 * Renders each game category as a titled section holding a nested three-column vertical grid of
 * its entries. Tapping a grid entry asks the replay module to open the replay for that entry's cid
 * and text. Every bind builds a fresh layout manager and inner adapter for the recycled nested
 * list.
 */
package com.evmebex.android.replay.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.CategoriesEntity;
import com.evmebex.android.replay.entity.CategoriesListEntity;
import com.evmebex.play.R;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import java.util.List;

public class AllGameAdapter extends BaseQuickAdapter<CategoriesEntity, BaseViewHolder> {

    public AllGameAdapter() {
        super(R.layout.item_all_game);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesEntity item) {
        helper.setText(R.id.tv_game_type, item.getName());
        List<CategoriesListEntity> categories = item.getCategories();
        RecyclerView recycle = helper.getView(R.id.recycle);
        // A new grid manager on each bind replaces the one left on the recycled view by the
        // previous bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3, LinearLayoutManager.VERTICAL,false);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setHasFixedSize(true);
        AllGameItemAdapter gameItemAdapter = new AllGameItemAdapter(categories);
        gameItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The data is read back from the inner adapter that was clicked, and the click is
            // dropped when that list is null or empty.
            List<CategoriesListEntity> data = adapter.getData();
            if (data != null && data.size()>0){
                CategoriesListEntity entity = data.get(position);
                ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                // ValueOf.toLong turns the entry's cid into the long id that openReplayById takes;
                // nothing happens when no replay module is registered.
                if (replayModule != null)
                    replayModule.openReplayById(mContext,ValueOf.toLong(entity.getCid()),entity.getText());
            }
        });
        recycle.setAdapter(gameItemAdapter);
    }
}
