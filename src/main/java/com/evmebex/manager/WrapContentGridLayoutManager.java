package com.evmebex.manager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evmebex.android.lib.utils.LogUtils;

/**
 * A staggered grid (the game lists read the first and last visible positions of each span) that
 * survives the adapter's data changing under a layout pass: the IndexOutOfBoundsException
 * RecyclerView then throws is logged instead.
 */
public class WrapContentGridLayoutManager extends StaggeredGridLayoutManager {

    public WrapContentGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.showException(e);
        }
    }
}
