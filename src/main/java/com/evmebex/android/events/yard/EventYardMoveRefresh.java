/*
 * Event object for the browse list refresh, carrying one YardItemBean that the setter can replace;
 * the getter and setter drop the field's m prefix.
 */
package com.evmebex.android.events.yard;

import com.evmebex.android.reyard.bean.YardItemBean;

/**
 *  约-随便看看刷新
 */

public class EventYardMoveRefresh {

    public YardItemBean mYardItemBean;

    public EventYardMoveRefresh(YardItemBean mYardItemBean) {
        this.mYardItemBean = mYardItemBean;
    }

    public YardItemBean getYardItemBean() {
        return mYardItemBean;
    }

    public void setYardItemBean(YardItemBean mYardItemBean) {
        this.mYardItemBean = mYardItemBean;
    }
}
