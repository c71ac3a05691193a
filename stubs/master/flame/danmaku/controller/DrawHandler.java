// Stands in for DrawHandler of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** The danmaku view's draw loop; here it holds only the callback the view reports to. */
public class DrawHandler {

    /** What the danmaku view tells the app: its clock, a finished frame, an item shown, ready to start. */
    public interface Callback {
        void updateTimer(DanmakuTimer timer);

        void drawingFinished();

        void danmakuShown(BaseDanmaku danmaku);

        void prepared();
    }
}
