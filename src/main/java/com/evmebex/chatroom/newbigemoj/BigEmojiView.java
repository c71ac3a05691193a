/*
 * Shows a pager of big expression categories with a row of indicator buttons beneath it. After
 * inflation, showBigEmoji reads a per-user JSON string from MMKV and passes it to RxUtils.io for
 * parsing. onNext then stores the categories, builds a BigExpressionPagerAdapter with the current
 * listener and type, and draws one indicator per category with index 0 selected. Page changes and
 * indicator clicks both go through setPointLayout or setSelectPagePoint. These reuse the buttons
 * while their count matches and rebuild them otherwise. onDetachedFromWindow drops the listener,
 * adapter and pager so none of them call back into the view.
 */
package com.evmebex.chatroom.newbigemoj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.entity.BigExpressionCategories;
import com.evmebex.chatroom.entity.BigExpressionData;
import com.evmebex.chatroomres.R;
import com.evmebex.widgets.viewpages.SuperViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.chatroom.bigexpression.BigExpressionAdapter;
import app.chatroom.bigexpression.BigExpressionPagerAdapter;
import app.config.UserSession;

import java.util.List;

public class BigEmojiView extends RelativeLayout {

    /**
     * Forwarded to the pager adapter when onNext builds it; setListener only stores the field, so
     * a listener set later does not reach an adapter that already exists.
     */
    public BigExpressionAdapter.OnExpressionClickListener listener;

    //翻页indicator布局
    public LinearLayout mBigPageLayout;
    //表情页容器
    public SuperViewPager mBigViewpager;
    //翻页indicator数组
    public BigExpressionBtn[] mPointImage;
    //大表情vp适配器
    public BigExpressionPagerAdapter bigEmojiPagerAdapter;
    //大表情分组对象
    public BigExpressionCategories bigExpressionCategories;
    //翻页监听
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BigEmojiView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BigEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigEmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BigEmojiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Passed by value to the BigExpressionPagerAdapter constructor, so changing it after the
     * adapter is built does not affect that adapter.
     */
    public int type = 0;

    /**
     * 获取大表情分页点的控件
     */
    private BigExpressionBtn getPointItemView(int id, BigExpressionData data) {
        // Returns null when there is no context; setPointLayout then leaves that array slot null
        // and adds no view for it.
        if(getContext() == null) return null;
        BigExpressionBtn btn = new BigExpressionBtn(getContext());
        if(data != null) {
            btn.setIcon(data.getIcon());
            // The tag carries the page index that the click handler below reads back.
            btn.setTag(id);
        }
        btn.setOnClick(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // setCurrentItem can also fire onPageSelected with the same index, which selects
                // the same indicator again.
                if (mBigViewpager != null)
                    mBigViewpager.setCurrentItem((Integer) btn.getTag());
                setSelectPagePoint((Integer) btn.getTag());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each indicator is a 40dp square, with left and right margins taken from dimension
        // resources.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(40), DensityUtil.dip2px(40));
        params.leftMargin = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_10);
        params.rightMargin = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_1);
        btn.setLayoutParams(params);

