/*
 * Each bind rebuilds a row's RadioGroup from scratch, with one button per value, and reports a tap
 * to the listener as the item plus the zero-based index of the chosen value.
 */
package com.valrodex.android.game.cards.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.poker.GamePokerOptions;
import com.valrodex.android.game.R;

import java.util.List;

/** The card game's settings: one row a setting, its values as choices, the first one chosen. */
public class GameSetAdapter extends BaseQuickAdapter<GamePokerOptions.OptionsDTO, BaseViewHolder> {
    public OnOptionSelectedListener listener;

    public GameSetAdapter(int layoutResId, List<GamePokerOptions.OptionsDTO> data) {
        super(layoutResId, data);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GamePokerOptions.OptionsDTO item) {
        helper.setText(R.id.tv_option_name, item.getName());
        RadioGroup group = helper.getView(R.id.rg_option_values);
        // The listener is removed first so that clearing the group and setting the default check
        // below report no change, neither for this item nor for the item this recycled row showed
        // before.
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        group.removeAllViews();
        List<GamePokerOptions.ValueDTO> values = item.getOptions();
        for (int i = 0; values != null && i < values.size(); i++) {
            RadioButton button = new RadioButton(group.getContext());
            // Ids start at 1 and the listener subtracts 1, so the third value gets id 3 and is
            // reported as position 2.
            button.setId(i + 1);
            button.setText(String.valueOf(values.get(i).getValue()));
            group.addView(button);
        }
        // Null or empty options leave the group with nothing checked.
        if (group.getChildCount() > 0) group.check(1);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            if (listener != null) listener.onOptionSelected(item, g, checkedId - 1);
        });
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(GamePokerOptions.OptionsDTO option, RadioGroup parent, int position);
    }
}
