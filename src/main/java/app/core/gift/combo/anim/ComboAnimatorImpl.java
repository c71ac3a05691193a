/*
 * animate adds the view to the container, centred where the container type allows it, then plays
 * one 800 ms set that scales, moves up and fades at once. When the set ends, the view is removed
 * and the listener is told. The listener is read only at callback time, so it can be set or
 * replaced at any point before then.
 */
package app.core.gift.combo.anim;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Adds the view in the middle of the container, grows it, lifts it and fades it out, then removes
 * it again.
 */
public class ComboAnimatorImpl implements ComboAnimator {
    private static final long DURATION = 800;
    private AnimationListener listener;

    @Override
    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void animate(final View view, final ViewGroup container) {
        // The view must already have layout params; their width and height are copied into params
        // of the container's type, and other container types keep the original params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(lp.width, lp.height);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp = p;
        } else if (container instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER);
        } else if (container instanceof LinearLayout) {
            lp = new LinearLayout.LayoutParams(lp.width, lp.height);
        }
        // addView throws if the view still has a parent, so a view must be removed before it is
        // animated again.
        container.addView(view, lp);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        // The move is relative to the view's own height: a 60 px tall view rises 120 px.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so it runs after the current animation callback; the
                // listener is therefore called while the view is still attached.
                container.post(() -> container.removeView(view));
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(set);
    }
}
