/*
 * Groups a nested Listener marker interface with a static notifyListener entry point.
 */
package app.velnedor;

public class ListenerUtils {

    public static interface Listener {
    }

    public static void notifyListener(Listener listener) {
    }
}
