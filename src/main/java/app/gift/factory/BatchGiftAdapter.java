/*
 * List adapter over BatchGift items that tracks one selected position and builds a BatchGiftHolder
 * for each row, passing this adapter to the holder.
 */
package app.gift.factory;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.BatchGift;

import app.gift.holder.BatchGiftHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

/**
 * Description: 批量礼物数量选择器的adapter
 */
public class BatchGiftAdapter extends GiftAdapterBase<BatchGift> {

    /**
     * Starts at -1, before any row is chosen; it is only stored, never checked against the data
     * size.
     */
    public int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        return new BatchGiftHolder(this);
    }

}
