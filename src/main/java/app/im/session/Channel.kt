/*
 * Declares a closeable channel that can be reset, enabled or disabled, timed out, and report
 * events.
 */
package app.im.session

import java.io.Closeable

interface Channel : Closeable {
    fun reset()
    fun setEnabled(enabled: Boolean)
    fun setTimeout(timeout: Long)
    /**
     * success is nullable, so an event can be reported with no outcome.
     */
    fun reportEvent(eventType: Int, success: Boolean?, errorCode: Int, errorMessage: String?)

}
