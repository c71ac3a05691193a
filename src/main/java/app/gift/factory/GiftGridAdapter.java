/*
 * List adapter over GiftEntity items that tracks one selected position and creates a
 * GiftActivityViewHolder for every row, handing each holder this adapter.
 */
package app.gift.factory;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;

import app.gift.holder.GiftActivityViewHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

/**
 * Description: 礼物面板的礼物列表adapter
 */
public class GiftGridAdapter extends GiftAdapterBase<GiftEntity> {

    /**
     * Starts at -1; it is public, so both the setter and direct writes change it.
     */
    public int selectedIndex = -1; //选择的礼物位置

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        return new GiftActivityViewHolder(this);
    }

}
