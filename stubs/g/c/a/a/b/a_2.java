// Stands in for NewbieGuide's builder (not served), under the obfuscated name the bomb cat room calls
// (g.c.a.a.b.a_2): the label that remembers a shown guide, its pages, and whether it shows again.
package g.c.a.a.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final Fragment fragment;
    public String label;
    public boolean alwaysShow;
    public final List<g.c.a.a.e.a_2> pages = new ArrayList<>();

    public a_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public a_2 a(String label) {
        this.label = label;
        return this;
    }

    public a_2 a(g.c.a.a.e.a_2 page) {
        pages.add(page);
        return this;
    }

    public a_2 a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Shows the guide and returns its controller. */
    public b_2 b() {
        b_2 controller = new b_2(this);
        controller.a();
        return controller;
    }
}
