// Stands in for AndroidDisplayer of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model.android;

/** The displayer; here only its config, which is handed to a view stuffer's bind. */
public class AndroidDisplayer {

    /** Display settings passed along when an item is bound. */
    public static class DisplayerConfig {
    }
}
