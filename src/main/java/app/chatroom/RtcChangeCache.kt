/*
 * Holds one shared map of RTC change beans keyed by Long; saving replaces the whole map instead of
 * merging, and clearing sets it to null.
 */
package app.chatroom

import com.evmebex.android.chatroom.bean.RtcChangeBean

class RtcChangeCache {

    companion object {
        var cache: Map<Long, RtcChangeBean>? = null

        fun saveToCache(changeBeans: Map<Long, RtcChangeBean>?) {
            cache = changeBeans
        }

        fun clearCache() {
            cache = null
        }

        fun getCacheValue(): Map<Long, RtcChangeBean>? {
            return cache
        }
    }
}
