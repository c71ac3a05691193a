/*
 * Runs view effects for cards through one shared instance. pulse scales up to two views in turn,
 * with the second starting 400 ms after the first. fadeIn blinks a view in and back out, then
 * hides it. flyTo sends a view along a path using AnimManager. The last animators built stay in
 * public fields, so each call replaces what the previous one stored.
 */
package app.game.cat.anim.effect;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.valrodex.android.game.cat.widgets.AnimManager;

import app.ui.listeners.IntBoolListener;

/**
 * description: card animation
 *
 */
public class CardPulseAnimator {
    public static volatile CardPulseAnimator instance;
    /**
     * Holds the AnimManager from the latest flyTo; it is replaced on each call.
     */
    public AnimManager animManager;
    /**
     * firstPulse and secondPulse keep the latest pulse animators; with a single view, secondPulse
     * keeps whatever an earlier two-view call left.
     */
    public ObjectAnimator firstPulse ;
    public ObjectAnimator secondPulse;
    public static CardPulseAnimator getInstance() {
        if (instance == null) {
            synchronized (CardPulseAnimator.class) {
                if (instance == null) {
                    instance = new CardPulseAnimator();
                }
            }
        }
        return instance;
    }


    public void pulse(View... views) {
        // Views past index 1 are ignored.
        if (views == null || views.length == 0) return;
        AnimatorSet bouncer = new AnimatorSet();
        // Fractions map onto the 200 ms duration: scale is 1.2 at 50 ms, peaks at 1.4 at 100 ms,
        // is 1.2 at 150 ms and is back to 1 at 200 ms.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, 1.2f),
                Keyframe.ofFloat(.5f, 1.4f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, 1.2f),
                Keyframe.ofFloat(.5f, 1.4f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f)
        );

        firstPulse = ObjectAnimator.ofPropertyValuesHolder(views[0], pvhX, pvhY);
        firstPulse.setDuration(200);
        // Each animator is passed to play separately with no ordering, so both start with the set
        // and differ only by their own start delays.
        bouncer.play(firstPulse);

        if (views.length > 1) {
              secondPulse = ObjectAnimator.ofPropertyValuesHolder(views[1], pvhX, pvhY);
            secondPulse.setDuration(200);
            // A 400 ms delay after a 200 ms pulse leaves a 200 ms gap, so the second view runs
            // from 400 to 600 ms.
            secondPulse.setStartDelay(400);
            bouncer.play(secondPulse);
        }
        bouncer.start();
    }

    public void fadeIn(final View target, final IntBoolListener listener) {
        if (target == null) return;
        target.setVisibility(View.VISIBLE);
        // Alpha runs from 0 to 1 over 400 ms; one reversed repeat brings it back to 0, so the
        // blink takes 800 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding, clearing and the code-3 callback all happen only when a listener was
                // given; without one, the view stays visible at its restored alpha.
                if (target != null && listener != null) {
                    target.setVisibility(View.GONE);
                    target.clearAnimation();
                    listener.onIntChanged(3);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if(target!=null)
        target.startAnimation(alphaAnimation);
    }


    public void flyTo(ViewGroup rootView, View targetView,
                      int[] start, int[] end,
                      int width, int height, int duration
            , final IntBoolListener listener) {
        // Only the arrays are checked; rootView and targetView go to the builder unchecked.
        if (start == null || end == null) return;
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.setRootView(rootView);
        builder.setTargetView(targetView);
        builder.setResId(width);
        builder.setStartLocation(start);
        builder.setEndLocation(end);
        builder.setDuration((long) duration);
        builder.setHeight(height);
        builder.setListener(new AnimManager.AnimListener() {
            @Override
            public void onAnimEnd(AnimManager animManager) {
                // Ends with onBoolChanged(false), unlike the other effects, which report integer
                // codes.
                if (listener != null) listener.onBoolChanged(false);
            }

            @Override
            public void onAnimStart(AnimManager animManager) {

            }
        });
        animManager = builder.build();
        // start runs only if build returned an object.
        if (animManager != null) animManager.start();

    }
}
