/*
 * Keeps one scroll offset in pixels, where item n is centred when the offset equals n times
 * itemSpacing, and rebuilds the visible items from it after every layout and scroll. fill places
 * each item on a circle by its arc distance from the centre and rotates it to match.
 * onScrollStateChanged snaps to the nearest item when scrolling stops and only then tells the
 * listeners. setup must run first, because itemSpacing stays 0 until then, and with it 0 scrolling
 * does nothing and getCenterPosition returns NO_POSITION.
 */
package com.evmebex.chatroom.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.room.wheel.FanConfig;
import app.core.room.wheel.FanScrollListener;

/**
 * Lays the gift wheel's items out on an arc: a horizontal scroll turns the wheel, item n stands at
 * the centre when the wheel has turned n item widths, and a settled scroll snaps to the nearest
 * item and tells the listeners which one that is.
 */
public class FanLayoutManager extends RecyclerView.LayoutManager {

    private final FanConfig config;
    private final List<FanScrollListener> scrollListeners = new ArrayList<>();
    private RecyclerView recyclerView;
    private double itemSpacing;
    private double radius;
    private double offset;
    /**
     * Set by scrollToPosition, turned into an offset at the next layout, then cleared.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public FanLayoutManager(Context context, FanConfig config) {
        this.config = config;
    }

    /**
     * Takes the config's sizes in pixels.
     */
    public void setup() {
        itemSpacing = config.itemWidth * config.density;
        radius = config.radius * config.density;
    }

    public void addScrollListener(FanScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * itemSpacing;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // clamp keeps the offset between 0 and the last item's centre: 5 items 100 px apart give a
        // range of 0 to 400.
        offset = clamp(offset);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemSpacing <= 0) {
            return 0;
        }
        double old = offset;
        offset = clamp(offset + dx);
        fill(recycler);
        // The return value is the distance actually moved, so at either end the RecyclerView sees
        // less than dx consumed.
        return (int) Math.round(offset - old);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToCenter(recyclerView, position);
    }

    public void scrollToCenter(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollBy((int) Math.round(position * itemSpacing - offset), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || getItemCount() == 0) {
            return;
        }
        int center = getCenterPosition();
        // Example: a spacing of 100 and an offset of 230 give centre 2 and a rest of -30, so the
        // wheel scrolls 30 px back; the listeners are told only when that scroll goes idle with no
        // rest.
        long rest = Math.round(center * itemSpacing - offset);
        if (rest != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy((int) rest, 0);
            return;
        }
        for (FanScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onCenterChanged(center);
        }
    }

    public int getCenterPosition() {
        if (getItemCount() == 0 || itemSpacing <= 0) {
            return RecyclerView.NO_POSITION;
        }
        return (int) Math.min(getItemCount() - 1, Math.round(offset / itemSpacing));
    }

    public View getCenterView() {
        int center = getCenterPosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == center) {
                return child;
            }
        }
        // Null when the centre item is not among the laid-out children, including when there are
        // no items.
        return null;
    }

    private double clamp(double value) {
        return Math.max(0, Math.min(value, (getItemCount() - 1) * itemSpacing));
    }

    private double currentRadius() {
        if (config.autoFit && getWidth() > 0) {
            // Scales the radius to the view width against 360 dp: at density 3, a 1080 px view
            // keeps the radius and a 720 px view takes two thirds of it.
            return radius * getWidth() / (360 * config.density);
        }
        return radius;
    }

    /**
     * Lays out the items within a quarter turn on each side of the centre; the others are recycled.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        double r = currentRadius();
        int center = getCenterPosition();
        // Items up to a quarter circle of arc away are laid out: a radius of 300 and a spacing of
        // 100 give ceil(471 / 100) = 5 items on each side.
        int side = (int) Math.ceil(r * Math.PI / 2 / itemSpacing);
        int first = Math.max(0, center - side);
        int last = (int) Math.min(getItemCount() - 1L, (long) center + side);
        double start = Math.toRadians(config.startAngle);
        for (int position = first; position <= last; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            double angle = (position * itemSpacing - offset) / r + start;
            int cx = (int) Math.round(getWidth() / 2.0 + r * Math.sin(angle));
            // At angle 0 the item sits at the top centre, and items farther round drop by r(1 -
            // cos).
            int cy = (int) Math.round(getPaddingTop() + height / 2.0 + r * (1 - Math.cos(angle)));
            // The right and bottom edges add the full size after halving, so odd sizes keep their
            // width: a width of 5 at cx 50 spans 48 to 53.
            layoutDecorated(view, cx - width / 2, cy - height / 2, cx + width - width / 2, cy + height - height / 2);
            view.setRotation((float) Math.toDegrees(angle));
        }
        // Scrapped views that were not added back are off the arc; the loop walks a copy because
        // recycling removes each view from the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
