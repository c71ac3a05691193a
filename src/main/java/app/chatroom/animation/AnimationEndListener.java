/*
 * Callback that animation code invokes once an animation has finished.
 */
package app.chatroom.animation;

public interface AnimationEndListener {
    /**
     * 动画执行完成后的回调
     */
    void onAnimationEnd();
}
