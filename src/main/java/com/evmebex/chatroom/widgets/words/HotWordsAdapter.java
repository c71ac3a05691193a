/*
 * Binds each hot-word string into the tv_content TextView of an item layout. The no-arg
 * constructor uses the room hot-word item layout, and the other constructor lets a subclass supply
 * its own layout.
 */
package com.evmebex.chatroom.widgets.words;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

public class HotWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotWordsAdapter() {
        super(R.layout.item_room_hot_words_layout);
    }

    public HotWordsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView content = helper.getView(R.id.tv_content);
        content.setText(item);
    }


}
