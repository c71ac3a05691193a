// Stands in for RxLifecycle's LifecycleProvider under the obfuscated name the first commit calls; the app's own copy of the RxLifecycle core (package lifecycle) extends it.
package g.k0.a;

/**
 * The lifecycle provider (lifecycle.LifecycleProvider, which extends this type) under the name that this
 * package's callers use; the app's activities and fragments implement it. It is an
 * app.lifecycle.rx.LifecycleBinder as well, as GodServiceManager hands one on as the other.
 */
public interface b_2<E> extends app.lifecycle.rx.LifecycleBinder<E> {
}
