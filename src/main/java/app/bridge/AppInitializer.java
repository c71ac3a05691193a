/*
 * Groups the app's startup steps behind one lazily created instance. initProcessComponents is the
 * part every process runs: it installs the database open helper, checks the database version, and
 * sets up Tiny, the log switch, the image URL provider, the RxJava error handler and WebView
 * debugging. initSdk runs the rest: X5, SensorsTracker, image prefixes, the file downloader, the
 * APNG cache, a crash hook, ANR watching, Bugly and, last, initPhoneState. Several steps read
 * AppUtils.isDebugable(), so debuggable builds get logging, WebView debugging and a build-typed
 * crash report version.
 */
package app.bridge;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.evmebex.android.greendao.LygOpenHelper;
import com.evmebex.android.lib.anr.ANRMonitor;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.CrashUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.oss.R;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.zxy.tiny.Tiny;

import lib.floatwindow.FloatWindowManager;
import app.chat.support.DeviceIdHelper;
import app.config.UserSession;
import app.chatroom.launch.ChatRoomUtils;
import analytics.SensorsTracker;
import app.velnedor.SystemUtils;
import app.sdk.DeviceTokenHelper;
import app.apng.ApngBuilder;
import app.config2.StoragePaths;
import app.db.DaoManager;
import app.im.DatabaseManager;
import app.image.ImageManager;
import app.image.loader.AvatarManager;
import app.image.loader.ImageDisplayHelper;
import app.privacy2.PrivacyPrefs;
import cn.dreamtobe.filedownloader.OkHttp3Connection;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.net.Proxy;
import java.net.SocketException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import wendu.dsbridge.DWebView;

public class AppInitializer {
    public static AppInitializer instance;

    /**
     * Creates the single instance on first use. The second null check inside the class lock stops
     * two threads that both saw null from each creating one.
     */
    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

