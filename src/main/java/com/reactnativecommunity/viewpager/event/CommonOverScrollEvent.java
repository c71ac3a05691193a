/*
 * Carries one over-scroll event from a native view to JavaScript. The event name comes from mType,
 * and dispatch sends the x offset and the left flag as a map addressed to the view tag given at
 * construction.
 */
package com.reactnativecommunity.viewpager.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class CommonOverScrollEvent extends Event<CommonOverScrollEvent> {

    public final OverScrollEventType mType;
    public final int mX;
    public final boolean mLeft;

    public CommonOverScrollEvent(int viewTag, OverScrollEventType type, int x, boolean left) {
        super(viewTag);
        mType = type;
        mX = x;
        mLeft = left;
    }

    @Override
    public String getEventName() {
        return OverScrollEventType.getJSEventName(mType);
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap eventData = Arguments.createMap();
        // The payload holds only x and left; the phase in mType reaches JavaScript only through
        // the event name.
        eventData.putInt("x", mX);
        eventData.putBoolean("left", mLeft);
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
    }
}
