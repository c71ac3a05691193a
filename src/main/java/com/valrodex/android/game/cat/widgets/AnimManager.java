/*
 * A Builder collects the root, the target view, screen locations, the duration and the listener;
 * build wraps them, and start moves the target by setting its x and y on each frame of a 0-to-1
 * ValueAnimator. The start and end screen locations are first turned into offsets from the root's
 * screen position. When the target or the root is missing, the listener hears start and end at
 * once and nothing moves.
 */
package com.valrodex.android.game.cat.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flies a view across its root: from the start to the end location (screen coordinates), over the
 * duration, telling the listener when it starts and ends.
 */
public class AnimManager {
    public final Builder builder;
    /**
     * Set by start; it stays null before start or when start returned early.
     */
    public ValueAnimator animator;

    public AnimManager(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        final View target = builder.targetView;
        if (builder.listener != null) builder.listener.onAnimStart(this);
        // Ending straight after starting keeps the listener's start and end calls paired even when
        // there is nothing to animate.
        if (target == null || builder.rootView == null) {
            if (builder.listener != null) builder.listener.onAnimEnd(this);
            return;
        }
        int[] root = new int[2];
        builder.rootView.getLocationOnScreen(root);
        // Subtracting the root's screen position turns screen coordinates into root coordinates: a
        // root at (0, 200) and a start at (100, 500) give fromX 100 and fromY 300.
        final float fromX = builder.startLocation[0] - root[0], fromY = builder.startLocation[1] - root[1];
        final float toX = builder.endLocation[0] - root[0], toY = builder.endLocation[1] - root[1];
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(builder.duration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // Each frame places the target on the straight line between the two points, and f 0.5
            // puts it halfway; the animator's default interpolator eases f itself.
            target.setX(fromX + (toX - fromX) * f);
            target.setY(fromY + (toY - fromY) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (builder.listener != null) builder.listener.onAnimEnd(AnimManager.this);
            }
        });
        animator.start();
    }

    public interface AnimListener {
        void onAnimStart(AnimManager animManager);

        void onAnimEnd(AnimManager animManager);
    }

    public static class Builder {
        public ViewGroup rootView;
        public View targetView;
        public int resId;
        public int height;
        /**
         * Both locations default to (0, 0); the setters keep the caller's array itself, so changes
         * to it made before start still take effect.
         */
        public int[] startLocation = new int[2];
        public int[] endLocation = new int[2];
        public long duration;
        public AnimListener listener;

        public Builder setRootView(ViewGroup rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setStartLocation(int[] startLocation) {
            this.startLocation = startLocation;
            return this;
        }

        public Builder setEndLocation(int[] endLocation) {
            this.endLocation = endLocation;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(AnimListener listener) {
            this.listener = listener;
            return this;
        }

        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
