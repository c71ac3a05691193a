/*
 * Single-method callback for signalling that a task has finished.
 */
package app.player;

/**
 * 任务回调
 */
public interface TaskCallback {
    void onDone();
}
