/*
 * Shows each shortcut phrase string as one row of item_shortcut_message_layout by setting it on
 * the row's tv_content; GamePanelWindow fills it through setShortcutMessages and sends the tapped
 * phrase.
 */
package com.evmebex.chatroom.game.popup;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

import app.chatroom.launch.TextViewUtils;

public class ShortcutMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShortcutMessageAdapter() {
        super(R.layout.item_shortcut_message_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        TextViewUtils.setTextSafe(tvContent, item);
    }
}
