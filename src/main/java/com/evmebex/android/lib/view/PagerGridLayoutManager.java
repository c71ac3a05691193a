/*
 * Keeps the scroll position as one pixel offset along the paging axis and recomputes each item's
 * place from its adapter position, so no per-item layout state is stored. onLayoutChildren clamps
 * the offset and fills. The scroll methods move the offset within 0 to (pages - 1) × page size and
 * fill again. Page count and page index are recomputed after each layout, and the index again when
 * scrolling goes idle; the listener is told only when a value changes. scrollToPosition jumps by
 * setting the offset, and smooth scrolling gets its direction from computeScrollVectorForPosition.
 */
package com.evmebex.android.lib.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns that fill the RecyclerView, paged horizontally or
 * vertically; item i goes to page i / (rows * columns), row by row. A PagerGridSnapHelper snaps
 * to whole pages through getSnapOffset, findSnapView and the next/previous page positions.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Pass one of these two values as the orientation.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Page count (after each layout, when it changes) and selected page (when scrolling stops on
     * another page).
     */
    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public interface PageChangeListener extends PageListener {
    }

    public final int rows;
    public final int columns;
    public final int orientation;
    /**
     * rows and columns are clamped to at least 1, so this is never 0 and the divisions and modulos
     * by it are defined.
     */
    public final int onePageSize;
    /**
     * Pixels scrolled from the start of page 0; only the offset on the paging axis moves, and
     * layout clamps the other back to 0.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Both start at -1, so the first real count and page always differ and are reported.
     */
    public int pageCount = -1;
    public int pageIndex = -1;
    public PageListener pageListener;

    public PagerGridLayoutManager(Context context, int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
        this.onePageSize = this.rows * this.columns;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Both setters write the same single listener field, so the last call wins.
     */
    public void setPageChangeListener(PageListener listener) {
        this.pageListener = listener;
    }

    public int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * The item's place with no scrolling, relative to the padded area.
     */
    public Rect itemRect(int position) {
        // e.g. a 2 x 4 grid, horizontal, page width 800: position 13 is page 1, index 5, column 1,
        // row 1, so left = 200 + 800 = 1000 and top = one item height.
        int page = position / onePageSize;
        int index = position % onePageSize;
        // Integer division can leave spare pixels at the right or bottom; e.g. width 1000 with 3
        // columns gives 333-pixel items and 1 unused pixel.
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        int left = (index % columns) * itemWidth;
        int top = (index / columns) * itemHeight;
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears the views, resets the offset and reports zero pages; no page
        // selection is reported.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = offsetY = 0;
            updatePageCount(0);
            return;
        }
        // Pre-layout passes and a view with no size yet are skipped, leaving the current children
        // as they are.
        if (state.isPreLayout() || pageWidth() <= 0 || pageHeight() <= 0) return;
        // Ceiling division; e.g. 17 items at 8 per page gives 3 pages.
        int count = (getItemCount() + onePageSize - 1) / onePageSize;
        // Clamping keeps the view on a real page after items are removed or the view shrinks.
        offsetX = Math.min(offsetX, maxOffsetX(count));
        offsetY = Math.min(offsetY, maxOffsetY(count));
        fill(recycler);
        updatePageCount(count);
        // The count is reported before the page index, so listeners see the new size first.
        updatePageIndex();
    }

    public int maxOffsetX(int count) {
        // The last page starts (count - 1) pages in; e.g. 3 pages of width 800 gives 1600.
        return orientation == HORIZONTAL ? Math.max(0, (count - 1) * pageWidth()) : 0;
    }

    public int maxOffsetY(int count) {
        return orientation == VERTICAL ? Math.max(0, (count - 1) * pageHeight()) : 0;
    }

    /**
     * Lays out the items that overlap the visible area and recycles the rest.
     */
    public void fill(RecyclerView.Recycler recycler) {
        // Every attached view is scrapped first. Views that are still visible come back from scrap
        // below, and the rest stay in scrap for recycling.
        detachAndScrapAttachedViews(recycler);
        // The visible window in unscrolled coordinates, the same space that itemRect uses.
        Rect visible = new Rect(offsetX, offsetY, offsetX + pageWidth(), offsetY + pageHeight());
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        // Checks every adapter position on each fill, not just the current page.
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            // Rect.intersects is strict, so an item whose edge only touches the window is not
            // added.
            if (!Rect.intersects(rect, visible)) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Reporting all but one cell as used space leaves the child one cell's size, minus
            // padding and margins, to measure in.
            measureChildWithMargins(view, getWidth() - itemWidth, getHeight() - itemHeight);
            // Subtracting the offset converts to on-screen coordinates, and adding the padding
            // moves them into the content area.
            layoutDecoratedWithMargins(view, rect.left - offsetX + getPaddingLeft(), rect.top - offsetY + getPaddingTop(),
                    rect.right - offsetX + getPaddingLeft(), rect.bottom - offsetY + getPaddingTop());
        }
        // The list is copied because recycleView takes each holder out of the scrap list while it
        // is being walked.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The page count is recomputed here so adapter changes since the last layout are taken
        // into account.
        int count = (getItemCount() + onePageSize - 1) / onePageSize;
        // dx is clamped so the offset stays within 0 to maxOffsetX; e.g. offset 1500, max 1600 and
        // dx 300 move only 100. A return below dx tells RecyclerView an edge was reached.
        int moved = Math.max(-offsetX, Math.min(dx, maxOffsetX(count) - offsetX));
        offsetX += moved;
        fill(recycler);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = (getItemCount() + onePageSize - 1) / onePageSize;
        // The same clamping on the vertical axis.
        int moved = Math.max(-offsetY, Math.min(dy, maxOffsetY(count) - offsetY));
        offsetY += moved;
        fill(recycler);
        return moved;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page selection is reported when scrolling stops, not during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) updatePageIndex();
    }

    /**
     * The page nearest to the current scroll position.
     */
    public int currentPage() {
        if (orientation == HORIZONTAL) {
            // Rounds to the nearest page; e.g. offset 1300 with width 800 is 1.625, which is page
            // 2. A view with no size counts as page 0.
            return pageWidth() <= 0 ? 0 : Math.round(offsetX / (float) pageWidth());
        }
        return pageHeight() <= 0 ? 0 : Math.round(offsetY / (float) pageHeight());
    }

    public void updatePageCount(int count) {
        // Repeated layouts with an unchanged count do not notify the listener.
        if (count == pageCount) return;
        pageCount = count;
        if (pageListener != null) pageListener.onPageSizeChanged(count);
    }

    public void updatePageIndex() {
        int page = currentPage();
        if (page == pageIndex) return;
        pageIndex = page;
        if (pageListener != null) pageListener.onPageSelect(page);
    }

    /**
     * Scrolls at once to the page that holds position.
     */
    @Override
    public void scrollToPosition(int position) {
        // Positions outside the adapter are ignored.
        if (position < 0 || position >= getItemCount()) return;
        int page = position / onePageSize;
        if (orientation == HORIZONTAL) {
            // The offset is set unclamped; the layout that requestLayout triggers clamps it and
            // fills.
            offsetX = page * pageWidth();
        } else {
            offsetY = page * pageHeight();
        }
        requestLayout();
    }

    /**
     * {dx, dy} from the current scroll position to the start of the page that holds position.
     */
    public int[] getSnapOffset(int position) {
        // Negative positions count as page 0, and the result is negative when the page lies
        // behind; e.g. position 13, 8 per page, width 800, offset 1300 gives page 1, so dx = -500.
        int page = Math.max(0, position) / onePageSize;
        if (orientation == HORIZONTAL) {
            return new int[]{page * pageWidth() - offsetX, 0};
        }
        return new int[]{0, page * pageHeight() - offsetY};
    }

    /**
     * The first view of the current page, or null when it isn't laid out.
     */
    public View findSnapView() {
        // Clamped to the last item so a short final page still has a target; findViewByPosition
        // gives null when that view is not attached.
        return findViewByPosition(Math.min(currentPage() * onePageSize, getItemCount() - 1));
    }

    public int findNextPageFirstPos() {
        // On the last page the next start would be past the end, so the current page's first
        // position is returned and the snap stays put.
        int pos = (currentPage() + 1) * onePageSize;
        return pos < getItemCount() ? pos : currentPage() * onePageSize;
    }

    public int findPrePageFirstPos() {
        // Never goes below page 0.
        return Math.max(0, currentPage() - 1) * onePageSize;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the signs matter: they point toward the target page, and the vector is zero when
        // already at its start.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }
}
