/*
 * Singleton floating window for the task entry. It holds the click listener that
 * FloatingTaskMagnetView reads.
 */
package com.evmebex.android.lib.floatingview.task;

import com.evmebex.android.lib.floatingview.chatroom.FloatingView;

/**
 * 浮动任务入口的单个浮窗，与聊天室浮窗 FloatingView 用法相同、各自独立
 */
public class FloatingTaskView extends FloatingView {

    public static volatile FloatingTaskView taskInstance;
    public IFloatingviewListener listener;

    public static FloatingTaskView get() {
        // Double-checked locking. volatile on taskInstance makes the second check see a fully
        // built instance.
        if (taskInstance == null) {
            synchronized (FloatingTaskView.class) {
                if (taskInstance == null) {
                    taskInstance = new FloatingTaskView();
                }
            }
        }
        return taskInstance;
    }

    public FloatingTaskView listener(IFloatingviewListener listener) {
        this.listener = listener;
        // Returns this for chaining, as in get().listener(l).
        return this;
    }

    @Override
    public FloatingTaskMagnetView getView() {
        // The cast expects the view to be a FloatingTaskMagnetView; any other type throws
        // ClassCastException.
        return (FloatingTaskMagnetView) super.getView();
    }
}
