/*
 * Single-method contract for anything that can be told to refresh.
 */
package app.widget;

public interface Refreshable {
    void refresh();
}
