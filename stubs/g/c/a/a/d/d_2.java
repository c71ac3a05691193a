// Stands in for NewbieGuide's layout-inflated listener (not served), under the obfuscated name the bomb cat room
// calls (g.c.a.a.d.d_2): told the page's inflated view and the controller that shows it.
package g.c.a.a.d;

import android.view.View;

import g.c.a.a.b.b_2;

public interface d_2 {
    void a(View view, b_2 controller);
}
