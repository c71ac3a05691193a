// Stands in for BaseCacheStuffer of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures (and would draw) each item; the proxy is told when an item is about to show and when it goes. */
public abstract class BaseCacheStuffer {

    /** Sets the item's measured size (paintWidth, paintHeight). */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /** The app's hook around each item's resources. */
    public abstract static class Proxy {
        /** The item is about to show. */
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        /** The item is gone. */
        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
