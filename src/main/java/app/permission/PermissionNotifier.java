/*
 * Offers a static dispatch method whose body takes no action.
 */
package app.permission;

public final class PermissionNotifier {

    public static void dispatchResult(PermissionCallback permissionCallback, boolean granted) {
    }
}
