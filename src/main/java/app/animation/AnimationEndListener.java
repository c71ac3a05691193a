/*
 * Callback handed the finished Animator when one of the slide helpers ends its animation.
 */
package app.animation;

import android.animation.Animator;

/**
 * 动画结束监听
 *
 */
public interface AnimationEndListener {

    void onAnimationEnd(Animator animation);

}
