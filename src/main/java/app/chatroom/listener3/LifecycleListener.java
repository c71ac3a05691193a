/*
 * Two-method hook called with no arguments when something starts and again when it stops.
 */
package app.chatroom.listener3;

public interface LifecycleListener {

    void onStart();

    void onStop();
}
