/*
 * Contract for binding a subscriber to a LifecycleOwner, on the main thread.
 */
package app.im.subscribe

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

interface LifecycleSubscriber<T> {

    @MainThread
    fun bind(owner: LifecycleOwner)

}
