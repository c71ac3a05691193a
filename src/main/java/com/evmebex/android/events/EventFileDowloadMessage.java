/*
 * Event with one flag, set at construction and readable through isPause or the public field.
 */
package com.evmebex.android.events;

/**
 * 下载任务启动控制：pause 为 true 时暂停下载，false 时继续
 */
public class EventFileDowloadMessage {

    public boolean pause;

    public EventFileDowloadMessage(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
