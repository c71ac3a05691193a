/*
 * Lists the four over-scroll phases and maps each one to the JavaScript event name that
 * CommonOverScrollEvent reports.
 */
package com.reactnativecommunity.viewpager.event;

public enum OverScrollEventType {
    ON_OVER_SCROLL_START,
    ON_OVER_SCROLL_MOVE,
    ON_OVER_SCROLL_RELEASE,
    ON_OVER_SCROLL_END;

    public static String getJSEventName(OverScrollEventType type) {
        // A null type makes the switch itself throw NullPointerException, so the default branch is
        // reached only by a constant that has no case of its own.
        switch (type) {
            case ON_OVER_SCROLL_START:
                return "onOverScrollStart";
            case ON_OVER_SCROLL_MOVE:
                return "onOverScrollMove";
            case ON_OVER_SCROLL_RELEASE:
                return "onOverScrollRelease";
            case ON_OVER_SCROLL_END:
                return "onOverScrollEnd";
            default:
                throw new IllegalArgumentException("Unsupported OverScrollEventType: " + type);
        }
    }
}
