package app.game.constants;

import android.content.Context;
import android.content.res.Configuration;

/** Whether the game table is laid out in landscape. */
public class ScreenOrientation {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
