/*
 * Event object carrying an OrderDetailBean for the directional order creation page; the
 * constructor sets the public field and the setter can replace it.
 */
package com.evmebex.android.events.replay;

import com.evmebex.android.replay.bean.OrderDetailBean;

/**
 *  抢单成功主页调转定向单添加页面事件
 */

public class EventDirectionalOrderCreate {

    public OrderDetailBean orderDetailBean;

    public EventDirectionalOrderCreate(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }
}
