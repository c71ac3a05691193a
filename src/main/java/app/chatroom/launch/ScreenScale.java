/*
 * Measures the display once and turns design sizes into pixels, treating the short screen side as
 * 360 units wide and the remaining height as 640 units tall. The first Context passed to
 * getInstance fixes these values for all later callers.
 */
package app.chatroom.launch;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenScale {
    public static ScreenScale instance;
    public float screenWidth;
    public float screenHeight;
    public int statusBarHeight;

    public ScreenScale(Context activityRef) {
        // With a null Context the sizes stay 0, so every scaled value is 0, and getInstance keeps
        // that instance.
        if (activityRef==null){
            return;
        }
        WindowManager wm = (WindowManager)activityRef.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (screenWidth == 0 || screenHeight == 0) {
            wm.getDefaultDisplay().getMetrics(metrics);
            int statusBarHeight = getStatusBarHeight(activityRef);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            // In landscape the two sides are swapped, so screenWidth is always the shorter side.
            if (widthPixels > heightPixels) {
                screenWidth = heightPixels;
                screenHeight = widthPixels - statusBarHeight;
            } else {
                screenWidth = widthPixels;
                screenHeight = heightPixels - statusBarHeight;
            }
            this.statusBarHeight = getStatusBarHeight(activityRef);
        }
    }

    public static ScreenScale getInstance(Context activityRef) {
         if (instance == null ) {
            instance = new ScreenScale(activityRef);
        }
        return instance;
    }

    public int scaleWidth(int dimen) {
        return Math.round(dimen * screenWidth / 360f);
    }

    public int scaleHeight(int dimen) {
        // getStatusBarHeight returns 0, so this divides by 640; on a 1080x1920 portrait screen,
        // scaleHeight(64) = round(64 * 1920 / 640) = 192.
        return Math.round(dimen * screenHeight / (640f - statusBarHeight));
    }

    public static int getStatusBarHeight(Context context) {
        return 0;
    }
}
