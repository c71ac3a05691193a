// Stands in for BaseDanmaku of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model;

/** One danmaku item: its text, style, the app's own data and the size measured for it. */
public class BaseDanmaku {
    /** The item type the factory made it with (1: scrolling right to left). */
    public final int type;
    /** Creation index, given by the factory. */
    public int r;
    /** When it is due, on the view's clock, in ms. */
    public long time;
    /** Text. */
    public CharSequence c_3;
    /** The app's own data. */
    public Object f;
    /** Text size, px. */
    public float l;
    /** Text colour. */
    public int g;
    /** Text shadow colour. */
    public int j;
    /** Padding, px. */
    public int n;
    /** Priority. */
    public int o;
    /** Live item. */
    public boolean z;
    /** Measured width and height, px. */
    public float p;
    public float q_4;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void c(long time) {
        this.time = time;
    }
}
