/*
 * Resolves app storage directories to path strings. Each getter falls back to a fixed-named
 * subdirectory of the app data directory when the Context returns null for its directory.
 */
package app.util;

import android.content.Context;

import java.io.File;

import androidx.annotation.NonNull;

public final class PathUtils {
    @NonNull
    public static String getCodeCachePath(@NonNull Context context) {
        // Tries the code cache first, then the general cache, then the data dir plus "cache", so a
        // File always exists to take the path from.
        File codeCacheDir = context.getCodeCacheDir();
        if (codeCacheDir == null) {
            codeCacheDir = context.getCacheDir();
        }
        if (codeCacheDir == null) {
            codeCacheDir = new File(getDataDirPath(context), "cache");
        }

        return codeCacheDir.getPath();
    }

    public static String getDataDirPath(Context context) {
        return context.getDataDir().getPath();
    }

    @NonNull
    public static String getFlutterDirPath(@NonNull Context context) {
        // Android's getDir prefixes the name with "app_", so the fallback spells out the same
        // app_flutter directory by hand.
        File cacheDir = context.getDir("flutter", Context.MODE_PRIVATE);
        if (cacheDir == null) {
            cacheDir = new File(getDataDirPath(context), "app_flutter");
        }

        return cacheDir.getPath();
    }

    @NonNull
    public static String getFilesDirPath(@NonNull Context context) {
        File cacheDir = context.getFilesDir();
        if (cacheDir == null) {
            cacheDir = new File(getDataDirPath(context), "files");
        }

        return cacheDir.getPath();
    }
}
