package app.gift;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import org.robolectric.RuntimeEnvironment;

import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;

/**
 * What the app's start sets up before the gift, red packet and VIP screens are used: the image
 * loaders, and the downloader (as AppInitializer.initDownloader sets it up).
 */
public final class AppStart {

    public static Context images() {
        Context context = RuntimeEnvironment.getApplication();
        ImageDisplayHelper.getInstance().initialize(context);
        FileDownloader.setupOnApplicationOnCreate((Application) context);
        ImageManager.setProvider(new ImageManager.ImageUrlProvider() {
            @Override
            public String getUrl(String key, long value) {
                return key;
            }

            @Override
            public String getPreviewUrl(String prefix, long timestamp) {
                return getUrl(prefix, timestamp);
            }

            @Override
            public int getIdFor(String key) {
                return 0;
            }

            @Override
            public String getPrefix() {
                return "";
            }
        });
        return context;
    }
}
