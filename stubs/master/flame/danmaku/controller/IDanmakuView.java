// Stands in for IDanmakuView of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** What a danmaku view offers the app; DanmakuView is the one layouts inflate. */
public interface IDanmakuView {

    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void enableDanmakuDrawingCache(boolean enable);

    boolean isPrepared();

    boolean isPaused();

    void start();

    void pause();

    void resume();

    /** Time since start, ms. */
    long getCurrentTime();

    void addDanmaku(BaseDanmaku danmaku);

    /** An item changed (its images came, say): sized again when asked; may be called off the main thread. */
    void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure);

    void removeAllDanmakus(boolean clearShown);

    void release();
}
