// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a.r;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** A list of danmaku items; the view shows those a parser gives it when it starts. */
public class e_2 implements IDanmakus {
    public final List<BaseDanmaku> items = new ArrayList<>();
}
