/*
 * Declares one refresh operation, with no arguments and no result, for implementers.
 */
package app.ui.decoration;

public interface Refreshable {

    void refresh();
}
