/*
 * Callback contract for reporting a change to an integer state.
 */
package app.chatroom.listener

interface StateChangeListener {
    fun onStateChange(state: Int)
}
