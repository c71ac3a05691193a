package com.evmebex.android.replay.bean;

/**
 * Answer to grabbing a quick order; status 0 means this user got it.
 */
public class OrderRobStatusBean {
    public int status;

    public int getStatus() {
        return status;
    }
}
