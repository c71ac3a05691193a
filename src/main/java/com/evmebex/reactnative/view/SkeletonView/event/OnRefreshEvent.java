/*
 * Tells JS that a refresh was triggered on the view with the given tag by sending onRefresh with
 * no payload.
 */
package com.evmebex.reactnative.view.SkeletonView.event;

import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class OnRefreshEvent extends Event<OnRefreshEvent> {

    public OnRefreshEvent(int viewId){
        super(viewId);
    }
    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // Passes null because the event carries no data.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), null);
    }

    @Override
    public String getEventName() {
        return FixedSkeletonEventType.getJSEventName(FixedSkeletonEventType.ON_REFRESH);
    }
}
