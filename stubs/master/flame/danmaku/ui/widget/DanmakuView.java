// Stands in for DanmakuView of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The danmaku view. prepare reads the parser's items and reports prepared (on the main thread); while started and
 * not paused, each item added is sized by the settings' stuffer, handed to the app's hook and reported shown. It keeps
 * the items shown until they are removed; nothing scrolls or is drawn.
 */
public class DanmakuView extends View implements IDanmakuView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> waiting = new CopyOnWriteArrayList<>();
    private final List<BaseDanmaku> shown = new CopyOnWriteArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean drawingCache;
    private long startTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus parsed = parser == null ? null : parser.parse();
        if (parsed instanceof Danmakus) {
            waiting.addAll(((Danmakus) parsed).items);
        }
        prepared = true;
        mainHandler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        startTime = SystemClock.uptimeMillis();
        showWaiting();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        showWaiting();
    }

    /** Time since start, ms. */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startTime : 0;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        waiting.add(danmaku);
        showWaiting();
    }

    /** An item changed (its images came, say): sized again when asked; may be called off the main thread. */
    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        mainHandler.post(() -> {
            if (remeasure && shown.contains(danmaku)) {
                measure(danmaku);
            }
            invalidate();
        });
    }

    public void removeAllDanmakus(boolean clearShown) {
        List<BaseDanmaku> gone = new ArrayList<>(waiting);
        waiting.clear();
        if (clearShown) {
            gone.addAll(shown);
            shown.clear();
        }
        if (config != null && config.cacheStufferProxy != null) {
            for (BaseDanmaku danmaku : gone) {
                config.cacheStufferProxy.releaseResource(danmaku);
            }
        }
    }

    public void release() {
        removeAllDanmakus(true);
        prepared = false;
        started = false;
        callback = null;
    }

    private void showWaiting() {
        if (!started || paused) {
            return;
        }
        for (BaseDanmaku danmaku : waiting) {
            waiting.remove(danmaku);
            if (config != null && config.cacheStufferProxy != null) {
                config.cacheStufferProxy.prepareDrawing(danmaku, false);
            }
            measure(danmaku);
            shown.add(danmaku);
            if (callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
    }

    private void measure(BaseDanmaku danmaku) {
        if (config != null && config.cacheStuffer != null) {
            config.cacheStuffer.measure(danmaku, paint, false);
        }
    }
}
