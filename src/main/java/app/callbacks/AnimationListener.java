package app.callbacks;

/**
 * 动画开始、结束监听
 *
 */
public interface AnimationListener {

    /**
     * 动画开始回调。
     */
    void onAnimationStart();

    /**
     * 动画结束回调。
     */
    void onAnimationEnd();
}