	// 初始化下载
	public final void initDownloader(Context application) {
        LogUtils.e("initDownLoad----------------->\n");
        // The builder's 20-second connect and read timeouts apply to every download connection,
        // because the builder is handed to OkHttp3Connection.Creator below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        //不使用代理
        builder.proxy(Proxy.NO_PROXY);
        // The context is cast to Application, so callers must pass the application object or the
        // cast throws ClassCastException.
        DownloadMgrInitialParams.InitCustomMaker configBuilder = FileDownloader.setupOnApplicationOnCreate((Application) application);
        configBuilder.connectionCreator(new OkHttp3Connection.Creator(builder));
        // At most 20 network threads serve downloads at once.
        configBuilder.maxNetworkThreadCount(20);
    }
	// 初始化有数据的app数据
    public void initSdk(Context context) {
        LogUtils.e("initSDK----------------->\n");
        DeviceUtils.getMobileGrade(null);
        // initX5 starts the X5 environment only when a network is available, and it swallows its
        // own exceptions so the remaining steps still run.
        initX5(context);
        SensorsTracker.init(context);
        ImageDisplayHelper.getInstance().initialize(context);
        ImageDisplayHelper.getInstance().setPrefix("");
        AvatarManager.getInstance().setPrefix("");
        initDownloader(context);
        ApngBuilder.refreshCache(StoragePaths.getResourceDirPath());
        // Any crash reported through CrashUtils closes the room float window and leaves the chat room.
        CrashUtils.init((crashInfo, e) -> {
            // 有崩溃释放资源
            FloatWindowManager.destroy("CHATROOM");
            ChatRoomUtils.exitChatRoom();
        });
        initAnrMonitor();
        initBugly(context);
        // initPhoneState runs last. It returns early without privacy support; otherwise
        // SensorsTracker.init can run a second time once the device IDs arrive.
        initPhoneState(context);
    }
	// 所有进程都要执行的初始化
    public void initProcessComponents(Context context) {
        LogUtils.e("onInitAllProcess----------------->\n");
        // The open helper is installed before the database version check runs.
        DaoManager.getInstance().setOpenHelper(new LygOpenHelper(context));
        DatabaseManager.getInstance().checkDbVersion();
        Tiny.getInstance().init((Application) context);
        // Logging is switched on only in debuggable builds.
        new LogUtils.Builder(context).setLogSwitch(AppUtils.isDebugable());

        initImageLoader(context);
        initRxErrorHandler();
        // Any exception from enabling WebView debugging is printed and ignored, so the rest of
        // process setup still finishes.
        try {
            DWebView.setWebContentsDebuggingEnabled(AppUtils.isDebugable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 获取必要的身份
    public void initPhoneState(Context context) {
        // Without privacy support, no device token or device IDs are requested.
        if (!PrivacyPrefs.isPrivacySupported()) {
            return;
        }
        LogUtils.e("phoneStateService----------------->\n");
        // 去获取必要的device_token信息
        DeviceTokenHelper.init(context);
        // SensorsTracker.init runs again once the IDs are received.
        DeviceIdHelper.getInstance().init(context, new DeviceIdHelper.IdCallback() {
            @Override
            public void onIdsReceived(@NonNull String thirdDeviceIdsJson) {
                SensorsTracker.init(context);
            }
        });
    }

    // 腾讯移动技术平台浏览器sdk
    public final void initX5(Context context) {
        LogUtils.e("tbs x5----------------->\n");
        try {
            // The device model is registered with QbSdk as user data, and core downloads are
            // allowed without Wi-Fi.
            Bundle data = new Bundle();
            data.putString("model", Build.MODEL);
            QbSdk.setUserID(context, data);
            QbSdk.setDownloadWithoutWifi(true);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            // Offline, only the user data and the download rule are set; the settings map and the
            // X5 environment are skipped.
            if (SystemUtils.isNetworkAvailable()) {
                QbSdk.initTbsSettings(map);
                QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                    @Override
                    public void onViewInitFinished(boolean x5Loaded) {
                        LogUtils.e("@@", "加载内核是否成功:" + x5Loaded);
                    }

                    @Override
                    public void onCoreInitFinished() {

                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so initSdk continues with the next step.
            e.printStackTrace();
        }
    }

    // 初始化 Bugly 崩溃上报
    public final void initBugly(Context context) {
        LogUtils.e("buglyInit----------------->\n");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        BuglyStrategy buglyStrategy = strategy.setAppChannel(AppMaster.getInstance().getChannel());
        // debug 模式下版本号带上当前的构建类型
        if (AppUtils.isDebugable()) {
            // Example: a build type of debug and a version name V are reported as debug_V.
            buglyStrategy.setAppVersion(AppMaster.getInstance().getBuildType() + "_" + AppMaster.getInstance().getVersionName());
        }
        // The debug flag passed to the crash report follows the app's debuggable state.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppUtils.isDebugable(), strategy);
    }

    public final void initImageLoader(Context application) {
        LogUtils.e("initImageLoader----------------->\n");
        // The provider lets ImageManager build image URLs from the current session. The prefix is
        // the hx user id. Preview URLs for the user's own images include that id and plain URLs do
        // not. In both, the label style long is turned into a string for ImageDisplayHelper.
        ImageManager.setProvider(new ImageManager.ImageUrlProvider() {
            @Override
            public String getPrefix() {
                return UserSession.getHxUserId();
            }

            @Override
            public String getPreviewUrl(String image, long labelStyle) {
                return ImageDisplayHelper.getInstance().getUserPathForSelf(
                    image, UserSession.getHxUserId(), ValueOf.toString(Long.valueOf(labelStyle)));
            }

            @Override
            public String getUrl(String image, long labelStyle) {
                return ImageDisplayHelper.getInstance().getUserPath(
                    image, ValueOf.toString(Long.valueOf(labelStyle)));
            }

            @Override
            public int getIdFor(String supportLabel) {
                // Maps a label to a default small avatar resource id.
                return ImageDisplayHelper.getInstance().getDefaultSmallAvatar(supportLabel);
            }
        });
    }

    public final void initRxErrorHandler() {
        // The handler is installed only when none is set and RxJavaPlugins is not locked down.
        // This keeps any existing handler in place and avoids the exception that setting a handler
        // under lockdown throws.
        if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
            RxJavaPlugins.setErrorHandler((throwable) -> {
                // Undeliverable errors are unwrapped so the checks below see the real cause. For
                // example, an UndeliverableException that wraps a SocketException ends in the
                // toast branch.
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
                if ((throwable instanceof ConnectException)
                        || (throwable instanceof SocketException)) {
                    // Connection and socket failures show a toast. Interrupts return silently;
                    // every other type is logged and sent to the crash report.
                    ToastUtil.l((com.evmebex.oss.R.string.a_0210));
                    return;
                }
                if (throwable instanceof InterruptedException) {
                    return;
                }
                if ((throwable instanceof NullPointerException)
                        || (throwable instanceof IllegalArgumentException)) {
                    reportRxError(throwable);
                    return;
                }
                if (throwable instanceof IllegalStateException) {
                    reportRxError(throwable);
                    return;
                }
                reportRxError(throwable);
            });
        }
    }

    private static void reportRxError(Throwable throwable) {
        LogUtils.e("RxError", String.valueOf(throwable));
        // An unwrapped cause can be null. It is then logged as "null" and not posted to the crash
        // report.
        if (throwable != null) {
            CrashReport.postCatchedException(throwable);
        }
    }

    // anr 监测
    public final void initAnrMonitor() {
        LogUtils.e("initAnrMonitor----------------->\n");
        // Each call creates and starts a new ANRMonitor.
        ANRMonitor.newInstance().start();
    }
}
