// Stands in for NewbieGuide's GuidePage (not served): the dim colour, the page layout, and the views that the page
// highlights.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    /**
     * If this is left at 0, this stub draws the overlay fully transparent; the library draws its
     * default dim colour when the page's colour is 0.
     */
    public int backgroundColor;
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public OnLayoutInflatedListener onLayoutInflatedListener;
    public final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        return addHighLightWithOptions(view, shape, 0, 0, options);
    }

    public GuidePage addHighLightWithOptions(final View view, final HighLight.Shape shape, final int round, final int padding, final HighlightOptions options) {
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
            public HighlightOptions getOptions() {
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
