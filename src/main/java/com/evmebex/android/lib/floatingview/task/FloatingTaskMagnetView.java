/*
 * Floating task entry view. Dragging and edge snapping come from FloatingMagnetView, and a tap
 * goes to whatever listener the FloatingTaskView singleton holds at that moment.
 */
package com.evmebex.android.lib.floatingview.task;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.android.lib.floatingview.chatroom.FloatingMagnetView;

/**
 * 浮动任务入口：可拖动、吸边，点击交给 FloatingTaskView 的 listener。
 * giftShow、clear、destroy、resetTime、back2Front 由子类按任务实现。
 */
public class FloatingTaskMagnetView extends FloatingMagnetView {

    public FloatingTaskMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The listener is read at click time, so one set after this view exists still gets
            // clicks. With no listener, the click is dropped.
            IFloatingviewListener listener = FloatingTaskView.get().listener;
            if (listener != null) listener.onClick(this);
        });
    }

    public void giftShow(long timeStamp) {
    }

    public void clear() {
    }

    public void destroy() {
    }

    public void resetTime() {
    }

    public void back2Front() {
    }
}
