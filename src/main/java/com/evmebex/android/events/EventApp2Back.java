package com.evmebex.android.events;

/**
 * APP切换到后台事件，该事件在APP切换到后台后发送
 *
 */

public class EventApp2Back {
}
