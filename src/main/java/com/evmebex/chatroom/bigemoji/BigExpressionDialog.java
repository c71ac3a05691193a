/*
 * Shows a full-width dialog at the bottom of the screen with big emoji, paged fifteen per page,
 * and a row of dots for the pages. After the view is created, initViews sizes the pager and picks
 * a background by dialogType. It then calls loadExpressions, which reads the current user's cached
 * expression list and unlocked-id list from MmkvHelper in an RxUtils task and marks the unlocked
 * items. When the task completes, onNext builds the pager adapter and the dots. Page changes
 * redraw the dots through rebuildPoints and highlightPoint. onStart sizes the window from
 * cellSize, which initViews has already set.
 */
package com.evmebex.chatroom.bigemoji;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroomres.R;
import com.evmebex.widgets.viewpages.SuperViewPager;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.pager.BigEmojiPagerAdapter;
import app.chatroom.pager.BigEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

public class BigExpressionDialog extends BasicDialogFragment {
    /**
     * Built in onNext once the list loads; it is null before that and after onDestroyView.
     */
    private BigEmojiPagerAdapter adapter;
    /**
     * This listener is handed to the adapter only in onNext, so it must be set before loading
     * finishes to reach the emoji cells.
     */
    private BigEmojiAdapter.EmojiSelectListener selectListener;

    private SuperViewPager expressionPager;

    private LinearLayout pageIndicatorLayout; //指示器(包括点的显示)

    private RelativeLayout rootLayout;
    private FrameLayout backgroundLayout;
    /**
     * One dot per pager page; its length is compared with the adapter count to decide between
     * rebuilding and only re-highlighting.
     */
    private ImageView[] pointViews;
    /**
     * One fifth of the screen width in pixels; three rows of it plus 62dp give both the pager
     * height and the window height.
     */
    private int cellSize;

    /**
     * Value 1 selects the bg_new_person_gift background and hides backgroundLayout; the value is
     * also passed to the adapter.
     */
    private int dialogType = 0;

    public BigExpressionDialog() {
        // Required empty public constructor
    }

