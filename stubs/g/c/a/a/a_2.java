// Stands in for the entry class of the NewbieGuide overlay library (not served), under the obfuscated name the
// bomb cat room calls (g.c.a.a.a_2): it starts a guide builder for a fragment's screen.
package g.c.a.a;

import androidx.fragment.app.Fragment;

public class a_2 {
    /** A builder of a guide shown over the fragment's activity. */
    public static g.c.a.a.b.a_2 a(Fragment fragment) {
        return new g.c.a.a.b.a_2(fragment);
    }
}
