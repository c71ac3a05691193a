/*
 * Constructs a DiskCache for the given directory while holding the class-wide lock, and does
 * nothing when the context is null.
 */
package app.image2;

import android.content.Context;

import app.core.cache.DiskCache;

public class ImageCacheInitializer {
    public synchronized static void initCache(String dir, Context context) {
        if (context == null) {
            return;
        }
        new DiskCache(context, dir);
    }
}
