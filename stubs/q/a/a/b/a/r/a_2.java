// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a.r;

/** The displayer; here only its config, which is handed to a view stuffer's bind. */
public class a_2 {

    /** Display settings passed along when an item is bound. */
    public static class a_3 {
    }
}
