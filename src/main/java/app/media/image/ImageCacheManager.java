package app.media.image;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The image loader's caches: its disk cache, and refresh(), which sets the loader up when it is
 * not yet and else drops what its memory cache holds.
 */
public class ImageCacheManager {
    public static final ImageCacheManager instance = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return instance;
    }

    public DiskCache getDiskCache() {
        if (!ImageLoader.getInstance().isInited()) {
            refresh(AppMaster.getInstance().getAppContext());
        }
        return ImageLoader.getInstance().getDiskCache();
    }

    public void refresh(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        } else {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
