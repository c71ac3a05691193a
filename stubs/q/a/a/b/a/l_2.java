// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a;

/** A set of danmaku items, as a parser returns it. */
public interface l_2 {
}
