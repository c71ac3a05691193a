package g.k0.a;

/**
 * The lifecycle provider (lifecycle.LifecycleProvider, which extends this type) under the name that this
 * package's callers use; the app's activities and fragments implement it. It is an
 * app.lifecycle.rx.LifecycleBinder as well, as GodServiceManager hands one on as the other.
 */
public interface b_2<E> extends app.lifecycle.rx.LifecycleBinder<E> {
}
