package app.gift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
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

    /** The system starts the download service the downloader asks for; here the test does. */
    public static void startDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started).create().startCommand(0, 0);
        }
    }
}
