/*
 * Carries a message string and an int color, both final, so an instance cannot change once built.
 */
package com.evmebex.android.events;

public class TopToastEvent {
    public final String msg;
    public final int color;

    public TopToastEvent(String msg){
        this.msg = msg;
        // The one-argument form falls back to this fixed default color value.
        this.color = 0xFFFF6767;
    }

    public TopToastEvent(String msg, int color){
        this.msg = msg;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getMsg() {
        return msg;
    }
}
