/*
 * Base for subscribers that keep their subscriptions in a subclass-supplied AbstractStrategy and
 * bind them to a LifecycleOwner by forwarding bind to that strategy.
 */
package app.im.subscribe

import androidx.lifecycle.LifecycleOwner
import com.evmebex.im.component.base.strategy.AbstractStrategy

abstract class AbstractLifecycleSubscriber<Target> : LifecycleTag, LifecycleSubscriber<Target> {

    abstract val strategy: AbstractStrategy<Target>

    init {
        // Constructed but not kept; subclasses supply [strategy].
        AbstractStrategy.InvalidSubscribeStrategy<Target>()
    }

    override fun bind(owner: LifecycleOwner) {
        this.strategy.bind(owner)
    }

}
