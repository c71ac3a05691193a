/*
 * Wraps a float ValueAnimator with an optional target object and property name, built through the
 * create factories. The setters normalize their input before passing it on: a null interpolator
 * becomes linear and a negative start delay becomes zero. setDuration returns the underlying
 * animator rather than this wrapper, so chained calls continue on the ValueAnimator.
 */
package app.anim;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Describe : 属性动画对象封装辅助类
 */

public class PropertyAnim {

    public Object target;
    public String propertyName;
    public ValueAnimator animator;


    public interface AnimListener {
        void onStart(boolean isReverse);

        void onEnd(boolean isReverse);
    }

    public static PropertyAnim create(String property, float... values) {
        // The target is left null; only the property name and values are recorded.
        return create(null, property, values);
    }

    public static PropertyAnim create(Object target, String property, float... values) {
        PropertyAnim anim = new PropertyAnim();

        anim.target = target;
        anim.propertyName = property;
        anim.animator = ValueAnimator.ofFloat(values);
        // Linear is applied only when the new animator reports no interpolator; otherwise the
        // animator's own interpolator stays in place.
        if (anim.animator.getInterpolator() == null) {
            anim.animator.setInterpolator(new LinearInterpolator());
        }

        return anim;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        if (interpolator == null) {
            interpolator = new LinearInterpolator();
        }
        animator.setInterpolator(interpolator);
    }

    public void setStartDelay(long startDelay) {
        // A delay of -200 is clamped to 0, so the animation starts immediately.
        if (startDelay < 0) {
            startDelay = 0;
        }

        animator.setStartDelay(startDelay);
    }

    public ValueAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return animator;
    }
}
