/*
 * Carries a header offset from native code to JS. dispatch wraps the integer in a map under the
 * key "offset" and delivers it, named onHeaderOffsetChange, to the view with the given tag.
 */
package com.evmebex.reactnative.view.SkeletonView.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class OnHeaderOffsetChangeEvent extends Event<OnHeaderOffsetChangeEvent> {

    /**
     * Set at construction and read only in dispatch.
     */
    public final int offset;

    public OnHeaderOffsetChangeEvent(int viewId, int offset){
        super(viewId);
        this.offset=offset;
    }
    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap event = Arguments.createMap();
        event.putInt("offset",offset);
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
    }

    @Override
    public String getEventName() {
        return FixedSkeletonEventType.getJSEventName(FixedSkeletonEventType.ON_HEADER_OFFSET_CHANGE);
    }
}
