package lifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public interface LifecycleProvider<E> extends b_2<E>, LifecycleSource<E>, g.k0.a.b_2<E>,
        com.rx.lifecycle.LifecycleSource<E>, app.lifecycle.base.LifecycleHost<E>, app.lifecycle.host.LifecycleHost<E>,
        app.lifecycle.provider.LifecycleHost<E>, app.lifecycle.provider.ILifecycleProvider<E>,
        app.rx.lifecycle.LifecycleHost<E> {

    /**
     * The result must be applied, for example with compose. Discarding it binds nothing.
     */
    @CheckReturnValue
    @Nonnull <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);

}
