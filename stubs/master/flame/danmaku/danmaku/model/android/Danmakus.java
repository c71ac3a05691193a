// Stands in for Danmakus of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** A list of danmaku items; the view shows those a parser gives it when it starts. */
public class Danmakus implements IDanmakus {
    public final List<BaseDanmaku> items = new ArrayList<>();
}
