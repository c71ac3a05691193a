/*
 * Carries a hidden flag and an int data type, set through the constructors or the public fields,
 * since there are no setters.
 */
package com.evmebex.android.events;

public class PlayVideoHiddenEvent {
    public boolean viewHidden;
    public int dataType;

    /**
     * With this constructor, dataType stays 0.
     */
    public PlayVideoHiddenEvent(boolean viewHidden){
        this.viewHidden = viewHidden;
    }

    public PlayVideoHiddenEvent(boolean viewHidden,int dataType){
        this.viewHidden = viewHidden;
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public boolean isViewHidden() {
        return viewHidden;
    }

}
