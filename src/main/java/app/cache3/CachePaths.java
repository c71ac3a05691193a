/*
 * Computes cache paths once, at class load: the external cache directory, or the internal one when
 * that is null, then the app name and a saved_images folder, each ending in a separator.
 */
package app.cache3;

import com.evmebex.android.lib.app.AppMaster;

import app.config2.AppConfig;

import java.io.File;

public class CachePaths {
    public static final String appCacheName = AppConfig.getAppName();

    public static final String cacheDir = ((AppMaster.getInstance().getAppContext().getExternalCacheDir() == null ?
            AppMaster.getInstance().getAppContext().getCacheDir() : AppMaster.getInstance().getAppContext().getExternalCacheDir()).getAbsolutePath()
            + File.separator + appCacheName + File.separator);

    public static final String savedImagesDir = cacheDir + "saved_images" + File.separator;
}
