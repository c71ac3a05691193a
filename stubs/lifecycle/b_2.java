// Stands in for RxLifecycle's LifecycleProvider (bindUntilEvent) under the obfuscated name the first commit's models take; the app's own copy of the RxLifecycle core (package lifecycle) extends it.
package lifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * A component with a lifecycle of events E (an activity or a fragment) that a request can be
 * bound to. LifecycleProvider is the same type under its plain name.
 */
public interface b_2<E> {

    /**
     * The result must be applied, for example with compose. Discarding it binds nothing.
     */
    @CheckReturnValue
    @Nonnull <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);

}
