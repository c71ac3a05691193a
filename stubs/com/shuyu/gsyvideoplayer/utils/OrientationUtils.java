// Stands in for GSYVideoPlayer's OrientationUtils (not served): turns the player's screen between
// portrait and landscape when asked. It follows no orientation sensor, so there is no listener to release.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;
    /** 0 in portrait, 1 in landscape. */
    private int isLand;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Turns the screen to landscape, or back to portrait when it is landscape. */
    public void resolveByClick() {
        setLand(isLand == 0 ? 1 : 0);
    }

    /** Back to portrait, when the screen is landscape. */
    public void backToProtVideo() {
        if (isLand > 0) {
            setLand(0);
        }
    }

    private void setLand(int land) {
        isLand = land;
        screenType = land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (activity != null) {
            activity.setRequestedOrientation(screenType);
        }
    }

    public int getIsLand() {
        return isLand;
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        activity = null;
    }
}
