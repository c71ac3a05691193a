/*
 * Provides static helpers that let an item span the full width of a grid or staggered grid.
 * bindSpanSizeLookup replaces a GridLayoutManager's span lookup with one that asks a
 * caller-supplied SpanSizeProvider, passing along the lookup it replaced. setFullSpanForHolder
 * flags a holder's layout params as full span.
 */
package app.config;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils2 {
    public static void bindSpanSizeLookup(final RecyclerView.Adapter adapter, RecyclerView recycler, final RecyclerViewUtils2.SpanSizeProvider provider) {
        // Notifies the adapter of the attachment before its span lookup is changed.
        adapter.onAttachedToRecyclerView(recycler);
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before it is replaced, so the provider can fall back to the previous lookup
            // for positions it does not handle.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    public static void setFullSpanForHolder(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only staggered grid layout params carry a full-span flag, so holders in other layouts
        // are left unchanged.
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * Implemented by callers to return the span size for a position, given the grid and the lookup
     * that was in place before.
     */
    public interface SpanSizeProvider {
        int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }
}
