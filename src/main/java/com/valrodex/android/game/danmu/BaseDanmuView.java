/*
 * Hosts a scrolling danmaku overlay whose layout a subclass supplies: each constructor inflates
 * that layout, finds the DanmakuView with id dd_danmaku_view and configures a DanmakuContext for
 * it. Callers then push GameDanmuBean items through addDanmu, which stores the bean in a map on
 * the danmaku's tag. DanmuCallback, installed as the cache-stuffer proxy, fills that map with
 * images, and GameDanmuViewStuffer binds it into the item view. destroy releases the view and
 * nulls the field, after which addDanmu and the image callback's redraw both do nothing.
 */
package com.valrodex.android.game.danmu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.DensityUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cards.bean.GameDanmuBean;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public abstract class BaseDanmuView extends RelativeLayout {
    public DanmakuView mDanmakuView;
    public DanmakuFactory mDanmakuFactory;
    public DanmakuContext danmakuContext;
    /**
     * Yields an empty Danmakus, so the view starts with no items and shows only what addDanmu adds
     * at run time.
     */
    public BaseDanmakuParser parser = new BaseDanmakuParser () {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    public BaseDanmuView(Context context) {
        super(context);
        initView(context);
    }

    public BaseDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BaseDanmuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor through initView, so it runs before subclass fields are
     * assigned; implementations must return a value that does not depend on instance state. The
     * layout must contain a view with id dd_danmaku_view, or initDanmaku returns at once and
     * danmakuContext stays null, which turns addDanmu into a no-op.
     */
    @LayoutRes
    public abstract int getLayoutId();

    private void initView(Context context){
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        mDanmakuView = findViewById(R.id.dd_danmaku_view);
        initDanmaku();
    }

    private void initDanmaku() {
        if (mDanmakuView == null){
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

            // Playback starts only once the view reports it is prepared, which follows the prepare
            // call at the end of initDanmaku.
            @Override
            public void prepared() {
                mDanmakuView.start();
            }
        });

        danmakuContext = DanmakuContext.create();
        if (getContext() != null){
            float refreshRate = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate();
            // Milliseconds per display frame, truncated: a 60 Hz display gives 1000 / 60 = 16.67,
            // stored as 16.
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
        //设置一种绘制器(Stuffer)，用于自定义显示弹幕内容
        danmakuContext.setCacheStuffer(new GameDanmuViewStuffer(getContext()), new DanmuCallback(BaseDanmuView.this));
        danmakuContext.setMaximumLines(maxLinesPair); // 设置最大显示行数
        danmakuContext.preventOverlapping(overlappingEnablePair); // 设置是否禁止重叠
        danmakuContext.setDanmakuMargin(40);
        // Runs after every context setting above, so the view receives the context with all of
        // them already applied.
        mDanmakuView.prepare(parser, danmakuContext);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }


    /**
     * Takes the factory from danmakuContext rather than from the mDanmakuFactory field; when the
     * one-argument createDanmaku returns null it retries with the context.
     */
    public void addDanmu(@NonNull GameDanmuBean data) {
        if (danmakuContext != null && (!TextUtils.isEmpty(data.getContent()) || !TextUtils.isEmpty(data.getContent()))) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
            if (danmaku == null) {
                danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext);
            }
            if (danmaku != null && mDanmakuView != null) {
                // The bean is kept under "data" in a fresh map; DanmuCallback later adds "bitmap"
                // and "drawable" to this same map, and GameDanmuViewStuffer reads it back when
                // binding.
                Map<String, Object> extraData = new HashMap<>();
                extraData.put("data", data);
                danmaku.tag = extraData;//自定义数据
                danmaku.text = data.getContent();
                danmaku.textSize = DensityUtil.dp2px(14f);
                danmaku.textColor = Color.WHITE;
                // Stamping the view's current time makes the item due at once on the view's
                // timeline.
                danmaku.setTime(mDanmakuView.getCurrentTime());
                mDanmakuView.addDanmaku(danmaku);
            }
        }
    }

    /**
     * Releases the view and drops the reference, so a second call does nothing.
     */
    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
