/*
 * Receives the single yes-or-no outcome of a permission check or request.
 */
package app.permission;

public interface PermissionCallback {
    void onPermissionGranted(boolean granted);
}
