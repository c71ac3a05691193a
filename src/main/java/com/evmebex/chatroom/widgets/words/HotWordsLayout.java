/*
 * A frame layout that shows a horizontal, clickable row of hot words and throttles clicks by a
 * cooldown taken from the bound RoomHotWordsBean. The constructor reads the UI type from XML and
 * inflates the row. Each attach or setUIType call then builds a fresh adapter on the inner
 * RecyclerView and fills it from the stored bean. setContent stores a bean and refreshes the
 * current adapter, and item clicks pass a cooldown check before reaching the HotWordListener.
 * doTopGradualEffect can add a fade mask over the drawn items, and setVisibility hides the view
 * while there are no words.
 */
package com.evmebex.chatroom.widgets.words;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;

import app.velnedor.EmptyUtils;

import java.util.concurrent.TimeUnit;

public class HotWordsLayout extends FrameLayout {

    /**
     * Last bean passed to setContent; it supplies the words on each adapter rebuild, the click
     * cooldown and the visibility rule.
     */
    public RoomHotWordsBean mRoomHotWordsBean;

    @NonNull
    public HotWordsType mUIType = HotWordsType.Normal;

    @Nullable
    public HotWordListener mListener;

    public HotWordsAdapter mAdapter;
    public RecyclerView mRecycler;
    public Paint mPaint;
    public int layerId;
    public LinearGradient linearGradient;
    /**
     * Time of the last click that reached onWordClick. It starts at construction time, so clicks
     * within the first cooldown span after creation are rejected too.
     */
    public long mLatestValidClickTimestamp;

    public HotWordsLayout(@NonNull Context context) {
        this(context, null);
    }

