/*
 * Adapter used when the layout's UI type is Play. It binds each word into tv_content exactly like
 * its parent, but inflates the play-specific item layout.
 */
package com.evmebex.chatroom.widgets.words;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

/**
 * 重点关注 {@link HotWordsType} 是 {@link HotWordsType#Play}的情况
 */
public class PlayHotWordsAdapter extends HotWordsAdapter {

    public PlayHotWordsAdapter() {
        super(R.layout.item_room_play_hot_words_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView content = helper.getView(R.id.tv_content);
        content.setText(item);
    }

}
