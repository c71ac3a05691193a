/*
 * Destroys the cached fragment holder when obtain returns one; otherwise does nothing.
 */
package app.chatroom.launch

import app.chatroom.topic.seat.CacheMurderFragmentHolder

object VoiceChangerManager {

    fun release() {
        val holder = CacheMurderFragmentHolder.obtain()
        holder?.destroy()
    }
}
