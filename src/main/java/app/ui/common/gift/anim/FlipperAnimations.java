/*
 * Builds a new animation set on each call, one for a row entering and one for a row leaving; both
 * run 300 ms, with the slide and the fade sharing one interpolator because the set is created with
 * true.
 */
package app.ui.common.gift.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * The gift flipper rows' animations: a row slides in from below while fading in, and slides up
 * while fading out.
 */
public final class FlipperAnimations {

    private FlipperAnimations() {
    }

    public static AnimationSet enterAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        // Y moves from one own height below (1f) to the row's place (0f), so the row rises in from
        // underneath.
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    public static AnimationSet exitAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        // Y moves from the row's place (0f) to one own height above (-1f).
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(300);
        // Fill-after keeps the end state, shifted up and fully transparent, once the animation
        // finishes; without it the row would snap back into view.
        set.setFillAfter(true);
        return set;
    }
}
