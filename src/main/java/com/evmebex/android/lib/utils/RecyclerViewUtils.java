/*
 * Tells whether a RecyclerView can scroll any further down.
 */
package com.evmebex.android.lib.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /**
     * 已滑到底（不能再向上滚动内容）
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // Direction 1 means downward; a null view counts as not at the bottom.
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }
}
