// Stands in for IDanmakus of DanmakuFlameMaster (master.flame.danmaku), which no registry here serves: a plain
// stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package master.flame.danmaku.danmaku.model;

/** A set of danmaku items, as a parser returns it. */
public interface IDanmakus {
}
