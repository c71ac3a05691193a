// Stands in for DanmakuTimer of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model;

/** The danmaku clock handed to updateTimer; this stand-in never ticks it. */
public class DanmakuTimer {
}
