// Stands in for NewbieGuide's guide page (not served), under the obfuscated name the bomb cat room calls
// (g.c.a.a.e.a_2): the dim colour, the page layout, and the views that the page highlights.
package g.c.a.a.e;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

import g.c.a.a.d.d_2;
import guide.core.app.base.options.HighLightOptions;

public class a_2 {
    public int backgroundColor;
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public d_2 onLayoutInflatedListener;
    public final List<HighLight> highLights = new ArrayList<>();

    public static a_2 j() {
        return new a_2();
    }

    public a_2 a(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public a_2 a(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public a_2 a(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public a_2 a(d_2 listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public a_2 a(View view, HighLight.Shape shape, b_2 options) {
        return a(view, shape, 0, 0, options);
    }

    public a_2 a(final View view, final HighLight.Shape shape, final int round, final int padding, final b_2 options) {
        highLights.add(new HighLight() {
            @Override
            public RectF getRectF(View parent) {
                int[] at = new int[2];
                int[] parentAt = new int[2];
                view.getLocationInWindow(at);
                parent.getLocationInWindow(parentAt);
                float left = at[0] - parentAt[0] - padding;
                float top = at[1] - parentAt[1] - padding;
                return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
            }

            @Override
            public Shape getShape() {
                return shape;
            }

            @Override
            public HighLightOptions getOptions() {
                return options;
            }

            @Override
            public float getRadius() {
                return round;
            }

            @Override
            public int getPadding() {
                return padding;
            }
        });
        return this;
    }
}
