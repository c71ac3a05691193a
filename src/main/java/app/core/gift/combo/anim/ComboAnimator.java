package app.core.gift.combo.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Plays a gift-combo animation: the given view is shown in the container and flies off; the
 * listener hears when it starts and ends.
 */
public interface ComboAnimator {

    void setAnimationListener(AnimationListener listener);

    void animate(View view, ViewGroup container);

    interface AnimationListener {
        default void onAnimationStart(Animation animation) {
        }

        void onAnimationEnd(Animation animation);
    }
}
