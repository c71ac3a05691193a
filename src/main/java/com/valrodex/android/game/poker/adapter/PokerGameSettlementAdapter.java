/*
 * Row adapter for a list of strings. Binding reads nothing from the item; it only registers
 * iv_focus as a child-click target, so taps go to the base adapter's item-child click listener.
 */
package com.valrodex.android.game.poker.adapter;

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
        helper.addOnClickListener(R.id.iv_focus);
    }
}
