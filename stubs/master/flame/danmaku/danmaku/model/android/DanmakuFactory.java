// Stands in for DanmakuFactory of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes danmaku items. */
public class DanmakuFactory {
    private int created;

    public synchronized BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.index = created++;
        return danmaku;
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return createDanmaku(type);
    }
}
