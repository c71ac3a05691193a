package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.im.sdk.bean.IMServer;
import com.evmebex.im.sdk.bean.SocketHost;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.util.IMServerUtils;
import com.evmebex.oss.oss.BaseUploadManger;
import com.evmebex.oss.oss.OssUploadManager;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.bombcat.BombCatManager;
import app.config.UserSession;
import app.db.DaoManager;
import app.im.DatabaseManager;
import app.im.stub.ImStubServer;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.push.PushServiceClient;
import app.velnedor.SchemeRouter;
import gift.manage.GiftSyncController;
import io.agora.rtc.RtcEngine;
import listener.ListenerManager;
import state.IMState;

/**
 * The app as its start command runs it (README, "Running the app"): the API and IM stand-ins answer
 * from stubs/app/net/stub/start-data.json with every server address of the app on them, Robolectric
 * creates MyApplication from the manifest and the manifest's launcher activity starts as a device
 * starts it. Each screen the app then opens is started in turn, the one below pausing before it and stopping once it
 * shows; a finished screen is destroyed, its result goes to the screen that asked for it and the one below resumes. The
 * services the app starts or binds are created and bound as a device would. Steps act as the user's
 * hand: "tap:TEXT" or "tap:@id/NAME" (a shown view with a size, in a dialog or popup first; a list item through
 * its list), "hold:TEXT" or "hold:@id/NAME" (pressed for 2.5 seconds of the app's clock, then let go),
 * "type:NAME=TEXT", "back" (to a showing dialog or focusable popup first), "home" (the home button: the app goes to the
 * background; the next step comes back to it, as its launcher icon does), "allow:PERMISSION" (the user
 * allows the app a permission, as in the system's settings), "link:URL", which hands the link to
 * SchemeRouter from the screen on top, as an RN or H5 page does, and "relaunch": the user leaves the
 * app and opens it again from its icon. Tests hold one as a rule.
 */
public class StartCommand extends ExternalResource {
    /** The README's login: consent, phone number, the agreement box, a code sent, the code, Log in. */
    public static final String LOGIN = "tap:Agree type:phone=13800000000 tap:@id/agreeCheckBox tap:Get code type:verify_pwd=1234 tap:Log in";

    /** A field of the device's voice engine (the stand-in's channel, role, audio), or null while none is made. */
    public static Object engine(String field) {
        Object engine = ReflectionHelpers.getStaticField(RtcEngine.class, "instance");
        return engine == null ? null : ReflectionHelpers.getField(engine, field);
    }

