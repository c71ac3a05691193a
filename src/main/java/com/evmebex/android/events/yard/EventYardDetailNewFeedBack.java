/*
 * Event object carrying the string id of the yard to refresh after the detail page jumps to a
 * feed; the setter can replace the id.
 */
package com.evmebex.android.events.yard;

/**
 *  约-详情页面通过feed发现跳转feed此界面刷新此yardid
 */

public class EventYardDetailNewFeedBack {

    public String yardId;

    public EventYardDetailNewFeedBack(String yardId) {
        this.yardId = yardId;
    }

    public String getYardId() {
        return yardId;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }
}
