/*
 * Carries a gallery event whose only payload is a position, such as a page selection, load end,
 * long press or single click, from native code to JS. Its name comes from the stored type through
 * ReactGalleryEventType, and dispatch sends {position} to the view with the given tag.
 */
package com.evmebex.reactnative.view.Gallery.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class CommonEvent extends Event<CommonEvent> {
    public final ReactGalleryEventType type;
    public final int position;

    public CommonEvent(int viewTag, ReactGalleryEventType type, int position) {
        super(viewTag);
        this.type = type;
        this.position = position;
    }


    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap map = Arguments.createMap();
        map.putInt("position", position);
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), map);
    }

    @Override
    public String getEventName() {
        return ReactGalleryEventType.getJSEventName(type);
    }

    /**
     * Returning false keeps every queued event, so two selections in a row both reach JS rather
     * than one being merged away.
     */
    @Override
    public boolean canCoalesce() {
        return false;
    }

}
