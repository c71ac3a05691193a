/*
 * Holds a list of hot-word strings and an integer span as a result type that extends
 * RichHttpResult and can go through Java serialization.
 */
package com.evmebex.chatroom.factory.data.bean;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.io.Serializable;
import java.util.List;

public class RoomHotWordsBean extends RichHttpResult implements Serializable {

    public List<String> hots;

    public int span;

    public List<String> getHots() {
        return hots;
    }

    public int getSpan() {
        return span;
    }

    public void setHots(List<String> hots) {
        this.hots = hots;
    }

    public void setSpan(int span) {
        this.span = span;
    }
}
