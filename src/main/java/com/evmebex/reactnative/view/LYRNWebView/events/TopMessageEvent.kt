/*
 * Marks a web view message for JavaScript: the WritableMap payload is delivered under the name
 * topMessage to the view whose tag was given.
 */
package com.evmebex.reactnative.view.LYRNWebView.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class TopMessageEvent(viewTag : Int, @JvmField val mEventData : WritableMap) : Event<TopMessageEvent>(viewTag) {
    companion object {
        const val EVENT_NAME = "topMessage"
    }
    override fun getEventName(): String {
        return EVENT_NAME
    }

    /**
     * Coalescing is off, so every queued message reaches JavaScript separately and the returned
     * key is never used.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    override fun getCoalescingKey(): Short {
        return 0
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, mEventData)
    }

}