    public void setSelectListener(BigEmojiAdapter.EmojiSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen dialog theme with no title; the window is then shrunk in
        // initDialogStyle.
        setStyle(BasicDialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's default background so only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去掉默认的背景
        return inflater.inflate(R.layout.dialog_fragment_big_expression, container);
    }

    @Override
    public void onDestroyView() {
        // Drops the listener, adapter and pager references so the destroyed view hierarchy does
        // not keep them alive.
        selectListener = null;
        if (adapter != null) {
            adapter.setListener(null);
            adapter = null;
        }
        if (expressionPager != null) {
            expressionPager.setAdapter(null);
            expressionPager.clearOnPageChangeListeners();
            expressionPager = null;
        }
        super.onDestroyView();
        LogUtils.e("BigExpressionDialog===========onDestroyView");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized on every start; by this point onViewCreated has run, so cellSize
        // is already set.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: on a 1080 px wide screen cellSize is 216, so the height is dip2px(62) + 648
            // pixels.
            int height = DensityUtil.dip2px(62.0F) + cellSize * 3;
            window.setLayout(metrics.widthPixels, height);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    private void initViews(View view) {
        // The same width is split into five cells, so with three rows a page holds the 15 items
        // used in onNext.
        cellSize = (DeviceUtils.getScreenWidth(getContext())) / 5;
        expressionPager = (SuperViewPager) view.findViewById(R.id.big_viewpager);
        pageIndicatorLayout = (LinearLayout) view.findViewById(R.id.big_page_layout);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl);
        backgroundLayout = (FrameLayout) view.findViewById(R.id.fl_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expressionPager.getLayoutParams();
        // Kept equal to the window height from initDialogStyle so the pager fills the dialog.
        layoutParams.height = cellSize * 3 + DensityUtil.dip2px(62.0F);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        if (dialogType == 1) {
            rootLayout.setBackgroundResource(R.drawable.bg_new_person_gift);
            backgroundLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setBackgroundResource(R.drawable.trans);
            backgroundLayout.setVisibility(View.VISIBLE);
        }
        loadExpressions();
    }

    private void loadExpressions() {
        // doSth reads and parses the cached JSON inside the task; onNext receives its result and
        // builds the UI.
        RxUtils.io(null, new RxUtils.RxSimpleTask<List<BigExpression>>() {
                    @NonNull
                    @Override
                    public List<BigExpression> doSth(Object... params) {
                        // Both keys end with the user id, so each account has its own cached list
                        // and unlocked ids.
                        String expressionString = MmkvHelper.getStringOrDefault("expression_data_" + UserSession.getHxUserId(), "");
                        String expressionUnLockString = MmkvHelper.getStringOrDefault("expression_unlock_data_" + UserSession.getHxUserId(), "");
                        // A missing or empty cached list yields an empty list through getDefault
                        // rather than null.
                        if (!StringUtils.isEmptyOrNullStr(expressionString)) {
                            List<BigExpression> list = new Gson().fromJson(expressionString, new TypeToken<List<BigExpression>>() {
                            }.getType());
                            // The unlocked-id string may be empty, and the result may be null; the
                            // null check below covers that case.
                            List<Integer> unLockList = new Gson().fromJson(expressionUnLockString, new TypeToken<List<Integer>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                // mark every expression whose id is in the unlocked id list
                                for (int i = 0; i < list.size(); i++) {
                                    BigExpression item = list.get(i);
                                    int id = item.getId();
                                    if (unLockList != null && unLockList.size() > 0) {
                                        // Linear scan for each item, so the cost is items ×
                                        // unlocked ids; a repeated id only sets the flag again.
                                        for (int j = 0; j < unLockList.size(); j++) {
                                            if (id == unLockList.get(j)) {
                                                item.setUnlock(true);
                                            }
                                        }
                                    }
                                }
                                // Items whose id is not in the unlocked list keep whatever unlock
                                // value the parsed JSON gave them.
                                return list;
                            } else {
                                return getDefault();
                            }
                        } else {
                            return getDefault();
                        }
                    }

                    @Override
                    public List<BigExpression> getDefault() {
                        return new ArrayList<>();
                    }

                    @Override
                    public void onNext(List<BigExpression> result) {
                        super.onNext(result);
                        // Rounds up to whole pages: 31 items give 2 + 1 = 3 pages, 30 give exactly
                        // 2, and 0 give 0.
                        int pageNumber = result.size() / 15 + (result.size() % 15 != 0 ? 1 : 0);
                        adapter = new BigEmojiPagerAdapter(result, pageNumber, 15, dialogType);//样式设置
                        adapter.setListener(selectListener);
                        if (expressionPager != null) {
                            expressionPager.setAdapter(adapter);
                        }
                        // onPageSelected does not fire for the initial page, so the dots are built
                        // here with page 0 selected.
                        rebuildPoints(0);//手动调用一次，每一页切换的指示器控制
                        if (pageIndicatorLayout != null) {
                            // With zero or one page there is nothing to switch between, so the dot
                            // row is hidden.
                            pageIndicatorLayout.setVisibility(adapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
                        }
                    }
                }
        );

        // Registered at once while the load is still running; page changes can only happen after
        // onNext has set the adapter, so rebuildPoints has an adapter by then.
        expressionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                rebuildPoints(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns null once the fragment has no context; the tag stores the page index, and equal left
     * and right margins space the dots.
     */
    private ImageView createPointView(int position) {
        if (getContext() == null) {
            return null;
        }
        ImageView pointView = new ImageView(getContext());
        pointView.setTag(position);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_1);
        layoutParams.rightMargin = ResUtil.getDimens(getContext(), R.dimen.lyg_padding_1);
        pointView.setLayoutParams(layoutParams);
        return pointView;

    }

    /**
     * Recreates every dot when the page count differs from the dot count or when there are no
     * dots; otherwise it only re-highlights. Calls between this and highlightPoint always end,
     * because each defers to the other only in the case the other handles directly.
     */
    private void rebuildPoints(int position) {
        int pageSize = adapter.getCount();
        int pointViewSize = pointViews == null ? 0 : pointViews.length;
        if (pageSize != pointViewSize || (pointViewSize == 0)) {
            pageIndicatorLayout.removeAllViews();
            pointViews = new ImageView[pageSize];
            for (int i = 0; i < pointViews.length; i++) {
                pointViews[i] = createPointView(i);
                if (pointViews[i] != null) {
                    pageIndicatorLayout.addView(pointViews[i]);
                    if (position == i) {
                        pointViews[i].setImageResource(R.drawable.icon_gift_point_select);
                    } else {
                        pointViews[i].setImageResource(R.drawable.icon_gift_point_unselect);
                    }

                }
            }
        } else {
            highlightPoint(position);
        }
    }

    /**
     * Repaints the existing dots when their count matches the pages; otherwise it falls back to a
     * full rebuild.
     */
    private void highlightPoint(int position) {
        int pageSize = adapter.getCount();
        int pointViewSize = pointViews == null ? 0 : pointViews.length;
        if (pageSize == pointViewSize && pointViewSize > 0) {
            for (int i = 0; i < pageSize; i++) {
                if (position == i) {
                    pointViews[i].setImageResource(R.drawable.icon_gift_point_select);
                } else {
                    pointViews[i].setImageResource(R.drawable.icon_gift_point_unselect);
                }
            }
        } else {
            rebuildPoints(position);
        }
    }

    @Override
    public int getResourceId() {
        // The layout is inflated directly in onCreateView instead of through a resource id.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return "BigExpressionDialog";
    }
}
