/*
 * List adapter over GiftEntity items that creates a GiftPacketHolder for each row and tracks one
 * selected position, starting at -1.
 */
package app.gift.factory;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;

import app.gift.holder.GiftPacketHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

/**
 * Description: 礼物面板的礼物列表adapter
 */
public class GiftPanelAdapter extends GiftAdapterBase<GiftEntity> {

    public int selectedIndex = -1;
    /**
     * Holds only the most recently created holder, overwritten on each create call.
     */
    public GiftPacketHolder controller = null;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        controller = new GiftPacketHolder(this);
        return controller;
    }

}
