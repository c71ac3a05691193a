/*
 * Displays up to ten props in a scrolling grid of three-per-row slots, reveals them in a staggered
 * animation, then scrolls automatically. init inflates a fixed set of ten PropViewLayout slots
 * plus view10 and view11. bindData fills the first N slots and hides the spare cells of the last
 * row. It then starts the animation and, 500 ms later, the scroll loop. The loop and the scroll
 * listener share mHandler and scrollRunnable; destroy() removes the runnable and nulls the
 * handler, so a start still pending does nothing.
 */
package com.evmebex.member.notice;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.vip.VipPropNoticeBean;

import app.animation.ViewAnimations;

public class PropNumberList extends RelativeLayout {
    public ScrollView mScrollView;
    public PropViewLayout[] propViewLayouts;//道具Layout集合
    public View view10;
    public View view11;
    /**
     * Matches the ten slot views looked up in init; bindData trims longer lists to this size.
     */
    public static final int MAX_COUNT = 10;//最多展示的道具数
    public Handler mHandler = new Handler();
    /**
     * Scrolls 8 px every 20 ms while this layout's measured height exceeds the scroll view's
     * height. Example: 600 against 400 gives h = 200, reached after 25 steps, about half a second.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int h = getMeasuredHeight() - mScrollView.getHeight();
            if (h > 0) {
                mScrollView.scrollBy(0, 8);
                if (mScrollView.getScrollY() < h) mHandler.postDelayed(this, 20);
            }
        }
    };

    public PropNumberList(Context context) {
        super(context);
        init();
    }

    public PropNumberList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropNumberList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Lookups use fixed IDs, so the inflated layout must contain all ten slots plus view10 and
     * view11.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.prop_list_layout, this);
        mScrollView = findViewById(R.id.scrollView);
        propViewLayouts = new PropViewLayout[MAX_COUNT];
        propViewLayouts[0] = findViewById(R.id.propView0);
        propViewLayouts[1] = findViewById(R.id.propView1);
        propViewLayouts[2] = findViewById(R.id.propView2);
        propViewLayouts[3] = findViewById(R.id.propView3);
        propViewLayouts[4] = findViewById(R.id.propView4);
        propViewLayouts[5] = findViewById(R.id.propView5);
        propViewLayouts[6] = findViewById(R.id.propView6);
        propViewLayouts[7] = findViewById(R.id.propView7);
        propViewLayouts[8] = findViewById(R.id.propView8);
        propViewLayouts[9] = findViewById(R.id.propView9);
        view10 = findViewById(R.id.view10);
        view11 = findViewById(R.id.view11);
    }

    /**
     * The API 23 requirement comes from View.setOnScrollChangeListener below.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void bindData(VipPropNoticeBean vipPropNoticeBean) {
        if (vipPropNoticeBean == null) return;
        if (vipPropNoticeBean.getList() == null) return;
        if (vipPropNoticeBean.getList().size() == 0) return;
        // Example: 13 props are cut to the first 10, which replaces the bean's list.
        if (vipPropNoticeBean.getList().size() > MAX_COUNT) {
            //截取前10个数据处理
            vipPropNoticeBean.setList(vipPropNoticeBean.getList().subList(0, MAX_COUNT));
        }
        int size = vipPropNoticeBean.getList().size();
        View[] views = new View[size];
        for (int i = 0; i < size; i++) {
            views[i] = propViewLayouts[i];
            // Filled slots start visible but transparent; only these are passed to
            // animateStaggered.
            propViewLayouts[i].setAlpha(0);
            propViewLayouts[i].setVisibility(VISIBLE);
            propViewLayouts[i].bindData(i, vipPropNoticeBean);
        }
        // Hides spare cells so the last row keeps three: case 1 falls through and hides slots 1
        // and 2, case 4 hides 4 and 5, case 7 falls through and hides 7 and 8, and case 10 hides
        // view10 and view11. INVISIBLE keeps each cell's space, unlike GONE.
        if (views.length % 3 != 0) {
            switch (views.length) {
                case 1:
                    propViewLayouts[1].setVisibility(INVISIBLE);
                case 2:
                    propViewLayouts[2].setVisibility(INVISIBLE);
                    break;
                case 4:
                    propViewLayouts[4].setVisibility(INVISIBLE);
                    propViewLayouts[5].setVisibility(INVISIBLE);
                    break;
                case 5:
                    propViewLayouts[5].setVisibility(INVISIBLE);
                    break;
                case 7:
                    propViewLayouts[7].setVisibility(INVISIBLE);
                case 8:
                    propViewLayouts[8].setVisibility(INVISIBLE);
                    break;
                case 10:
                    view10.setVisibility(INVISIBLE);
                    view11.setVisibility(INVISIBLE);
            }
        }
        ViewAnimations.animateStaggered(views);
        //自动滚动
        UIHandler.get().postDelayed(() -> {
            // Null when destroy() ran during the 500 ms wait.
            if (mHandler != null) {
                mHandler.post(scrollRunnable);
            }
        }, 500);
        //注册滑动监听
        mScrollView.setOnScrollChangeListener((View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            View contentView = mScrollView.getChildAt(0);
            // Stops auto-scroll once the content's bottom reaches the scroll view's bottom,
            // including when the user scrolls there by hand.
            if (contentView != null && contentView.getMeasuredHeight() == mScrollView.getScrollY() + mScrollView.getHeight()) {
                UIHandler.get().post(() -> {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(scrollRunnable);
                    }
                });
            }
        });
    }

    //停止自动滚动并释放Handler
    public void destroy() {
        // Called from the dialog's releaseViews.
        if (mHandler != null) {
            mHandler.removeCallbacks(scrollRunnable);
            mHandler = null;
        }
    }

}
