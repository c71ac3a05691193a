/*
 * Extends the base list adapter with a trailing footer row that shows load-more progress and
 * triggers paging. When the footer is visible, getItemCount adds one row after the data and
 * getItemViewType gives the last position the footer type. Each bind runs checkLoadMore, so
 * binding one of the last data rows calls loadMore, which sets the ING state and the loading flag,
 * refreshes the footer and invokes the listener. checkLoadMore and the footer click both go
 * through canLoadMore; this class never clears loading or ING, so the owner must update them once
 * a page arrives.
 */
package com.evmebex.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加载更多RecyclerView基类
 *
 */

public abstract class MoreRecyclerViewAdapter<T,VH extends RecyclerView.ViewHolder> extends BaseRecyclerViewAdapter<T,VH> {

    public static final String TAG="MoreRecyclerViewAdapter";
    /**常量，item ViewType==加载更多*/
    private static final int ITEM_VIEW_TYPE_FOOTER = 291;
    /**
     * Used for posting listener calls and footer refreshes; when null both run synchronously.
     */
    public RecyclerView recyclerView;
    /**是否開啟加載更多*/
    public boolean loadMoreEnabled=false;
    /**是否顯示加載更多itemView*/
    public boolean loadMoreVisible = true;
    /**阻止加載更多*/
    public boolean loadMoreBlocked = false;
    /**
     * Set true by loadMore through setLoading; while true canLoadMore returns false.
     */
    public boolean loading = false;
    public MoreLoadState loadState=MoreLoadState.MORELOAD_STATE_DEFAULT;
    // 加载更多事件监听器
    public MoreRecyclerViewAdapter.OnLoadMoreListener loadMoreListener;

    public MoreRecyclerViewAdapter(Context context) {
        super(context);
    }

	/**
     * 是否显示加载更多布局
     * @return true 顯示
     */
    public final boolean isLoadMoreVisible() {
        // The footer row exists only when paging is enabled and the footer is not hidden; both
        // flags feed getItemCount and isLoadMorePosition.
        return this.loadMoreEnabled && this.loadMoreVisible;
    }

    /**
     * 是否有更多可加載
     * @return true 可加載
     */
    public final boolean canLoadMore() {
        //加載更多被停用
        if(!loadMoreEnabled){
            return false;
        }

        //沒有更多數據||正在加載||阻止加載更多||||正在加載更多
        if(getLoadState()==MoreLoadState.MORELOAD_STATE_NODATA||getLoadState() == MoreLoadState.MORELOAD_STATE_ING
                || loadMoreBlocked || loading) {
            return false;
        }
        // An empty list never pages, so neither scrolling nor the footer can start the first load.
        if(getTatolCount()<=0){
            return false;
        }
        return true;
    }
    public static boolean canLoadMoreOf(MoreRecyclerViewAdapter self) {
        return self.canLoadMore();
    }

