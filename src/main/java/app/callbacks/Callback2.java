/*
 * Single-method callback that delivers one result of type T.
 */
package app.callbacks;

public interface Callback2<T> {
    void onResult(T result);
}
