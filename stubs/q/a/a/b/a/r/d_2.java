// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a.r;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes danmaku items. */
public class d_2 {
    private int created;

    public synchronized BaseDanmaku a(int type) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.r = created++;
        return danmaku;
    }

    public BaseDanmaku a(int type, DanmakuContext context) {
        return a(type);
    }
}
