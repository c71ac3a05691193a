/*
 * Binds a list of strings to rows inflated from the settlement item layout, and makes each row's
 * focus icon clickable.
 */
package com.valrodex.android.game.stare.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrodex.android.game.R;

public class PokerGameSettlementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PokerGameSettlementAdapter() {
        super(R.layout.item_poker_game_settlement);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Registering the icon sends its taps to the adapter's item-child click listener, which
        // the owning dialog sets.
        helper.addOnClickListener(R.id.iv_focus);
    }
}
