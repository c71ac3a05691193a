package com.evmebex.android.events;

/**
 * APP切换到前台事件，该事件在APP切换到前台后发送
 */

public class EventApp2Front {
}
