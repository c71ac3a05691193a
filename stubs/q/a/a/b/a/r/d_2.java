// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a.r;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Makes danmaku items. */
public class d_2 {
    private int created;

    public synchronized q.a.a.b.a.d_2 a(int type) {
        q.a.a.b.a.d_2 danmaku = new q.a.a.b.a.d_2(type);
        danmaku.r = created++;
        return danmaku;
    }

    public q.a.a.b.a.d_2 a(int type, DanmakuContext context) {
        return a(type);
    }
}
