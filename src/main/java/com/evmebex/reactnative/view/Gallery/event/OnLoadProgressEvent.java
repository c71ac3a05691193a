/*
 * Reports image loading progress for one gallery position, sending {position, progress} to JS
 * under the onLoadProgress name. Unlike CommonEvent it keeps the base class's coalescing, so
 * queued progress events can be merged.
 */
package com.evmebex.reactnative.view.Gallery.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class OnLoadProgressEvent extends Event<OnLoadProgressEvent> {

    public final int position;
    public final int progress;


    public OnLoadProgressEvent(int viewTag, int position, int progress) {
        super(viewTag);
        this.position = position;
        this.progress = progress;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap map = Arguments.createMap();
        map.putInt("position", position);
        map.putInt("progress", progress);
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), map);
    }

    @Override
    public String getEventName() {
        return ReactGalleryEventType.getJSEventName(ReactGalleryEventType.ON_LOAD_PROGRESS);
    }

    /**
     * Only events with the same view, name and key are merged, so progress for position 2 never
     * replaces progress for position 3. Positions above 32767 wrap when cast to short.
     */
    @Override
    public short getCoalescingKey() {
        return (short) position;
    }
}
