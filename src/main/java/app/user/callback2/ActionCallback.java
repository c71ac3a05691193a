/*
 * Declares a no-argument, no-result callback that callers run through invoke().
 */
package app.user.callback2;

public interface ActionCallback {

    void invoke();
}