    /** The hex MD5 of these bytes, the name under which the OSS replacement keeps an uploaded file. */
    public static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    public JSONObject data;
    public ApiStubServer api;
    public ImStubServer im;
    /** Whether each screen shown is printed and saved as a picture (the start run). */
    public boolean print;
    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private Thread.UncaughtExceptionHandler jvmHandler;
    private int shots;
    /** Whether the home button sent the app's screens to the background. */
    private boolean away;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Starts the stand-ins and the app, up to the launcher's first screen. */
    public StartCommand start() throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/app/net/stub/start-data.json").toPath()),
                StandardCharsets.UTF_8));
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        app = RuntimeEnvironment.getApplication();
        api = OrderApiStub.start();
        for (Map.Entry<String, Object> answer : data.getJSONObject("answers").entrySet()) {
            if (answer.getValue() instanceof String) {
                // a file the app downloads (a picture), named by its place in the repo
                api.answerFile(answer.getKey(), new File((String) answer.getValue()));
            } else {
                api.answer(answer.getKey(), JSON.toJSONString(answer.getValue()));
            }
        }
        // the app's uploads go to the OSS endpoint the setting names: the API stand-in, which keeps what is put there (by
        // name: the OSS SDK sends a request to an IP address endpoint with no Host header unless its client is told one)
        MmkvHelper.saveString("oss_endpoint", "http://localhost:" + URI.create(api.url()).getPort());
        im = new ImStubServer().start(0);
        JSONObject user = data.getJSONObject("user");
        im.setToken(user.getString("user_id"), user.getString("token"));
        for (Map.Entry<String, Object> answer : data.getJSONObject("game").entrySet()) {
            im.answerJing(answer.getKey(), JSON.toJSONString(answer.getValue()));
        }
        IMServerUtils.currentServer = new IMServer();
        IMServerUtils.socketHost = new SocketHost("127.0.0.1", im.getPort());
        // what an earlier app of this JVM kept: its IM databases and HTTP client (on the earlier API stand-in), its
        // screens' stacks, service clients, room (and the screens its commands reach), device id, voice engine, tap
        // window
        DatabaseManager.getInstance().releaseAll();
        HttpExecutor.instance = null;
        // and its OSS client (on the earlier stand-in) with the token provider and upload manager it was made for
        BaseUploadManger.oss = null;
        BaseUploadManger.credetialProvider = null;
        OssUploadManager.destory();
        AppManager.instance = null;
        // the app's local broadcasts hand their receivers the application they were first made with
        ReflectionHelpers.setField(LocalBroadcastManager.getInstance(app), "mAppContext", app);
        PushServiceClient.instance = null;
        ChatRoomServiceManager.instance = null;
        ChatRoomSeatManager.instance = null;
        ChatRoomPresenterView.getInstance().seatListeners.getAdapter().clear();
        IMState.clearDeviceId();
        RtcEngine.destroy();
        DoubleClickCheck.lastClickTime = 0;
        // and its image loader, with the loads it still ran or queued (a slow machine's backlog held a new app's pictures back)
        Glide.tearDown();
        // and the gift list's version its last sync gave, which makes a room's sync only ask whether that version is current
        GiftSyncController.syncVersion = null;
        // and the bomb-cat table it last sat at (the manager keeps it for the process: its owner counts as a manager in every room)
        ReflectionHelpers.setField(BombCatManager.obtain(), "catBean", null);
        // a device gives the app a native-library folder (React Native's SoLoader reads it) and its shared storage
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and its gallery (the MediaStore provider), with the pictures that the start data puts in that storage, one by one
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
        for (Map.Entry<String, Object> picture : new TreeMap<>(data.getJSONObject("gallery")).entrySet()) {
            File file = new File(Environment.getExternalStorageDirectory(), picture.getKey());
            file.getParentFile().mkdirs();
            Files.copy(new File((String) picture.getValue()).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // a device's frames come as its clock goes, not all at once: a view that animates without end (the compere
        // room's duration) would keep the main looper from ever being idle
        ShadowChoreographer.setPaused(true);
        // a device tells a connection of a lost service alone, never of its own unbind
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        for (ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent().setClassName(app, service.name);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), new ServiceBinder(service.name));
        }
        launch();
        settle();
        return this;
    }

    /** Starts the manifest's launcher activity, as the launcher's icon does. */
    private void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        open(launch.setClassName(app, launcher.activityInfo.name), -1);
    }

    /** Starts the app and logs in as the README does, reaching home. */
    public StartCommand login() throws Exception {
        return start().steps(LOGIN);
    }

    /** Steps as start.args gives them, in order (a TEXT may hold spaces: a step ends where the next begins). */
    public StartCommand steps(String steps) throws Exception {
        for (String step : steps.trim().split("\\s+(?=tap:|hold:|type:|link:|allow:|back\\b|home\\b|relaunch\\b)")) {
            if (!step.isEmpty()) {
                act(step);
            }
        }
        return this;
    }

    public StartCommand link(String url) throws Exception {
        return act("link:" + url);
    }

    /** The IM server delivers to the user (10001) a 1:1 message of Bo (20001) with this id, time and payload JSON. */
    public void deliverFromBo(String id, long time, String payload) {
        im.deliver("10001", "[{\"U\":\"" + id + "\",\"S\":20001,\"R\":10001,\"T\":\"4:10001:20001\",\"MT\":4,\"CT\":\"" + time
                + "\",\"P\":" + new Gson().toJson(payload) + "}]");
    }

    public StartCommand tap(String what) throws Exception {
        return act("tap:" + what);
    }

    /** A finger's tap on a shown view that the test picked out on the screen (a picture of a grid, which no text or id names). */
    public StartCommand tap(View view) throws Exception {
        say("> tap " + view);
        drawFrame();
        touch(view, view);
        settle();
        return this;
    }

    /** A finger taps what the screen shows: the frame that is due is drawn first, laying out what the app has just put up. */
    private void drawFrame() {
        synchronized (api) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /** A finger touches only a shown view that has a size. */
    private void touch(View view, Object what) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("nothing to tap: " + what + " in " + texts());
        }
        click(view);
    }

    public StartCommand hold(String what) throws Exception {
        return act("hold:" + what);
    }

    public StartCommand back() throws Exception {
        return act("back");
    }

    public StartCommand home() throws Exception {
        return act("home");
    }

    public StartCommand act(String step) throws Exception {
        say("> " + step);
        Activity top = top();
        if (top == null && !step.equals("relaunch")) {
            throw new IllegalStateException("no screen left for " + step);
        }
        if (away) {
            away = false;
            stack.get(stack.size() - 1).controller.restart().resume();
            // the screen comes back as its frames are drawn again
            settle();
        }
        if (step.equals("home")) {
            stack.get(stack.size() - 1).controller.pause().stop();
            away = true;
            settle();
            return this;
        }
        if (step.equals("relaunch")) {
            // the user leaves the app (its screens close, its process and data stay) and opens it again from its icon
            for (Screen screen : stack) {
                screen.controller.get().finish();
            }
            closeFinished();
            launch();
        } else if (step.equals("back")) {
            View window = top.getWindow().getDecorView();
            for (View shown : windows()) {
                // the key goes to the top window that takes focus: a popup that takes none lets it pass to the one below
                window = (((WindowManager.LayoutParams) shown.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 ? shown : window;
            }
            Dialog dialog = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                dialog = shown.isShowing() && shown.getWindow().getDecorView() == window ? shown : dialog;
            }
            if (dialog != null) {
                dialog.onBackPressed();
            } else if (window == top.getWindow().getDecorView()) {
                top.onBackPressed();
            } else {
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("link:")) {
            SchemeRouter.dispatch(top, step.substring(5), null);
        } else if (step.startsWith("tap:")) {
            drawFrame();
            touch(find(step.substring(4)), step.substring(4));
        } else if (step.startsWith("hold:")) {
            drawFrame();
            View view = find(step.substring(5));
            if (view == null) {
                throw new AssertionError("nothing to hold: " + step.substring(5) + " in " + texts());
            }
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            for (int round = 0; round < 25; round++) {
                // a round sleeps half its 100 ms: the wall clock passes with the app's clock
                Thread.sleep(50);
                round();
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        } else if (step.startsWith("allow:")) {
            shadowOf(app).grantPermissions(step.substring(6));
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            View view = find("@id/" + field[0]);
            if (!(view instanceof EditText)) {
                throw new AssertionError("no text field: " + field[0]);
            }
            ((EditText) view).setText(field.length > 1 ? field[1] : "");
        }
        settle();
        return this;
    }

    /** The screen on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The screen on top, which must be of this class. */
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on top: " + (top == null ? "nothing" : top.getClass().getName()) + ", not " + type.getName());
        }
        return type.cast(top);
    }

    /** Lets the app run until the condition holds (a minute at most), opening the screens it starts. */
    public boolean await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            round();
        }
        return true;
    }

    /**
     * Lets the app run (its server replies come in on other threads) for two seconds of its clock,
     * opening each screen it starts, then shows the one on top.
     */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            round();
        }
        show();
    }

    private void round() throws Exception {
        Thread.sleep(50);
        // the app's clock passes its frames before a server's answer reaches it, as a network is slower than a frame
        synchronized (api) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Bugly, which the app's init installs, reports a crash to its host: the JVM's handler stays
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        runServices();
        ShadowActivity.IntentForResult started;
        while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            shadowOf(top()).getNextStartedActivity();
            if (started.intent.getComponent() != null) {
                open(started.intent, started.requestCode);
            }
        }
        closeFinished();
    }

    /** The services started, bound or stopped since the last round, as a device runs them. */
    private void runServices() {
        stopServices();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null) {
                service(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, 1);
            }
        }
    }

    /**
     * The stops asked so far, before any service is created or started anew: a screen that leaves a
     * service and then binds or starts it again (one room for another) stops the one running then.
     */
    private void stopServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = intent.getComponent() == null ? null : services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
                listProcesses();
            }
        }
    }

    /** The app's running processes as a device lists them: its own, and the process of each of its services that runs (the manifest's android:process). */
    private void listProcesses() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(app.getPackageName())) {
                processes.add(process);
            }
        }
        for (String name : services.keySet()) {
            try {
                String process = app.getPackageManager().getServiceInfo(new ComponentName(app, name), 0).processName;
                if (processes.stream().noneMatch(listed -> listed.processName.equals(process))) {
                    processes.add(new ActivityManager.RunningAppProcessInfo(process, 0, new String[] {app.getPackageName()}));
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(manager).setProcesses(processes);
    }

    private ServiceController<? extends Service> service(String name) {
        stopServices();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), new Intent().setClassName(app, name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // kept before it is created: its creation runs the app, which may bind it or another service
            services.put(name, service);
            listProcesses();
            service.create();
        }
        return service;
    }

    /** Starts the screen the intent names, over the one on top, as the system does. */
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen screen : stack) {
                screen.controller.get().finish();
            }
            closeFinished();
        }
        int found = -1;
        for (int i = 0; i < stack.size(); i++) {
            found = stack.get(i).controller.get().getClass() == type ? i : found;
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        if (found >= 0 && clearTop) {
            for (int i = stack.size() - 1; i > found; i--) {
                stack.get(i).controller.get().finish();
            }
            if (!singleTop) {
                stack.get(found).controller.get().finish();
            }
            closeFinished();
        }
        if (found >= 0 && found == stack.size() - 1 && singleTop) {
            stack.get(found).controller.pause().newIntent(intent).resume();
            return;
        }
        // the one below pauses, and stops once the new one shows: one that finishes in its onCreate leaves it paused
        Screen below = stack.isEmpty() || away ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        away = false;
        // a device draws a screen before a server's answer can reach it: the API stand-in answers once it is up
        ActivityController<? extends Activity> controller;
        synchronized (api) {
            controller = Robolectric.buildActivity(type, intent).setup();
        }
        stack.add(new Screen(controller, intent, requestCode));
        if (below != null && !controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    /** Destroys the finished screens; a finished top hands its result down and the one below resumes. */
    private void closeFinished() {
        int top = stack.size() - 1;
        boolean topClosed = top >= 0 && stack.get(top).controller.get().isFinishing();
        for (int i = top; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (!activity.isDestroyed()) {
                // the screens below the top are stopped already
                (i == top ? screen.controller.pause().stop() : screen.controller).destroy();
            }
            if (i == stack.size() && screen.requestCode >= 0 && !stack.isEmpty()) {
                shadowOf(top()).receiveResult(screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
        }
        if (topClosed && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    /** The windows of the top screen, its own first, then its dialogs and popups that show, in their order. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        windows.add(decor);
        List<View> all = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        List<View> screens = new ArrayList<>();
        for (Screen screen : stack) {
            screens.add(screen.controller.get().getWindow().getDecorView());
        }
        for (View window : all) {
            Context owner = window.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper && ((ContextWrapper) owner).getBaseContext() != null) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (!screens.contains(window) && window.isShown() && (owner == top() || !(owner instanceof Activity))) {
                windows.add(window);
            }
        }
        return windows;
    }

    /** A shown view by its text, or by its id ("@id/NAME"), in the window on top first. */
    public View find(String what) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            View found = root;
            // "@id/A/B": the view B within the view A
            for (String name : what.startsWith("@id/") ? what.substring(4).split("/") : new String[0]) {
                found = found == null ? null : findId(found, root.getResources().getIdentifier(name, "id", app.getPackageName()));
            }
            found = what.startsWith("@id/") ? found : findText(root, what);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** The view with this id within the view, one that shows and has a size first (an empty namesake may come before it). */
    private static View findId(View view, int id) {
        View found = view.getId() == id && view.isShown() ? view : null;
        for (int i = 0; (found == null || found.getWidth() == 0 || found.getHeight() == 0) && view instanceof ViewGroup
                && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = findId(((ViewGroup) view).getChildAt(i), id);
            found = inner != null && (found == null || inner.getWidth() > 0 && inner.getHeight() > 0) ? inner : found;
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view as a finger does at its centre: the topmost clickable view within it there takes it, else the
     * clickable view under it, or the list that holds it as an item; a disabled one takes it and does nothing, and
     * where no view takes it nothing happens.
     */
    private static void click(View view) {
        View within = within(view, view.getWidth() / 2f, view.getHeight() / 2f);
        for (View v = within != null ? within : view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.getParent() instanceof RecyclerView && !v.isClickable()) {
                // a RecyclerView's row is picked by its item touch listeners, which see the finger's touch
                RecyclerView list = (RecyclerView) v.getParent();
                float x = v.getLeft() + v.getWidth() / 2f;
                float y = v.getTop() + v.getHeight() / 2f;
                long down = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
            if (v.isClickable()) {
                // a disabled view takes the touch and does nothing with it
                if (v.isEnabled() && !touchLink(v)) {
                    v.performClick();
                }
                return;
            }
        }
    }

    /** A text that shows a link (a ClickableSpan, which its LinkMovementMethod hands a touch) is touched on the link's first letter. */
    private static boolean touchLink(View view) {
        TextView text = view instanceof TextView ? (TextView) view : null;
        if (text == null || !(text.getMovementMethod() instanceof LinkMovementMethod) || !(text.getText() instanceof Spanned)
                || ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length == 0) {
            return false;
        }
        Spanned shown = (Spanned) text.getText();
        int start = shown.getSpanStart(shown.getSpans(0, shown.length(), ClickableSpan.class)[0]);
        int line = text.getLayout().getLineForOffset(start);
        float x = text.getTotalPaddingLeft() - text.getScrollX() + text.getLayout().getPrimaryHorizontal(start)
                + text.getPaint().measureText(shown, start, start + 1) / 2;
        float y = text.getTotalPaddingTop() - text.getScrollY() + (text.getLayout().getLineTop(line) + text.getLayout().getLineBottom(line)) / 2f;
        long down = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** The topmost clickable view at this point of the view (its own coordinates), the view's children first. */
    private static View within(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = within(child, childX, childY);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The texts shown in the windows on top. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collectTexts(window, texts);
        }
        return texts;
    }

    private void say(String line) {
        if (print) {
            System.out.println(line);
        }
    }

    private void show() throws Exception {
        if (!print || stack.isEmpty()) {
            return;
        }
        Activity top = top();
        say("== " + top.getClass().getName());
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    say("  fragment " + fragment.getClass().getName());
                }
            }
        }
        View decor = top.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        for (View window : windows()) {
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            say((window == decor ? "  texts " : "  window " + window.getClass().getSimpleName() + " texts ") + texts);
            canvas.save();
            canvas.translate(window == decor ? 0 : (width - window.getWidth()) / 2f, window == decor ? 0 : (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "start-" + (++shots) + "-" + top.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("  picture " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Closes the app's screens and services as the system does, then the stand-ins. */
    @Override
    protected void after() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            if (away && i == stack.size() - 1) {
                controller.destroy();
            } else if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        stack.clear();
        away = false;
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        if (api != null) {
            api.stop();
        }
        if (im != null) {
            im.stop();
        }
        // the IM's listeners outlive this application: its helper goes with it
        ListenerManager.getInstance().removeListener(MyApplication.getInstance().getOrCreateImSdkHelper());
        PushServiceClient.instance = null;
        ChatRoomServiceManager.instance = null;
        // the logged-in user's info is kept in memory for the process
        UserSession.userInfo = null;
        // and so is the database, opened once: the next start opens its own
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
    }

    /** The binder a service's onBind gives, the service created on first use, as a device creates it when bound. */
    private class ServiceBinder extends Binder {
        private final String name;
        private IBinder binder;

        ServiceBinder(String name) {
            this.name = name;
        }

        private IBinder binder() {
            if (binder == null) {
                binder = service(name).get().onBind(new Intent().setClassName(app, name));
            }
            return binder;
        }

        @Override
        public String getInterfaceDescriptor() {
            try {
                return binder() == null ? null : binder().getInterfaceDescriptor();
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        public boolean isBinderAlive() {
            return binder() != null && binder().isBinderAlive();
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return binder() == null ? null : binder().queryLocalInterface(descriptor);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return binder() != null && binder().transact(code, data, reply, flags);
        }
    }
}
