package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.common.MyApplication;
import com.evmebex.im.sdk.bean.SocketHost;
import com.evmebex.im.sdk.util.IMServerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.im.stub.ImStubServer;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;

/**
 * The command that starts the app (README, "Running the app"): the API and IM stand-ins answer
 * from stubs/app/net/stub/start-data.json, Robolectric creates MyApplication from the manifest, and
 * the manifest's launcher activity starts as a device starts it; each screen the app then opens is
 * started in turn. At each screen it prints the activity, its visible fragments and texts (and
 * those of a dialog that is showing) and saves a picture to target/. The system property start.args
 * acts as the user's hand, in order: "tap:TEXT" or "tap:@id/NAME", "type:NAME=TEXT", "back" (a
 * TEXT may hold spaces: a step ends where the next begins).
 * The pictures are drawn in Robolectric's native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {
    private final List<Activity> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private int shots;

    @Test
    public void run() throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/app/net/stub/start-data.json").toPath()),
                StandardCharsets.UTF_8));
        ApiStubServer api = new ApiStubServer().start(0);
        for (Map.Entry<String, Object> answer : data.getJSONObject("answers").entrySet()) {
            api.answer(answer.getKey(), JSON.toJSONString(answer.getValue()));
        }
        ImStubServer im = new ImStubServer().start(0);
        JSONObject user = data.getJSONObject("user");
        im.setToken(user.getString("user_id"), user.getString("token"));
        IMServerUtils.socketHost = new SocketHost("127.0.0.1", im.getPort());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
        app.onAccountChanged(api.url());
        app.setH5ServiceAddr(api.url());
        ServiceClient.retrofit = null;
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            open(launch.setClassName(app, launcher.activityInfo.name));
            for (String step : System.getProperty("start.args", "").trim().split("\\s+(?=tap:|type:|back\\b)")) {
                if (!step.isEmpty()) {
                    act(step);
                }
            }
        } finally {
            api.stop();
            im.stop();
        }
    }

    /** Starts the screen the intent names, then each screen it opens in turn. */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller.get());
        controllers.add(controller);
        settle();
    }

    /** Lets the screen run (its server replies come in on other threads), shows it, then starts the screen it opened. */
    private void settle() throws Exception {
        Intent next = null;
        for (int round = 0; round < 20 && next == null; round++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Activity activity : stack) {
                Intent started = shadowOf(activity).getNextStartedActivity();
                next = started != null ? started : next;
            }
            Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next = fromApp != null ? fromApp : next;
        }
        show();
        stack.removeIf(Activity::isFinishing);
        // a finished screen is destroyed, as a device destroys it
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        if (next != null && next.getComponent() != null) {
            open(next);
        }
    }

    private void act(String step) throws Exception {
        System.out.println("> " + step);
        if (stack.isEmpty()) {
            System.out.println("  no screen left");
            return;
        }
        Activity top = stack.get(stack.size() - 1);
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) {
                System.out.println("  nothing to tap: " + step.substring(4));
                return;
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            View view = find("@id/" + field[0]);
            if (!(view instanceof EditText)) {
                System.out.println("  no text field: " + field[0]);
                return;
            }
            ((EditText) view).setText(field.length > 1 ? field[1] : "");
        }
        settle();
    }

    /** A shown view by its text, or by its id ("@id/NAME"), in the showing dialogs first. */
    private View find(String what) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(stack.get(stack.size() - 1).getWindow().getDecorView());
        for (View root : roots) {
            View found = what.startsWith("@id/")
                    ? root.findViewById(root.getResources().getIdentifier(what.substring(4), "id", root.getContext().getPackageName()))
                    : findText(root, what);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.isClickable() || !(view.getParent() instanceof View) ? view : clickableParent(view);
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

    private static View clickableParent(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    private void show() throws Exception {
        Activity top = stack.get(stack.size() - 1);
        System.out.println("== " + top.getClass().getName());
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    System.out.println("  fragment " + fragment.getClass().getName());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(top.getWindow().getDecorView(), texts);
        System.out.println("  texts " + texts);
        View decor = top.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View dialogView = dialog.getWindow().getDecorView();
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialogView, dialogTexts);
                System.out.println("  dialog " + dialog.getClass().getName() + " texts " + dialogTexts);
                canvas.save();
                canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
        }
        File file = new File("target", "start-" + (++shots) + "-" + top.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture " + file.getPath());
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
}
