/*
 * An int change and a boolean change arrive through separate calls, so an implementer handles each
 * on its own.
 */
package app.ui.listeners;

// 定义带两个回调方法的接口
public interface IntBoolListener {
    void onIntChanged(int newValue);
    void onBoolChanged(boolean newValue);
}
