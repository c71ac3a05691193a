package com.evmebex.android.boss;

/**
 * The preview of a boss message in the chat list: the order count text.
 */
public class BossMsgBean {
    public String order_num_str;

    public String getOrder_num_str() {
        return order_num_str;
    }
}
