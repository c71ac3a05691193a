package app.base.common.floatwindow.permission;

/**
 * The answer to an overlay (draw over other apps) permission request.
 */
public interface PermissionCallback {
    void onSuccess();

    void onFailure();
}
