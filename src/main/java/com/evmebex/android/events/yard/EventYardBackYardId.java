/*
 * Event object carrying one MyFocusonYardBean, set only by the constructor and read through
 * getData or the public field.
 */
package com.evmebex.android.events.yard;

import com.evmebex.android.reyard.bean.MyFocusonYardBean;

/**
 *  未关注返回的信息后单一用户id
 */

public class EventYardBackYardId {

    public MyFocusonYardBean data;

    public EventYardBackYardId(MyFocusonYardBean data) {
        this.data = data;
    }

    public MyFocusonYardBean getData() {
        return data;
    }
}