        return btn;
    }

    private void init(@NonNull Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children go inside this RelativeLayout, so the
        // findViewById calls below search them.
        layoutInflater.inflate(R.layout.big_emoji_view_layout, this, true);

        mBigViewpager = findViewById(R.id.big_viewpager);
        mBigPageLayout = findViewById(R.id.big_page_layout);
    }

    /**
     * 根据数据动态设置翻页indicator
     *
     * @param current_id 选中位置id
     */
    private void setPointLayout(int current_id) {

        // Requires bigExpressionCategories; onNext assigns it before its first call, and
        // onPageSelected only fires once the adapter built from it is set.
        List<BigExpressionData> expressionDataList = bigExpressionCategories.getCategories();
        int pages = expressionDataList.size();

        //如果view总数和pages数量一致不重新加载view
        if(pages == (mPointImage == null ? 0 : mPointImage.length) && mPointImage != null && mPointImage.length != 0) {
            setSelectPagePoint(current_id);
        } else {
            //移除所有的View
            mBigPageLayout.removeAllViews();
            mBigPageLayout.setVisibility(View.VISIBLE);
            // Indices follow the category list, so button i shows category i's icon and carries
            // tag i.
            mPointImage = new BigExpressionBtn[pages];

            for (int i = 0; i < pages; i++) {
                BigExpressionData expressionData = expressionDataList.get(i);
                mPointImage[i] = getPointItemView(i, expressionData);
                // A null slot comes from a missing context and gets no view in the row.
                if (mPointImage[i] != null) {
                    if (current_id == i) {
                        mPointImage[i].setSelected(true);
                    } else {
                        mPointImage[i].setSelected(false);
                    }
                    mBigPageLayout.addView(mPointImage[i]);
                }
            }
        }
    }

    /**
     * 设置选中Indicator
     *
     * @param current_id 选中id
     */
    private void setSelectPagePoint(int current_id) {
        // Counts pages from the adapter, not from the category list. The adapter is built with the
        // category list size; without an adapter the existing indicators are used as they are.
        int size = bigEmojiPagerAdapter != null ? bigEmojiPagerAdapter.getCount() : (mPointImage == null ? 0 : mPointImage.length);

        // When the counts differ, control passes to setPointLayout, which rebuilds the row from
        // the category list.
        if(size == (mPointImage == null ? 0 : mPointImage.length) && mPointImage != null && mPointImage.length > 0) {
            for (int i = 0; i < size; i++) {
                if (current_id == i) {
                    mPointImage[i].setSelected(true);
                } else {
                    mPointImage[i].setSelected(false);
                }
            }
        } else {
            setPointLayout(current_id);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The dialog also calls this directly from onDestroyView; the null checks let a repeated
        // call skip whatever is already cleared.
        listener = null;
        if(bigEmojiPagerAdapter != null) {
            bigEmojiPagerAdapter.setListener((BigExpressionAdapter.OnExpressionClickListener) null);
            bigEmojiPagerAdapter = null;
        }
        if (mBigViewpager != null) {
            // Clearing the adapter and removing the page listener stop the pager from calling back
            // into this view.
            mBigViewpager.setAdapter(null);
            if (pageChangeListener != null) {
                mBigViewpager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = null;
            }
            mBigViewpager = null;
        }
        super.onDetachedFromWindow();
        LogUtils.e("BigEmojiView===========onDestroyView");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LogUtils.e("BigEmojiView===========onFinishInflate");
        // Loading starts here, so only an instance inflated from XML loads by itself; one created
        // with new must call showBigEmoji explicitly.
        showBigEmoji();
    }

    public void setListener(BigExpressionAdapter.OnExpressionClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     */
    public void showBigEmoji() {
        // The key ends in the session user id, so each user has a separate cache; with no cached
        // string nothing loads and no page listener is added.
        String categoriesJson = MmkvHelper.getStringOrDefault("big_expression_categroy_v2_" + UserSession.getHxUserId(), "");
        if(categoriesJson != null && !StringUtils.isEmptyOrNullStr(categoriesJson)) {
            // doSth parses the JSON and returns null when Gson throws; onNext then keeps the
            // current state because of its null check.
            RxUtils.io(null, new RxUtils.RxSimpleTask<BigExpressionCategories>() {
                @NonNull
                @Override
                public BigExpressionCategories doSth(Object... objs) {
                    try {
                        return GSON.create()
                                .data(categoriesJson)
                                .getSync(BigExpressionCategories.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onNext(BigExpressionCategories categoryData) {
                    super.onNext(categoryData);
                    if(categoryData != null) {
                        bigExpressionCategories = categoryData;
                        // The page count is the category count: 3 categories give an adapter built
                        // with 3 and a row of 3 indicators with index 0 selected.
                        List<BigExpressionData> items = categoryData.getCategories();
                        int pages = items.size();
                        bigEmojiPagerAdapter = new BigExpressionPagerAdapter(items, pages, type);
                        // The listener is copied at this point, so it must be set on this view
                        // before parsing finishes.
                        bigEmojiPagerAdapter.setListener(listener);
                        if(mBigViewpager != null) {
                            mBigViewpager.setAdapter(bigEmojiPagerAdapter);
                        }
                        setPointLayout(0);
                    }
                }
            });

            // Registered at once, before parsing ends; the reference is kept so
            // onDetachedFromWindow can remove it.
            mBigViewpager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Goes through setPointLayout so the row is rebuilt if its size no longer
                    // matches; otherwise only the selection moves.
                    setPointLayout(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }
    }

}
