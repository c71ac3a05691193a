/*
 * Extends RecyclerView to switch an empty-state view on and off. An observer registered on the
 * current adapter rechecks the item count after data changes. At zero items it shows the empty
 * view and hides the linked refresh layout; otherwise it does the reverse. Set the refresh layout
 * before calling setAdapter or setEmptyView, because only those calls and adapter events run the
 * check.
 */
package com.evmebex.android.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;

public class MyRecyclerView extends RecyclerView {

    public final static String TAG = "MyRecyclerView";

    public View emptyView;

    public EvmeBexRefreshLayout xRefreshLayout;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Watches only full changes, insertions and removals, which are the events that can change the
     * item count.
     */
    public final AdapterDataObserver observer = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

    };

    private void checkIfEmpty() {
        // Without an empty view or an adapter nothing is toggled, so the refresh layout also keeps
        // its current visibility.
        if (null == emptyView || null == getAdapter()) return;
        boolean emptyViewVisible = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        ViewGroup refreshLayout = xRefreshLayout;
        if (null != refreshLayout) {
            refreshLayout.setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();

        // Detaching the observer from the old adapter stops that adapter's later changes from
        // driving this view's empty state.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setxRefreshLayout(EvmeBexRefreshLayout xRefreshLayout) {
        this.xRefreshLayout = xRefreshLayout;
    }
}
