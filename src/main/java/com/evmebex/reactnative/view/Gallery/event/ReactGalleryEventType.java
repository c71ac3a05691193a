/*
 * Lists the five gallery events and maps each to the JS event name used both when registering
 * event types and when dispatching events.
 */
package com.evmebex.reactnative.view.Gallery.event;

public enum ReactGalleryEventType {
    ON_PAGE_SELECTED, ON_SINGLE_CLICK, ON_LONG_PRESS, ON_LOAD_END, ON_LOAD_PROGRESS;

    public static String getJSEventName(ReactGalleryEventType type) {
        switch (type) {
            case ON_PAGE_SELECTED:
                return "onPageSelected";
            case ON_SINGLE_CLICK:
                return "onSingleClick";
            case ON_LONG_PRESS:
                return "onLongPress";
            case ON_LOAD_PROGRESS:
                return "onLoadProgress";
            case ON_LOAD_END:
                return "onLoadEnd";
            default:
                // Only reachable for a value not handled above; a null type throws
                // NullPointerException at the switch instead.
                throw new IllegalArgumentException("Unsupported ScrollEventType: " + type);
        }
    }
}
