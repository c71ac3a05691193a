/*
 * Shows a short text as a horizontal auto-scrolling strip between two placeholder items, and
 * reports scroll milestones to a listener. enterAnim loads the three items and starts the marquee,
 * but only while the view is INVISIBLE. The scroll listener built in initView reports each first
 * visible position and fires the first-item and last-item callbacks once per run, using the two
 * playing flags. It also hides the view again when the strip reaches its end. stopAnim clears
 * those flags and halts scrolling, so the next run can fire the callbacks again.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.RocketBroadcastAdapter;
import com.evmebex.widgets.marqueen.AutoPollByRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BannerRocketView extends RelativeLayout {

    /**
     * Both are assigned at the end of initView, after the scroll listener is attached, so they are
     * non-null once any constructor returns.
     */
    public AutoPollByRecyclerView mMarqueeView;
    public RocketBroadcastAdapter<RocketItem> mAdapter;

    /**
     * Once set, these flags keep onFirstItemShown and onLastItemShown from firing on every scroll
     * frame; only stopAnim clears them.
     */
    public boolean apng1Playing;
    public boolean apng2Playing;

    public BannerListener mBannerListener;

    public BannerRocketView(Context context) {
        this(context, null);
    }

    public BannerRocketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRocketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner_rocket, this, true);
        AutoPollByRecyclerView autoPollRecyclerView = findViewById(R.id.marqueeView);
        RocketBroadcastAdapter<RocketItem> adapter = new RocketBroadcastAdapter<>();
        autoPollRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        autoPollRecyclerView.setNestedScrollingEnabled(false);
        autoPollRecyclerView.setAdapter(adapter);
        autoPollRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager
                            .findFirstVisibleItemPosition();
                    // With no listener the callback returns before the flags are touched, so
                    // nothing is reported and both flags stay unset.
                    if (mBannerListener == null) {
                        return;
                    }
                    mBannerListener.onPositionChanged(firstVisibleItemPosition);
                    // Because of the else-if, a one-item list, where first and last are both 0,
                    // only triggers onFirstItemShown. With the three items from loadRocket,
                    // position 0 fires the first callback and position 2 the last.
                    if (firstVisibleItemPosition == 0 && !apng1Playing) {
                        apng1Playing = true;
                        mBannerListener.onFirstItemShown();
                    } else if (firstVisibleItemPosition == linearLayoutManager.getItemCount() - 1
                            && !apng2Playing) {
                        apng2Playing = true;
                        mBannerListener.onLastItemShown();
                    }
                    // This is checked on every scroll frame. Hiding the view here is what lets the
                    // next enterAnim call pass its visibility check.
                    if (isSlideToBottom(recyclerView)) {
                        BannerRocketView.this.setVisibility(INVISIBLE);
                        mBannerListener.onSlideToBottom(true);
                    }
                }
            }
        });
        mMarqueeView = autoPollRecyclerView;
        mAdapter = adapter;
    }

    /**
     * Does nothing unless the view is INVISIBLE, so a view that is still visible ignores the call
     * until a run has scrolled to the end or it is hidden another way. The adapter is set again
     * after the new data is loaded, and start is skipped if the marquee is already running.
     */
    public void enterAnim(CharSequence text, int level) {
        if (getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
            List<RocketItem> items = loadRocket(text, level);
            mAdapter.setNewData(items);
            mMarqueeView.setAdapter(mAdapter);
            if (!mMarqueeView.isRunning()) {
                mMarqueeView.start();
            }
        }
    }

    /**
     * True when the visible extent plus the scrolled offset covers the whole scroll range, meaning
     * the right edge is reached. For example, extent 300 plus offset 700 against range 1000 gives
     * true. A null view gives false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;

        if (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset()
                >= recyclerView.computeHorizontalScrollRange())
            return true;
        return false;
    }

    public List<RocketItem> loadRocket(CharSequence content, int level) {
        List<RocketItem> items = new ArrayList<>();
        // the text is framed by a placeholder item on each side
        items.add(0, RocketItem.fromIndex(level));
        // Uses the text constructor, so this item is not a placeholder and its index stays 0.
        items.add(new RocketItem(content));
        items.add(items.size(), RocketItem.fromIndex(level));
        return items;
    }

    public BannerListener setBannerListener(BannerListener bannerListener) {
        mBannerListener = bannerListener;
        return bannerListener;
    }

    public void stopAnim() {
        apng1Playing = false;
        apng2Playing = false;
        mMarqueeView.stop();
    }

    /**
     * Text items and placeholders share one type; the constructor chosen decides placeholder, and
     * a placeholder carries a width value in place of text.
     */
    public static class RocketItem implements RocketBroadcastAdapter.RocketBroadcastItem {

        public boolean placeholder;
        public CharSequence text;
        public int index;

        public RocketItem(CharSequence text) {
            this.text = text;
            this.placeholder = false;
        }

        public RocketItem(int index) {
            this.index = index;
            this.placeholder = true;
        }

        public static RocketItem fromIndex(int index) {
            return new RocketItem(index);
        }

        /**
         * For placeholders this is the level passed to loadRocket; text items return 0, and
         * isFixedWidth is true only for placeholders.
         */
        @Override
        public int getWidth() {
            return index;
        }

        @Override
        public boolean isFixedWidth() {
            return placeholder;
        }

        @Override
        public CharSequence getContent() {
            return text;
        }

    }

    public interface BannerListener {
        void onFirstItemShown();

        void onLastItemShown();

        void onPositionChanged(int position);

        void onSlideToBottom(boolean bool);
    }
}
