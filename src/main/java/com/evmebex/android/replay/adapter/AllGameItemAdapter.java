/*
 * Shows one entry of a category grid: its text, plus its icon loaded as a circle with a border
 * color.
 */
package com.evmebex.android.replay.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.replay.entity.CategoriesListEntity;
import com.evmebex.play.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class AllGameItemAdapter extends BaseQuickAdapter<CategoriesListEntity, BaseViewHolder> {
    /**
     * The list goes straight to the base adapter and may be null.
     */
    public AllGameItemAdapter(@Nullable List<CategoriesListEntity> data) {
        super(R.layout.all_game_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesListEntity item) {
        ImageView ivGameIcon = helper.getView(R.id.civ_image);
        helper.setText(R.id.tv_game_name, item.getText());
        // The style builder collects the circle shape and border color, then build() creates the
        // request and load3 puts the image into the view.
        ImageRequestBuilder req = ImageManager.loadUrl(item.getIcon()).getStyleBuilder();
        req.asCircle();
        req.setBorderColor(R.color.lyg_bg_color_10);
        req.build().load3(ivGameIcon);
    }
}
