package com.evmebex.chatroom.view.rollingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Rolls the items of its adapter upward, one at a time: every gap ms the item shown slides out at the top
 * while the next one slides in from below over animDuration ms, and after the last item the first comes
 * again. The adapter makes the item views and binds an item into one.
 */
public class VerticalBannerView extends FrameLayout {

    public int gap = 4000;
    public int animDuration = 1000;
    public Adapter adapter;
    public View currentView;
    public View nextView;
    public int position;
    public boolean running;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            roll();
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.banner = this;
        setupViews();
    }

    /**
     * Shows the first item again; called for a new adapter and for new data.
     */
    public void setupViews() {
        removeAllViews();
        position = 0;
        currentView = null;
        nextView = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentView = adapter.createView(this);
        nextView = adapter.createView(this);
        adapter.bindView(currentView, adapter.getItem(0));
        nextView.setVisibility(View.INVISIBLE);
        addView(nextView);
        addView(currentView);
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(rollTask, gap);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(rollTask);
    }

    public void roll() {
        if (!running) {
            return;
        }
        if (adapter != null && adapter.getCount() > 1 && currentView != null) {
            position = (position + 1) % adapter.getCount();
            View out = currentView;
            View in = nextView;
            adapter.bindView(in, adapter.getItem(position));
            in.setTranslationY(getHeight());
            in.setVisibility(View.VISIBLE);
            out.animate().translationY(-getHeight()).setDuration(animDuration).start();
            in.animate().translationY(0).setDuration(animDuration).start();
            currentView = in;
            nextView = out;
        }
        postDelayed(rollTask, gap);
    }

    public abstract static class Adapter<T> {
        public List<T> data;
        public VerticalBannerView banner;

        public Adapter(List<T> data) {
            this.data = data;
        }

        public void updateData(List<T> data) {
            this.data = data;
            if (banner != null) {
                banner.setupViews();
            }
        }

        public int getCount() {
            return data == null ? 0 : data.size();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        public abstract View createView(VerticalBannerView banner);

        public abstract void bindView(View view, T item);
    }
}
