// Stands in for DanmakuContext of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/** A danmaku view's settings: style, speed, line limits, the stuffer that sizes items, and the item factory. */
public class DanmakuContext {
    /** Makes the items the app adds. */
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public int frameUpdateRate = 16;
    public int danmakuStyle;
    public float[] danmakuStyleValues;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int danmakuMargin;
    public BaseCacheStuffer cacheStuffer;
    public BaseCacheStuffer.Proxy cacheStufferProxy;
    public final Map<Integer, Integer> maxLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** Frame period, ms. */
    public void b(int frameUpdateRate) {
        this.frameUpdateRate = frameUpdateRate;
    }

    /** Text style and its values (such as the stroke width). */
    public void setDanmakuStyle(int style, float[] values) {
        danmakuStyle = style;
        danmakuStyleValues = values;
    }

    public void setDuplicateMergingEnabled(boolean duplicateMergingEnabled) {
        this.duplicateMergingEnabled = duplicateMergingEnabled;
    }

    public void setScrollSpeedFactor(float scrollSpeedFactor) {
        this.scrollSpeedFactor = scrollSpeedFactor;
    }

    public void setScaleTextSize(float scaleTextSize) {
        this.scaleTextSize = scaleTextSize;
    }

    /** The stuffer that sizes items, and the app's hook around each item. */
    public void setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        this.cacheStufferProxy = proxy;
    }

    /** Most lines per item type. */
    public void setMaximumLines(Map<Integer, Integer> maxLines) {
        this.maxLines.clear();
        if (maxLines != null) {
            this.maxLines.putAll(maxLines);
        }
    }

    /** Item types that must not overlap. */
    public void preventOverlapping(Map<Integer, Boolean> preventOverlapping) {
        this.preventOverlapping.clear();
        if (preventOverlapping != null) {
            this.preventOverlapping.putAll(preventOverlapping);
        }
    }

    /** Gap between items, px. */
    public void setDanmakuMargin(int danmakuMargin) {
        this.danmakuMargin = danmakuMargin;
    }

    /** Drops the listeners on these settings; no view registers one with this stand-in. */
    public void unregisterAllConfigChangedCallbacks() {
    }
}
