/*
 * Identity interpolator: getInterpolation returns its input unchanged, so animation progress
 * advances at a constant rate.
 */
package app.chatroom.animation2;

import android.view.animation.BaseInterpolator;

public class LinearInterpolator2 extends BaseInterpolator {

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
