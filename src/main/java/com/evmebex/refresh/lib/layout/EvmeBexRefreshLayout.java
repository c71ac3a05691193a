/*
 * Adds load-more to the platform swipe-to-refresh layout. A pull is routed to the library's own
 * refresh listener, which receives this layout. Any RecyclerView or AbsListView child gets a
 * scroll listener, so scrolling it to its bottom calls the load-more listener. Two flags gate that
 * call: loadingMore and noMoreData. The finish and reset methods clear or set these flags, so one
 * load fires and the next waits until the caller finishes the first.
 */
package com.evmebex.refresh.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmebex.refresh.lib.listener.OnLoadMoreListener;

/**
 * 下拉刷新（SwipeRefreshLayout）加上拉加载更多：内容（RecyclerView 或列表）滚到底时回调 OnLoadMoreListener，
 * 直到 finishLoadMore；finishLoadMoreWithNoMoreData 之后不再加载，resetNoMoreData 恢复。
 * 带 _2 的方法与同名方法相同。
 */
public class EvmeBexRefreshLayout extends SwipeRefreshLayout implements
        com.evmebex.refresh.lib.api.RefreshLayout, app.core.refresh.layout.api.RefreshableLayout, app.refresh.core.api.RefreshContainer,
        app.modules.refresh.api.layout.RefreshLayout {
    /**
     * Read by the constructor's bridge on every pull, so the listener can be swapped at any time.
     * When it is null, the bridge turns the spinner off.
     */
    public com.evmebex.refresh.lib.listener.OnRefreshListener refreshListener;
    /**
     * Set only through setOnLoadMoreListener, which also starts watching the list child.
     */
    public OnLoadMoreListener loadMoreListener;
    public boolean enableLoadMore = true;
    /**
     * True from the load-more call until either finish method runs. It blocks repeat calls while
     * the list stays at its bottom.
     */
    public boolean loadingMore;
    /**
     * Set by finishLoadMoreWithNoMoreData and cleared only by resetNoMoreData. While it is true,
     * no load-more fires.
     */
    public boolean noMoreData;
    /**
     * Once set, watchScrollTarget returns at once. Scroll listeners are therefore added only
     * during the first call that finds a list child.
     */
    public View scrollTarget;

    public EvmeBexRefreshLayout(Context context) {
        this(context, null);
    }

    public EvmeBexRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base listener has no layout argument, so this bridge passes this layout on. Without
        // a listener, the spinner is stopped rather than left spinning.
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                setRefreshing(false);
            }
        });
    }

    /**
     * This overloads the base setter and does not override it, because the parameter type differs.
     */
    public void setOnRefreshListener(com.evmebex.refresh.lib.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Watching is also tried in onViewAdded. It therefore works whether the list child arrives
        // before or after the listener.
        watchScrollTarget();
    }

    /**
     * 显示刷新圈并刷新
     */
    public void autoRefresh() {
        // setRefreshing(true) does not notify the base listener, so the refresh listener is called
        // directly here.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        // Only the flag is cleared. The next downward scroll that reaches the bottom can fire
        // again.
        loadingMore = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        // With both flags set, onContentScrolled stays silent until resetNoMoreData runs.
        noMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        // loadingMore is left as it is.
        noMoreData = false;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        // Disabling the base view turns off the pull gesture. Load-more is controlled separately
        // by enableLoadMore.
        setEnabled(enable);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child added, including children inflated from layout XML.
        watchScrollTarget();
    }

    /**
     * 内容滚到底（不能再往下滚）时加载更多
     */
    public void onContentScrolled(View content) {
        // A running refresh blocks load-more, so the two never overlap. canScrollVertically(1) is
        // false once the bottom edge is reached, for example when the last row of the list is
        // fully shown.
        if (loadMoreListener != null && enableLoadMore && !loadingMore && !noMoreData && !isRefreshing()
                && !content.canScrollVertically(1)) {
            // The flag is set before the callback, so a finishLoadMore called synchronously inside
            // the callback still clears it.
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private void watchScrollTarget() {
        if (scrollTarget != null) {
            return;
        }
        // The loop has no break. Every matching child gets a listener, and scrollTarget ends as
        // the last one found.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                scrollTarget = child;
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Only downward scrolls (dy > 0) are checked, so scrolling back up never
                        // fires load-more.
                        if (dy > 0) {
                            onContentScrolled(recyclerView);
                        }
                    }
                });
            } else if (child instanceof AbsListView) {
                scrollTarget = child;
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // An AbsListView is checked only once scrolling settles, not on every
                        // scroll event.
                        if (scrollState == SCROLL_STATE_IDLE) {
                            onContentScrolled(view);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int first, int visible, int total) {
                    }
                });
            }
        }
    }
}
