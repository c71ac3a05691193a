/*
 * Holds a path string and an int show time together, set in the constructor and readable or
 * replaceable through the accessors or the public fields.
 */
package com.evmebex.android.events;

public class EventDownLoadSplashSuccess {
    public String pathUrl;
    public int show_time;

    /**
     * There is no empty constructor, so both values must be supplied up front.
     */
    public EventDownLoadSplashSuccess(String pathUrl, int show_time) {
        this.pathUrl = pathUrl;
        this.show_time = show_time;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }
}
