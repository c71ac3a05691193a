package app.gift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.greendao.LygOpenHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.db.DaoManager;
import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;

/**
 * What the app's start sets up before its screens are used: the image loaders, the downloader (as
 * AppInitializer.initDownloader sets it up) and the database.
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

    /** The database the app's start opens, on this test's application. */
    public static void database() {
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
        DaoManager.getInstance().setOpenHelper(new LygOpenHelper(RuntimeEnvironment.getApplication()));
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
