package app.lifecycle.provider;

/**
 * The lifecycle provider (lifecycle.LifecycleProvider, which extends this type) under the name that this
 * package's callers use; the app's activities and fragments implement it.
 */
public interface LifecycleHost<E> extends lifecycle.b_2<E> {
}
