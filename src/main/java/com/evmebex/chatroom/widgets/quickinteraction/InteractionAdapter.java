/*
 * Binds each hot-word string to one row of the item_room_interaction_layout item layout by putting
 * the text into its tv_content view, with the layout handed once to the base adapter.
 */
package com.evmebex.chatroom.widgets.quickinteraction;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

public class InteractionAdapter extends BaseQuickAdapter<String ,BaseViewHolder>{
    public InteractionAdapter() {
        super(R.layout.item_room_interaction_layout);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item);
    }
}
