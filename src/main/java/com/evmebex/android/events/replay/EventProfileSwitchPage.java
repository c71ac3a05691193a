package com.evmebex.android.events.replay;

/**
 *  约玩发布成功返回动态页面
 */

public class EventProfileSwitchPage {

}
