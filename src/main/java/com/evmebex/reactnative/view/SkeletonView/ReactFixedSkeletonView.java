/*
 * Inflates R.layout.view_skeleton into this FrameLayout and keeps the coordinator, app bar, header
 * container and refresh layout found by id. The manager adds React children into these.
 * Pull-to-refresh is allowed only while the app bar is fully expanded (offset >= 0) and
 * refreshEnable is set. Both real scrolling and setContentOffset report the absolute offset to
 * mListener. The fields verticalOffset and refreshEnable are shared between the offset listener
 * and setRefreshEnable.
 */
package com.evmebex.reactnative.view.SkeletonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.reactnative.R;
import com.evmebex.refresh.lib.widgets.EvmeBexSwipeRefreshLayout;

public class ReactFixedSkeletonView extends FrameLayout {

    public CoordinatorLayoutView mCoordinatorLayout;
    public AppBarLayoutView mAppBarLayout;
    public LinearLayout mHeaderContainer;

    /**
     * Last offset from the app bar listener: 0 when expanded, negative when pushed up.
     * setContentOffset does not update it.
     */
    public int verticalOffset = 0;
    public boolean refreshEnable = true;
    public EvmeBexSwipeRefreshLayout mRefreshLayout;

    public AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> mListener;

    public ReactFixedSkeletonView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_skeleton, this);
        mCoordinatorLayout = findViewById(R.id.cl_container);
        mAppBarLayout = findViewById(R.id.al_appbar);
        mHeaderContainer = findViewById(R.id.ll_header_container);
        mRefreshLayout      = findViewById(R.id.swipe_refresh);

        // For an offset of -50: refresh is disabled, any running refresh is stopped, and mListener
        // gets 50.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            this.verticalOffset = verticalOffset;
            if(mRefreshLayout != null) {
                mRefreshLayout.setEnabled(verticalOffset >= 0 && refreshEnable);
                if(verticalOffset < 0 && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
            if(mListener != null) {
                mListener.onOffsetChanged(mAppBarLayout, Math.abs(verticalOffset));
            }
        });

        // Deferred with post. The cast requires the app bar's parent to be a CoordinatorLayout,
        // and if no behavior is set yet when this runs, the default drag rule is kept.
        mAppBarLayout.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior == null) return;
            // Always allow dragging the app bar.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@androidx.annotation.NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        });
    }

    /**
     * Goes through AppBarLayoutView.requestLayout, which posts its own pass and also asks the
     * enclosing CoordinatorLayoutView to lay out.
     */
    public void redraw() {
        if(mAppBarLayout != null) {
            mAppBarLayout.requestLayout();
        }
    }

    public void finishRefresh() {
        this.mRefreshLayout.setRefreshing(false);
    }

    /**
     * Values of 0 or less are ignored, so an earlier minimum height stays in place.
     */
    public void setHeaderViewMinHeight(int minHeight) {
        if(minHeight > 0) {
            mHeaderContainer.setMinimumHeight(ViewUtil.dip2px(getContext(), minHeight));
        }
    }

    /**
     * The offset is in dp. If dip2px gives -200, the bar moves 200 px up, refresh is disabled and
     * mListener gets 200. If the behavior is not an AppBarLayout.Behavior, nothing changes.
     */
    public void setContentOffset(int offset) {
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = ViewUtil.dip2px(getContext(), offset);
            appBarLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
            if(mRefreshLayout != null) {
                mRefreshLayout.setEnabled(topAndBottomOffset >= 0 && refreshEnable);
            }
            if(mListener != null) {
                mListener.onOffsetChanged(mAppBarLayout, Math.abs(topAndBottomOffset));
            }
        }
    }

    /**
     * The child becomes the coordinator's scrolling content.
     */
    public void setContentView(View child) {
        mCoordinatorLayout.addView(child);
    }

    /**
     * The child goes into the app bar after the header container.
     */
    public void setFixedView(View child) {
        mAppBarLayout.addView(child);
    }

    public void setHeaderView(View child) {
        mHeaderContainer.addView(child);
    }

    public void setOnOffsetChangedListener(AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> listener) {
        this.mListener = listener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Re-enabling relies on the last verticalOffset, so refresh returns only if the bar was last
     * seen fully expanded.
     */
    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
        if(mRefreshLayout != null) {
            if(!enable) {
                mRefreshLayout.setEnabled(false);
            }else {
                mRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        }
    }

    public ReactFixedSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReactFixedSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
