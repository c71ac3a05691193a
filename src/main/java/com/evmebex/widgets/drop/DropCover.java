/*
 * Keeps drop-completed callbacks in a list that callers add to directly;
 * removeAllDropCompletedListeners empties it in one step.
 */
package com.evmebex.widgets.drop;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖拽消除角标时盖在界面上的一层：拖拽完成的监听在这里登记，爆炸动画结束后一起移除。
 */
public class DropCover {
    public final List<Runnable> dropCompletedListeners = new ArrayList<>();

    public void removeAllDropCompletedListeners() {
        dropCompletedListeners.clear();
    }
}
