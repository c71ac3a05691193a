// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.b;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Gives the view its first items when it is prepared. */
public abstract class a_2 {

    /** Parses the source into items. */
    public abstract IDanmakus e();

    /** Releases the source; these parsers hold none. */
    public void f() {
    }
}
