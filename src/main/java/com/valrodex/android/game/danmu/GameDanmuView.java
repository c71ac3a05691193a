/*
 * Standalone danmaku overlay for plain strings, built on the fixed layout danmu_view_layout rather
 * than a subclass-chosen one. Construction inflates the layout, finds the DanmakuView, configures
 * a DanmakuContext with BubbleDrawer as its stuffer and no proxy, and prepares the view with an
 * empty parser; the view starts itself once prepared. addDanmu creates a danmaku from the cached
 * factory, sets its text, padding, size and colour, and adds it at the view's current time.
 * destroy releases the DanmakuView and clears the field.
 */
package com.valrodex.android.game.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.valrodex.android.game.R;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class GameDanmuView extends RelativeLayout {
    public DanmakuView mDanmakuView;
    public DanmakuFactory mDanmakuFactory;
    public DanmakuContext danmakuContext;
    /**
     * Yields no items, so only strings passed to addDanmu are ever shown.
     */
    public BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    public GameDanmuView(Context context) {
        super(context);
        initView(context);
    }

    public GameDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GameDanmuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.danmu_view_layout, this);
        mDanmakuView = findViewById(R.id.dd_danmaku_view);
        initDanmaku();
    }

    private void initDanmaku() {
        if (mDanmakuView == null) {
            return;
        }
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                // Playback begins only after prepare, called near the end of initDanmaku, has
                // completed.
                mDanmakuView.start();
            }
        });
        mDanmakuView.enableDanmakuDrawingCache(true);
        danmakuContext = DanmakuContext.create();
        if (getContext() != null) {
            float refreshRate = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();
            // For example 90 Hz gives 1000 / 90 = 11.1, truncated to 11 milliseconds per frame.
            int frameRate = (int) (1000 / refreshRate);
            danmakuContext.b(frameRate);
        }

        // 设置最大显示行数，键为弹幕类型
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 3);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuContext.setDanmakuStyle(2, new float[]{10f});
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        // No proxy is passed, so unlike BaseDanmuView there is no per-item image loading; items
        // carry only their text.
        danmakuContext.setCacheStuffer(new BubbleDrawer(), null);
        danmakuContext.setMaximumLines(maxLinesPair); // 设置最大显示行数
        danmakuContext.preventOverlapping(overlappingEnablePair); // 设置是否禁止重叠
        danmakuContext.setDanmakuMargin(40);
        mDanmakuView.prepare(parser, danmakuContext);
        // Cached so addDanmu can reuse the factory; addDanmu also reloads it from danmakuContext
        // when this is still null.
        mDanmakuFactory = danmakuContext.mDanmakuFactory;


        // This item is created only to log its index and is never added to the view.
        BaseDanmaku danmaku = mDanmakuFactory.createDanmaku(1);
        if (danmaku != null) {
            LogUtils.d("danmy" + danmaku.index);
        }
    }

    /**
     * The factory and danmaku are obtained before the context and text checks, so an empty string
     * still creates an item, which is then dropped without being added.
     */
    public void addDanmu(String data) {
        if (mDanmakuFactory == null) {
            mDanmakuFactory = danmakuContext.mDanmakuFactory;
        }

        BaseDanmaku danmaku = mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            danmaku = mDanmakuFactory.createDanmaku(1, danmakuContext);
        }
        if (danmakuContext != null && !TextUtils.isEmpty(data)) {
            LogUtils.e("========addDanmu========");
            if (danmaku != null) {
                LogUtils.e("========danmaku========");
                danmaku.text = data;
                // This value is overwritten by BubbleDrawer.measure, which sets 5dp in pixels
                // before the text is measured.
                danmaku.padding = 10;
                danmaku.textSize = DensityUtil.dip2px(12f);
                danmaku.textColor = Color.WHITE;
                if (mDanmakuView != null) {
                    LogUtils.e("========mDanmakuView!=null========");
                    // Timing the item at the view's current time makes it appear immediately.
                    danmaku.setTime(mDanmakuView.getCurrentTime());
                    mDanmakuView.addDanmaku(danmaku);
                }
            }
        }
    }

    /**
     * Releases the view and drops the reference; later addDanmu calls create items but skip adding
     * them.
     */
    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }


    // 在弹幕下方绘制绿色圆角背景，不绘制文字
    public class BubbleDrawer extends SpannedCacheStuffer {
        /**
         * Padding is set before super.measure so that paintWidth and paintHeight, which
         * drawBackground uses, already include it.
         */
        @Override
        public void measure(BaseDanmaku danmu, TextPaint paint, boolean fromWorkerThread) {
            danmu.padding = DensityUtil.dip2px(5f);
            super.measure(danmu, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmu, Canvas canvas, float left, float top) {
            // The drawable is looked up from the application context on every background draw.
            Drawable drawable = ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.shape_bg_round_green);
            // Bounds start at 0,0 and ignore left and top; each side gets 5 extra pixels, so
            // paintWidth 100.7 and paintHeight 40.2 give a 105 by 45 rectangle.
            int height = (int) danmu.paintHeight + 5;
            int width = (int) danmu.paintWidth + 5;
            drawable.setBounds(new Rect(0, 0, width, height));
            drawable.draw(canvas);
        }

        /**
         * Left empty, so no stroke is drawn around any line of text.
         */
        @Override
        public void drawStroke(BaseDanmaku danmu, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }
    }
}
