package app.gift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.greendao.LygOpenHelper;
import com.evmebex.im.sdk.bean.IMServer;
import com.evmebex.im.sdk.bean.SocketHost;
import com.evmebex.im.sdk.service.IMPushService;
import com.evmebex.im.sdk.util.IMServerUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.DaoManager;
import app.im.DatabaseManager;
import app.im.stub.ImStubServer;
import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;
import app.push.PushServiceClient;
import state.IMState;

/**
 * What the app's start sets up before its screens are used: the image loaders, the downloader (as
 * AppInitializer.initDownloader sets it up), the database and the IM service.
 */
public final class AppStart {

    private static final List<ActivityController<?>> screens = new ArrayList<>();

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

    /**
     * The IM stand-in on a free port, with the app's IM address pointed at it, and the app's IM
     * service ready to bind as a device binds it.
     */
    public static ImStubServer im() throws IOException {
        ImStubServer server = new ImStubServer().start(0);
        IMServerUtils.currentServer = new IMServer();
        IMServerUtils.socketHost = new SocketHost("127.0.0.1", server.getPort());
        // the IM databases an earlier test opened on its application are not this one's, nor the client of
        // its service, nor the device id it kept
        DatabaseManager.getInstance().releaseAll();
        PushServiceClient.instance = null;
        IMState.clearDeviceId();
        Application app = RuntimeEnvironment.getApplication();
        IMPushService service = Robolectric.buildService(IMPushService.class).create().get();
        // for the IM service's intent alone: a room's voice service is bound too
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, IMPushService.class),
                new ComponentName(app, IMPushService.class), service.onBind(new Intent()));
        return server;
    }

    /** Starts a screen as the system does; closeScreens() closes it after the test. */
    public static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return screen(type, intent).get();
    }

    /** Closes the screens a test opened, as the system would (they unregister their receivers). */
    public static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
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
