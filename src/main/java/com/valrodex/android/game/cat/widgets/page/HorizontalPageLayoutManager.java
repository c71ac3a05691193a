/*
 * Keeps a single horizontal offset, offsetX. Each layout pass scraps all views, then places every
 * item by its page, row and column minus that offset, attaching only the items inside the width.
 * Scrolling clamps the offset and lays out again.
 */
package com.valrodex.android.game.cat.widgets.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, row by row within a page, the pages side by side;
 * scrolls sideways.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    public final int rows;
    public final int columns;
    public int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getPageCount() {
        int perPage = rows * columns;
        // Ceiling division: 10 items with 2 rows of 4 make 2 pages; no items make 0 pages, which
        // the clamps turn into an offset range of just 0.
        return (getItemCount() + perPage - 1) / perPage;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        // Integer division: leftover pixels stay empty at the page's right edge.
        int itemWidth = pageWidth / columns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        offsetX = Math.max(0, Math.min(offsetX, (getPageCount() - 1) * pageWidth));
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            int index = i % perPage;
            // With 2 rows and 4 columns, item 10 is on page 1 at index 2, row 0, column 2, so left
            // is the padding plus one page width plus two item widths, minus the offset.
            int left = getPaddingLeft() + (i / perPage) * pageWidth + (index % columns) * itemWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Using up all but one item width limits the child to itemWidth; the layout below
            // gives it that width and its own measured height.
            measureChildWithMargins(child, pageWidth - itemWidth, 0);
            layoutDecorated(child, left, top, left + itemWidth, top + getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (getPageCount() - 1) * getPageWidth());
        int offset = Math.max(0, Math.min(max, offsetX + dx));
        // Returning less than dx tells the RecyclerView that the edge was reached.
        int consumed = offset - offsetX;
        offsetX = offset;
        onLayoutChildren(recycler, state);
        return consumed;
    }
}
