// Stands in for an internal of the Aliyun face verification SDK (the package the product's face/verify code
// imports it from), which no registry serves: a plain stand-in; no face is captured or verified here.
package baseverify;

import android.hardware.Camera;

/** Finds the camera to verify with and what it supports. */
public class CameraSupportChecker {
    private static final CameraSupportChecker INSTANCE = new CameraSupportChecker();

    public static CameraSupportChecker getInstance() {
        return INSTANCE;
    }

    /** The id of the first camera facing that way, or -1. */
    public static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public void checkParameters(Camera.Parameters parameters) {
    }
}
