// Stands in for NewbieGuide's relative guide (not served), under the obfuscated name the bomb cat room calls
// (g.c.a.a.e.d_2): a layout shown beside a highlighted view, on the side that the gravity names.
package g.c.a.a.e;

public class d_2 {
    public final int layoutRes;
    public final int gravity;

    public d_2(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
