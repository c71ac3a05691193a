/*
 * Places a small text view over a target view. If the target's parent is a FrameLayout, the badge
 * is added there. Otherwise the target is wrapped in a new FrameLayout at the same index with the
 * same layout params. The badge stays hidden until showRightTopDot turns it into a round dot
 * pinned to the top-end corner.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 角标：setTargetView 把自己叠在目标 View 上（目标的父布局不是 FrameLayout 时，用一个 FrameLayout 包住目标），
 * showRightTopDot 在右上角显示红点，hidden 把角标移除。
 */
public class BadgeView extends AppCompatTextView {
    /**
     * An ARGB value whose FF prefix is full alpha, used as the dot's fill.
     */
    public static final int DOT_COLOR = 0xFFFF4D4F;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, so attaching the badge shows nothing until showRightTopDot runs.
        setVisibility(GONE);
    }

    public void setTargetView(View target) {
        // Detaches from any earlier target first, so the badge sits on at most one target.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target, or a target not yet inside a ViewGroup, leaves the badge detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Added last, so the badge is drawn over the target.
            parent.addView(this);
            return;
        }
        // Index and params are read before removal so the wrapper takes the target's exact slot.
        // For example, a target in a LinearLayout keeps its weight through the wrapper.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        // The target fills the wrapper, so the wrapper's size follows the target's original
        // params.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    /**
     * 右上角 8dp 的红点
     */
    public void showRightTopDot() {
        // 8 dp converted to pixels; at density 3.0 this is 24 px.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(DOT_COLOR);
        setBackground(dot);
        setText(null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        // Top-end gravity only takes effect while the parent is a FrameLayout, which setTargetView
        // arranges.
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void hidden() {
        setVisibility(GONE);
        // The badge also leaves its parent, so setTargetView is needed again before it can show.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
