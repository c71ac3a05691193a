/*
 * Event object for a like refresh, carrying the changed YardItemBean and its int list position;
 * getYardItemBean returns the mYardItemBean field.
 */
package com.evmebex.android.events.yard;

import com.evmebex.android.reyard.bean.YardItemBean;

/**
 *  点赞刷新
 */

public class EventYardItemRefresh {

    public YardItemBean mYardItemBean;
    public int position;

    public EventYardItemRefresh(YardItemBean mYardItemBean, int position) {
        this.mYardItemBean = mYardItemBean;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public YardItemBean getYardItemBean() {
        return mYardItemBean;
    }
}
