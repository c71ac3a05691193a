package lifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * Hands out a transformer that ends any stream it is composed into once the given event arrives.
 */
public interface LifecycleProvider<E> {

    @CheckReturnValue
    @Nonnull <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);

}
