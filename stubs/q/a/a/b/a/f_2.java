// Stands in for DanmakuFlameMaster (master.flame.danmaku and the short q.a.a.* names the app calls), which no
// registry here serves: a plain stand-in; the view keeps its items and reports them prepared and shown, drawing nothing.
package q.a.a.b.a;

/** The danmaku clock handed to updateTimer; this stand-in never ticks it. */
public class f_2 {
}
