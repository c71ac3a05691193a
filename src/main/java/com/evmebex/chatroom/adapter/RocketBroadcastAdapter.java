/*
 * Binds items that implement RocketBroadcastItem into the item_rocket_broadcast row, which has a
 * single text view. Each bind sets both the width and the text, so recycled rows carry over
 * neither from an earlier item.
 */
package com.evmebex.chatroom.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;

import java.util.List;

public class RocketBroadcastAdapter<Bean extends RocketBroadcastAdapter.RocketBroadcastItem> extends BaseQuickAdapter<Bean, BaseViewHolder> {

    /**
     * Starts the adapter with a null data list.
     */
    public RocketBroadcastAdapter() {
        this(null);
    }

    public RocketBroadcastAdapter(@Nullable List<Bean> data) {
        super(R.layout.item_rocket_broadcast, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Bean item) {
        TextView textView = helper.getView(R.id.tv_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Fixed-width items only get their width (in pixels) applied. Their content is cleared.
        if (item.isFixedWidth()) {
            layoutParams.width = item.getWidth();
            textView.setLayoutParams(layoutParams);
            textView.setText("");
        } else {
            // The width is reset to WRAP_CONTENT here because a recycled view may still hold an
            // earlier fixed-width item's pixel width.
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(layoutParams);
            textView.setText(item.getContent());
        }

    }

    /**
     * getWidth is read only when isFixedWidth returns true, and getContent only when it returns
     * false.
     */
    public interface RocketBroadcastItem {
        int getWidth();

        boolean isFixedWidth();

        CharSequence getContent();
    }
}