    /**
     * Does nothing without a listener, so the state stays unchanged. Otherwise the state becomes
     * ING before the footer refresh so the footer shows progress, and the listener runs
     * afterwards.
     */
    public void loadMore() {
        if(loadMoreListener==null){
            return;
        }

        loadState = MoreLoadState.MORELOAD_STATE_ING;
        setLoading(true);
        refreshLoadMoreItem();
        // 有RecyclerView时通过post回调
        if (null != getRecyclerView()) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            });
        } else {
            loadMoreListener.onLoadMore();
        }
    }
    public static OnLoadMoreListener getLoadMoreListenerOf(MoreRecyclerViewAdapter self) {
        return self.loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // Example: 10 data items with the footer visible give 11 rows, with the footer at position
        // 10.
        return isLoadMoreVisible() ? getTatolCount() + 1 : getTatolCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return ITEM_VIEW_TYPE_FOOTER;
        } else {
            return getDataItemViewType(position);
        }
    }
    public abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    public int getDataItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Checked before binding so that scrolling near the end starts the next page.
        checkLoadMore(position);

        if (isLoadMorePosition(position)) {
            if(holder==null){
                return;
            }
            updateLoadMoreView(((MoreRecyclerViewAdapter.LoadMoreViewHolder) holder));
        } else {
            onBindDataViewHolder(holder,position);
        }
    }
    public abstract void onBindDataViewHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.recyclerview_loadmore, parent, false);
            // Unchecked cast: the footer holder is returned as VH, and onBindViewHolder casts it
            // back for the footer position.
            return (VH) new LoadMoreViewHolder(view);
        }
        return onCreateDataViewHolder(parent,viewType);
    }
    public void setLoading(boolean isLoading) {

        loading = isLoading;

    }

    public  MoreLoadState getLoadState() {
        return loadState;
    }

    public final void checkLoadMore(int position){
        // Position 0 never triggers, even for a list of one or two items where it would meet the
        // threshold below.
        if(position<=0){
            return;
        }
        if(!canLoadMore()){
            return;
        }
        // Triggers on the last two data rows: with 10 items, binding position 8 or 9 calls
        // loadMore, while the footer at position 10 does not.
        if (position >= (getTatolCount() - 2) && !isLoadMorePosition(position)) {
            loadMore();
        }
    }
    public final boolean isLoadMorePosition(int position) {
        return isLoadMoreVisible() && position == (getItemCount() - 1);
    }

    /**
     * 加载更多监听器
     */
    public interface OnLoadMoreListener {
        /**
         * 当需要加载更多时回调该方法
         */
        void onLoadMore();
    }
    /**
     * Maps loadState to the footer: ING shows the spinner and loading text, NODATA shows the
     * no-more text, and DEFAULT or DONE shows the load-more prompt, or hides the layout while the
     * list is empty.
     */
    public final void updateLoadMoreView(MoreRecyclerViewAdapter<T, VH>.LoadMoreViewHolder loadMoreViewHolder) {
        if (loadMoreViewHolder == null) {
            return;
        }
        switch (getLoadState()) {
            case MORELOAD_STATE_ING:
                loadMoreViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadMoreViewHolder.loadMoreText.setText(R.string.action_ing);
                break;

            case MORELOAD_STATE_NODATA:
                loadMoreViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                loadMoreViewHolder.loadMoreText.setText(R.string.nomore_data_);
                break;
            default:
                if(getTatolCount()>0){
                    loadMoreViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.loadMoreText.setText(R.string.action_load_more);
                }else{
                    loadMoreViewHolder.loadMoreLayout.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }
    public enum MoreLoadState{
        MORELOAD_STATE_DEFAULT,MORELOAD_STATE_ING,MORELOAD_STATE_DONE,MORELOAD_STATE_NODATA
    }
    /**
     * Inner, not static, so its click handler calls loadMore on the enclosing adapter.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout loadMoreLayout;
        public ProgressBar progressBar;
        public TextView loadMoreText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreLayout = (LinearLayout) itemView.findViewById(R.id.load_more_layout);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            loadMoreText = (TextView) itemView.findViewById(R.id.load_more_text);

            loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Tapping the footer retries paging under the same canLoadMore checks as
                    // scrolling.
                    if(canLoadMoreOf(MoreRecyclerViewAdapter.this)){
                        loadMore();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    public final int getLoadMorePosition() {
        return isLoadMoreVisible() ? getItemCount() - 1 : -1;
    }
    public static int getLoadMorePositionOf(MoreRecyclerViewAdapter self) {
        return self.getLoadMorePosition();
    }

    /**
     * 刷新加載更多item；有RecyclerView時post到其消息隊列，
     * 在未滾動或未計算布局時再刷新
     */
    public final void refreshLoadMoreItem() {
        // Posting defers notifyItemChanged past the current pass; RecyclerView throws if notified
        // while computing layout, and this is reached from onBindViewHolder through loadMore.
        if (getRecyclerView() != null) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !getRecyclerView().isComputingLayout()) {
                        int loadMorePosition = getLoadMorePositionOf(MoreRecyclerViewAdapter.this);
                        //避免索引是-1報錯
                        if(loadMorePosition>0){
                            notifyItemChanged(loadMorePosition);
                        }
                    }
                }
            });
        }else{
            int loadMorePosition = getLoadMorePosition();
            //避免索引是-1報錯
            if(loadMorePosition>0){
                notifyItemChanged(loadMorePosition);
            }
        }

    }

}
