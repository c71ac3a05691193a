/*
 * Base adapter that keeps its list order in step with a drag gesture.
 * SimpleItemTouchHelperCallback calls onItemSelected when a drag starts, onItemMove at each step
 * over another row, and onItemClear when the drag ends.
 */
package com.evmebex.android.lib.adapter.drag;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;

import java.util.Collections;

/**
 * Adapter whose items can be reordered by dragging (with SimpleItemTouchHelperCallback); the
 * dragged item is lifted (scaled up) until it is dropped
 */
public abstract class DragItemAdpapter<T> extends BaseRecyclerViewAdapter<T, DragItemAdpapter.DragViewHolder> {

    public static class DragViewHolder extends RecyclerView.ViewHolder {
        public DragViewHolder(View itemView) {
            super(itemView);
        }
    }

    public DragItemAdpapter(Context context) {
        super(context);
    }

    public void onItemSelected(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.1f);
        holder.itemView.setScaleY(1.1f);
    }

    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < to) {
            // Moving down rotates left. From 1 to 3 turns A B C D into A C D B.
            Collections.rotate(getDatas().subList(from, to + 1), -1);
        } else {
            // Moving up rotates right. From 3 to 1 turns A B C D into A D B C.
            Collections.rotate(getDatas().subList(to, from + 1), 1);
        }
        // Moves the row on screen without rebinding it, to match the list change above.
        notifyItemMoved(from, to);
    }

    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }
}
