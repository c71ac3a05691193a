/*
 * Connects ItemTouchHelper to a DragItemAdpapter. It allows drags in all four directions and no
 * swipe, passes each move to the adapter, and has the adapter scale a row up when a drag starts
 * and back when it ends.
 */
package com.evmebex.android.lib.adapter.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in every direction (no swipe), handed to a DragItemAdpapter
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public final DragItemAdpapter<?> adapter;

    public SimpleItemTouchHelperCallback(DragItemAdpapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so no swipe starts and onSwiped stays empty.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source, target);
        // Returning true tells ItemTouchHelper the move took place, so it keeps tracking the row
        // at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // viewHolder is null when the state returns to idle, so only the start of a drag scales a
        // row.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) adapter.onItemSelected(viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the helper's own reset, which puts the scale back to 1 at the end of a drag.
        adapter.onItemClear(viewHolder);
    }
}
