/*
 * List adapter over GiftEntity items that creates a GiftInteractViewHolder for each row and tracks
 * a selected position starting at -1. It also keeps a GiftNewUser record next to the list, set and
 * read through plain accessors.
 */
package app.gift.factory;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.bean.GiftNewUser;

import app.gift.holder.GiftInteractViewHolder;
import app.main.widget.recycler.GiftAdapterBase;
import app.main.widget.recycler.controller.ItemViewHolder;

/**
 * Description: 新人第一次赠送礼物adapter
 */
public class GiftNewUserAdapter extends GiftAdapterBase<GiftEntity> {

    public int selectedIndex = -1;
    /**
     * Null until setNewUser is called; getNewUser returns whatever was set last.
     */
    public GiftNewUser newUser;

    public GiftNewUser getNewUser() {
        return newUser;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolderController(Object tag) {
        return new GiftInteractViewHolder(this);
    }

    public void setNewUser(GiftNewUser newUser) {
        this.newUser = newUser;
    }

}
