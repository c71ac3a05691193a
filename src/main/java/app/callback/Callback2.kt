/*
 * Single-method callback that receives one value of the generic type T.
 */
package app.callback

interface Callback2<T> {
    fun invoke(items: T)
}
