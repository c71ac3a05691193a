package app.callbacks;

/**
 * 开关切换监听
 *
 */
public interface ToggleListener {

    /**
     * 当前开关状态。
     */
    void onToggle(boolean open);
}
