/*
 * Contract with a single clear operation for implementers to reset themselves.
 */
package app.drawing.path

interface Clearable {
    fun clear()
}
