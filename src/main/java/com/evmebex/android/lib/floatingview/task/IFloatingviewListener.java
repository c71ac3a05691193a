/*
 * Callback receiving the floating task entry view that was tapped.
 */
package com.evmebex.android.lib.floatingview.task;

public interface IFloatingviewListener {
    void onClick(FloatingTaskMagnetView magnetView);
}
