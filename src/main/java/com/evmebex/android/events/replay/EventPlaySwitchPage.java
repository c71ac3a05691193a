/*
 * Event object holding an int page type for a main page switch; the class itself puts no limit on
 * the value.
 */
package com.evmebex.android.events.replay;

/**
 *  主页页面切换
 */

public class EventPlaySwitchPage {

    public int pageType;

    public EventPlaySwitchPage(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