    public HotWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HotWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mLatestValidClickTimestamp = System.currentTimeMillis();
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotWordsLayout);
            // A missing attribute falls back to 0, which HotWordsType.fromValue maps to a type;
            // recycle must follow, since TypedArray instances are pooled.
            int value = ta.getInt(R.styleable.HotWordsLayout_hot_type, 0);
            mUIType = HotWordsType.fromValue(value);
            ta.recycle();
        }

        // Attaches the inflated layout as a child of this frame, so initWidgets can later find
        // R.id.recycler inside it.
        LayoutInflater.from(context).inflate(R.layout.chat_room_hot_words_layout, this);
    }

    /**
     * @see #setUIType(HotWordsType)
     */
    private void initWidgets() {
        // Runs on every attach and every setUIType call. Each run builds a fresh adapter and
        // fills it from the stored bean, if any; setContent pushes later hots into it.
        RecyclerView rv = findViewById(R.id.recycler);
        HotWordsAdapter adapter = new HotWordsAdapter();
        // Only the Play type swaps in the subclass with its own item layout; every other type
        // keeps the base adapter.
        if (mUIType == HotWordsType.Play) {
            adapter = new PlayHotWordsAdapter();
        }

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HotWordListener listener = mListener;
                // Without a listener, clicks are ignored entirely and the cooldown timestamp is
                // not touched.
                if (listener == null) return;

                String item = (String) adapter.getItem(position);

                RoomHotWordsBean bean = mRoomHotWordsBean;
                // With no bean stored, nothing is reported, because the cooldown span comes from
                // the bean.
                if (bean != null) {
                    int span = bean.getSpan();
                    // Span is in seconds. For example, span 3 gives 3000 ms, and a click 2500 ms
                    // after the last accepted one has delta 2500, is rejected with a toast, and
                    // leaves the timestamp unchanged.
                    long spanMillis = TimeUnit.SECONDS.toMillis(span);

                    long latestClickTimestamp = mLatestValidClickTimestamp;
                    long nowClickTimestamp = System.currentTimeMillis();
                    long delta = nowClickTimestamp - latestClickTimestamp;

                    if (delta >= spanMillis) {

                        listener.onWordClick(item);

                        // Only accepted clicks move the timestamp, so repeated rejected clicks
                        // don't extend the wait.
                        mLatestValidClickTimestamp = nowClickTimestamp;

                    } else {

                        ToastUtil.s(R.string.chat_room_label_hot_words_waiting_cd);
                    }

                    // Reported for both accepted and rejected clicks with the raw delta, so the
                    // listener sees either outcome.
                    listener.onWordClickWithSpan(item, span, delta);
                }
            }
        });

        // Replacing the fields makes later setContent calls feed this new adapter rather than an
        // earlier one.
        mAdapter = adapter;
        mRecycler = rv;

        RoomHotWordsBean storedBean = mRoomHotWordsBean;
        if (storedBean != null) {
            adapter.setNewData(storedBean.getHots());
        }

        if (mUIType == HotWordsType.Play) {


            //fading edge
            rv.setFadingEdgeLength(DensityUtil.dip2px(20));
            // Fades 20 dp at the left and right edges of the Play row; DensityUtil converts the dp
            // value to pixels.
            rv.setHorizontalFadingEdgeEnabled(true);
            rv.setOverScrollMode(OVER_SCROLL_NEVER);

        } else {

            rv.setOverScrollMode(OVER_SCROLL_NEVER);
        }

    }


    public void doTopGradualEffect() {

        // Before the first attach mRecycler is unset and this does nothing; each later call adds
        // another decoration.
        if (mRecycler == null) return;

        mPaint = new Paint();
        // DST_IN keeps existing pixels only where the mask is opaque, scaling their alpha by the
        // mask's alpha.
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);

        //黑色代表需要被过滤的颜色,白色是需要的
        linearGradient = new LinearGradient(0, 100, 100, 100,
                new int[]{0, 0xFFFFFFFF}, null, Shader.TileMode.CLAMP);

        // onDraw runs before the children are drawn and opens an offscreen layer; onDrawOver runs
        // after them, paints the mask and restores the layer. The gradient runs horizontally from
        // transparent at x 0 to opaque from x 100 on, so within the top 200 pixels the items fade
        // toward the left edge.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                layerId = c.saveLayer(0, 0, parent.getWidth(),
                        parent.getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                c.drawRect(0, 0, parent.getRight(), 200, mPaint);
                mPaint.setXfermode(null);
                // layerId ties this restore to the layer saved in onDraw of the same pass.
                c.restoreToCount(layerId);
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Running here means a detach and reattach creates a new adapter, refilled from the stored
        // bean.
        initWidgets();
    }

    /*
    data action
     */

    public void setContent(@NonNull RoomHotWordsBean bean) {
        // Stores the bean even before attach, so the first initWidgets fills the list from it;
        // visibility is not re-evaluated here, only in setVisibility.
        mRoomHotWordsBean = bean;
        HotWordsAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.setNewData(bean.getHots());
        }
    }

    public void setListener(@Nullable HotWordListener listener) {
        mListener = listener;
    }


    /*
    view funcs
     */

    public void setUIType(HotWordsType type) {
        // Rebuilds the adapter right away, filled from the stored bean if one was set.
        mUIType = type;
        initWidgets();
    }

    @Override
    public void setVisibility(int visibility) {

        RoomHotWordsBean bean = mRoomHotWordsBean;

        // Overrides any requested visibility with GONE while there is no bean or its word list
        // counts as empty for EmptyUtils.isEmpty2.
        if (bean == null
                || EmptyUtils.isEmpty2(bean.getHots())) {
            super.setVisibility(GONE);

        } else {
            super.setVisibility(visibility);
        }
    }

    /**
     * hot word listener 默认的空实现 {@link HotWordListener}
     */
    public static class NoOpHotWordListener implements HotWordListener {

        @Override
        public void onWordClick(@NonNull String word) {

        }

        @Override
        public void onWordClickWithSpan(@NonNull String word, int span, long delta) {

        }
    }

    /**
     * Callback for hot-word clicks; NoOpHotWordListener above gives empty bodies for both methods.
     */
    public interface HotWordListener {

        /**
         * Called only for clicks that pass the cooldown check.
         */
        void onWordClick(@NonNull String word);

        /**
         * @param word  点击热词
         * @param span  cd
         * @param delta current-latest
         */
        void onWordClickWithSpan(@NonNull String word, int span, long delta);
    }
}
