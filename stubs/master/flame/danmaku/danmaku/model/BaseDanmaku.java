// Stands in for BaseDanmaku of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model;

/** One danmaku item: its text, style, the app's own data and the size measured for it. */
public class BaseDanmaku {
    /** The item type the factory made it with (1: scrolling right to left). */
    public final int type;
    /** Creation index, given by the factory. */
    public int index;
    /** When it is due, on the view's clock, in ms. */
    public long time;
    /** Text. */
    public CharSequence text;
    /** The app's own data. */
    public Object tag;
    /** Text size, px. */
    public float textSize;
    /** Text colour. */
    public int textColor;
    /** Text shadow colour. */
    public int textShadowColor;
    /** Padding, px. */
    public int padding;
    /** Priority. */
    public int priority;
    /** Live item. */
    public boolean isLive;
    /** Measured width and height, px. */
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
