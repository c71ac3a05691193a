package app.player.storage;

import android.content.Context;

import java.io.File;

/**
 * Where the video player keeps its files: its logs (lygplayer.log1, lygplayer.log2) go in the
 * app's external files folder "player", or the internal one when there is no external storage.
 */
public class PlayerStorage {

    public static String getLogDir(Context context) {
        File dir = context.getExternalFilesDir("player");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "player");
        }
        return dir.getPath();
    }
}
