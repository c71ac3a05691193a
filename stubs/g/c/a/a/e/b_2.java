// Stands in for NewbieGuide's highlight options (not served), under the obfuscated name the bomb cat room calls
// (g.c.a.a.e.b_2), on the options type that the app's HighLight names: the layout beside a highlighted view and
// what a click on the view does.
package g.c.a.a.e;

import android.view.View;

import guide.core.app.base.options.HighLightOptions;

public class b_2 extends HighLightOptions {
    public d_2 relativeGuide;
    public View.OnClickListener onClickListener;

    /** Builder of the options. */
    public static class a_2 {
        private final b_2 options = new b_2();

        public a_2 a(d_2 relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public a_2 a(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public b_2 a() {
            return options;
        }
    }
}
