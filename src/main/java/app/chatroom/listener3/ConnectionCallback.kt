/*
 * Declares a callback pair for a connection coming up and dropping.
 */
package app.chatroom.listener3

interface ConnectionCallback {
    fun onConnected()
    fun onDisconnected()
}
