/*
 * Lists the events the fixed skeleton view sends to JS and maps each one to the callback prop name
 * that JS listens for.
 */
package com.evmebex.reactnative.view.SkeletonView.event;

public enum FixedSkeletonEventType {
    ON_REFRESH,
    ON_HEADER_OFFSET_CHANGE;

    // JS 事件名称
    public static String getJSEventName(FixedSkeletonEventType eventType) {
        switch (eventType){
            case ON_REFRESH:
                return "onRefresh";
            case ON_HEADER_OFFSET_CHANGE:
                return "onHeaderOffsetChange";
            default:
                // Reached only if a constant is added without a name here.
                throw new IllegalArgumentException("Unsupported ScrollEventType: " + eventType);
        }
    }
}
