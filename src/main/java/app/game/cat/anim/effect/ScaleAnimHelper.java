/*
 * Plays a single pulse on a view, scaling it from its center up to 1.2 and reversing once, through
 * one shared instance. When the animation ends and a callback was given, the view is hidden, its
 * animation is cleared and EndCallback.onFinish is called.
 */
package app.game.cat.anim.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * description: view scale animation
 *
 */
public class ScaleAnimHelper {
    public static volatile ScaleAnimHelper instance;

    public static ScaleAnimHelper getInstance() {
        if (instance == null) {
            synchronized (ScaleAnimHelper.class) {
                if (instance == null) {
                    instance = new ScaleAnimHelper();
                }
            }
        }

        return instance;
    }

    public void playScale(View view, ScaleAnimHelper.EndCallback callback) {
        // The default duration is 800 ms for each direction of the scale.
        playScale(view, 800L, callback);
    }

    public void playScale(final View view, long duration, final EndCallback callback) {
        // Pivots of 0.5 relative to the view itself keep the center fixed while both axes grow by
        // 20 percent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(duration);
        // fillAfter keeps the last transform on screen until clearAnimation is called in the end
        // handler.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden and the callback fires only when both are non-null; without a
                // callback, the view stays visible.
                if (callback != null && view != null) {
                    view.setVisibility(View.GONE);
                    view.clearAnimation();
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A null view leaves the call doing nothing, and the callback is never called.
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }


    public interface EndCallback {
        void onFinish();
    }
}
