package app.im.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Pairs an [EventObserver] with the [LifecycleOwner] it was registered against
 * and an [observerId]. The entry is active while the owner's [Lifecycle] is at
 * least [Lifecycle.State.CREATED].
 */
class ObserverEntry<T : Any?>(
    val mOwner: LifecycleOwner,
    val observerId: Int,
    private val mObserver: EventObserver<in T>
) {

    /**
     * CREATED, STARTED and RESUMED count as active; INITIALIZED and DESTROYED owners do not.
     */
    fun isActive(): Boolean = mOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    fun matchesId(id: Int): Boolean = observerId == id

    /**
     * Compares by identity, not equals.
     */
    fun isOwnedBy(owner: LifecycleOwner): Boolean = mOwner === owner

    fun deliver(data: T) {
        mObserver.onEvent(data)
    }

}
