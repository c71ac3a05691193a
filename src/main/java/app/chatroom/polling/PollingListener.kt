/*
 * Declares a sink for polled results of type T, plus a read-only Long interval.
 */
package app.chatroom.polling

interface PollingListener<T> {
    val interval: Long
    fun onResult(data: T)
}
