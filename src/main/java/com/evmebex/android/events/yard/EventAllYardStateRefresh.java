/*
 * Event object describing a yard state change for a full refresh: the list position, an int type
 * and the yard id, all set by the only constructor and editable through setters.
 */
package com.evmebex.android.events.yard;

/**
 * 类的功能描述： 全部刷新
 */

public class EventAllYardStateRefresh {

    public int position;
    public int type;
    public String yardid;

    public EventAllYardStateRefresh(int position, int type, String yardid) {
        this.position = position;
        this.type = type;
        this.yardid = yardid;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getYardid() {
        return yardid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYardid(String yardid) {
        this.yardid = yardid;
    }
}
