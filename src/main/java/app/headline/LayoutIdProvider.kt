/*
 * Declares a single read-only Int layout id for implementers to supply.
 */
package app.headline

interface LayoutIdProvider {
    val layoutId: Int
}
