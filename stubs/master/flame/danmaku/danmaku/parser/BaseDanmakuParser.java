// Stands in for BaseDanmakuParser of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Gives the view its first items when it is prepared. */
public abstract class BaseDanmakuParser {

    /** Parses the source into items. */
    public abstract IDanmakus parse();

    /** Releases the source; these parsers hold none. */
    public void release() {
    }
}
