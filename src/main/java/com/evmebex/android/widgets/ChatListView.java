/*
 * Loading older messages is a handshake. A touch-driven scroll that comes to rest with the header
 * row visible sets refreshing, shows the spinner and calls onRefresh. No further load starts until
 * the caller calls onRefreshCompleteHeader. The list is its own scroll listener, so callers
 * register through setOnMScrollListener; calling setOnScrollListener would replace this listener
 * and stop the loading.
 */
package com.evmebex.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 聊天消息列表：滑到顶部时在列表头显示加载圈并回调 RefreshListener 加载更早的消息，
 * 加载完调用 onRefreshCompleteHeader 收起；滚动事件转给 ScrollListener。
 */
public class ChatListView extends ListView implements AbsListView.OnScrollListener {
    public final ProgressBar headerProgress;
    public RefreshListener refreshListener;
    public ScrollListener scrollListener;
    /**
     * True from the start of a load until onRefreshCompleteHeader; while true, no second onRefresh
     * fires.
     */
    public boolean refreshing;
    /**
     * Set only by a drag, so a scroll started by code cannot trigger a load; a fling that follows
     * a drag still can, since the flag survives the fling state.
     */
    public boolean touchScrolled;
    /** Whether pulling at the top loads older messages. */
    public boolean refreshable = true;

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ScrollListener {
        void onScrollChange(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChange(AbsListView view, int scrollState);
    }

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout header = new FrameLayout(context);
        headerProgress = new ProgressBar(context);
        // 28dp in pixels, e.g. 28 * 3.0 = 84 px on a density-3 screen; the cast truncates any
        // fraction.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        header.addView(headerProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        headerProgress.setVisibility(GONE);
        // Not selectable; as the first row it is position 0, which is what
        // getFirstVisiblePosition() == 0 detects.
        addHeaderView(header, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListenerHead(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public void setOnMScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * 更早的消息加载完了：收起列表头的加载圈
     */
    public void onRefreshCompleteHeader() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
    }

    /**
     * 刷新后回到最后一条消息
     */
    public void setSelectionPosition(int contentType, ChatListView listView) {
        // Acts on the list passed in and does not read contentType; getCount includes the header,
        // so count - 1 is never below 0.
        listView.setSelection(listView.getCount() - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            touchScrolled = true;
        } else if (scrollState == SCROLL_STATE_IDLE && touchScrolled) {
            touchScrolled = false;
            if (refreshable && getFirstVisiblePosition() == 0 && !refreshing && refreshListener != null) {
                refreshing = true;
                headerProgress.setVisibility(VISIBLE);
                refreshListener.onRefresh();
            }
        }
        // Forwarded after the refresh check, so a listener receiving IDLE sees onRefresh already
        // called.
        if (scrollListener != null) {
            scrollListener.onScrollStateChange(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScrollChange(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
