// Stands in for NewbieGuide's Controller (not served): lays the first page over the activity, dimmed around the
// highlighted views, and takes it away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private FrameLayout overlay;

    public Controller(Builder builder) {
        this.builder = builder;
    }

    /** Shows the first page, unless the label was shown before and the guide is not always shown. */
    public void show() {
        final Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty() || overlay != null) return;
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        prefs.edit().putBoolean(builder.label, true).apply();
        // Only this first page is ever shown, and remove() takes the whole overlay away; the
        // library goes on to the next page when one is dismissed.
        final GuidePage page = builder.pages.get(0);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                setWillNotDraw(false);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(page.backgroundColor);
                for (HighLight h : page.highLights) {
                    RectF rect = h.getRectF(this);
                    if (h.getShape() == HighLight.Shape.CIRCLE) {
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                    } else if (h.getShape() == HighLight.Shape.OVAL) {
                        canvas.drawOval(rect, clear);
                    } else {
                        canvas.drawRoundRect(rect, h.getRadius(), h.getRadius(), clear);
                    }
                }
            }
        };
        overlay.setClickable(true);
        if (page.everywhereCancelable) {
            overlay.setOnClickListener(v -> remove());
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (page.layoutRes != 0) {
            View view = inflater.inflate(page.layoutRes, overlay, false);
            overlay.addView(view);
            for (int id : page.clickToDismissIds) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) dismiss.setOnClickListener(v -> remove());
            }
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The highlighted views' places are known after layout: a clickable area and the relative guide go there.
        overlay.post(() -> {
            if (overlay == null) return;
            for (HighLight h : page.highLights) {
                if (!(h.getOptions() instanceof HighlightOptions)) continue;
                HighlightOptions options = h.getOptions();
                RectF rect = h.getRectF(overlay);
                if (options.onClickListener != null) {
                    View area = new View(activity);
                    area.setOnClickListener(options.onClickListener);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) rect.width(), (int) rect.height());
                    lp.leftMargin = (int) rect.left;
                    lp.topMargin = (int) rect.top;
                    overlay.addView(area, lp);
                }
                if (options.relativeGuide != null) {
                    View guide = inflater.inflate(options.relativeGuide.layoutRes, overlay, false);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = (int) rect.left;
                    // Any gravity but Gravity.TOP puts the guide below the highlight, and TOP puts
                    // the guide's top level with the highlight's top; the library places a TOP
                    // guide above the highlight and also supports LEFT and RIGHT.
                    lp.topMargin = (int) (options.relativeGuide.gravity == Gravity.TOP ? rect.top : rect.bottom);
                    overlay.addView(guide, lp);
                }
            }
        });
    }

    /** Takes the shown guide away. */
    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** Forgets that the label was shown, so the guide shows again. */
    public void resetLabel() {
        Activity activity = builder.fragment.getActivity();
        if (activity != null) {
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(builder.label).apply();
        }
    }
}
