/*
 * Three independent tests of the debug screens, each building activities directly with
 * Robolectric. The first drives the environment switcher: a confirm with nothing typed is refused
 * with a toast, and a branch name becomes stored addresses that AppMaster then returns. The second
 * shows DebugActivity closing in the app's own build type, then wraps the application in a proxy
 * reporting a debug build to reach the nine-patch preview. The third has SecretActivity print the
 * cached user and clear its output.
 */
package com.evmebex.android.main.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.IApp;
import com.evmebex.android.main.activity.DebugActivity;
import com.evmebex.android.main.activity.NinePatchActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.MmkvHelper;
import app.chat.support.UserInfoCache;
import app.config.UserSession;

import java.lang.reflect.Proxy;
import app.gift.AppStart;

/**
 * The debug tools: the environment switcher stores the branch's addresses that the app then uses; the debug
 * screen (closed in a product build) opens the nine-patch bubble preview.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchEnvironmentActivityTest {

    /**
     * The app's toasts carry their text in a custom view, so it is read from its toast_text view
     * rather than from the toast itself.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text))
                .getText().toString();
    }

    @Test
    public void aBranchIsStoredAndTheAppUsesItsAddressesAndAnEmptyOneIsRefused() {
        ActivityController<SwitchEnvironmentActivity> controller = Robolectric.buildActivity(SwitchEnvironmentActivity.class).setup();
        SwitchEnvironmentActivity screen = controller.get();

        // A confirm with an empty branch input.
        screen.confirmButton.performClick();
        // Runs the main looper's pending work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.a_0402), toastText());
        // The refusal opens no confirmation dialog.
        assertNull(screen.confirmDialog);

        screen.h5AddressInput.setText("qa2");
        // The preview mirrors the typed branch name.
        assertEquals("qa2", screen.h5Preview.getText().toString());
        // This time the confirm opens a MaterialDialog, whose positive button applies the branch.
        screen.confirmButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // For qa2 both stored addresses become the same host starting with qa2, and the raw name
        // is kept under X-Branch.
        assertEquals("https://qa2.demo-app.example", MmkvHelper.getString("server_address"));
        assertEquals("https://qa2.demo-app.example", MmkvHelper.getString("h5_server_address"));
        assertEquals("qa2", MmkvHelper.getString("X-Branch"));
        // AppMaster returns the new addresses at once, without a restart.
        assertEquals("https://qa2.demo-app.example", AppMaster.getInstance().getServiceAddr());
        assertEquals("https://qa2.demo-app.example", AppMaster.getInstance().getH5ServiceAddr());
        // Applying the branch closes the switcher.
        assertTrue(screen.isFinishing());
        // its token-failure receiver stays registered until the screen is destroyed
        controller.destroy();
    }

    @Test
    public void theDebugScreenOpensTheNinePatchPreviewWithItsThreeBubbles() {
        // the app's init sets up the image loaders that the debug grid and the picture picker use
        app.gift.AppStart.images();
        // Sets up the image loader through the app initializer as well.
        app.bridge.AppInitializer.getInstance().initImageLoader(RuntimeEnvironment.getApplication());
        // the app is built as "product": there the debug screens close at once
        assertTrue(Robolectric.buildActivity(DebugActivity.class).setup().destroy().get().isFinishing());
        // a debug build
        IApp app = (IApp) RuntimeEnvironment.getApplication();
        // The proxy answers getBuildType with debug and forwards every other call to the real
        // application, so only the build type changes.
        AppMaster.getInstance().setApp((IApp) Proxy.newProxyInstance(IApp.class.getClassLoader(), new Class[]{IApp.class},
                (proxy, method, args) -> method.getName().equals("getBuildType") ? "debug" : method.invoke(app, args)));

        ActivityController<DebugActivity> debugController = Robolectric.buildActivity(DebugActivity.class).setup();
        DebugActivity debug = debugController.get();
        assertFalse(debug.isFinishing());
        // The debug grid's entries are found by their text among the touchable views, and the
        // nine-patch entry is clicked.
        for (android.view.View each : debug.getWindow().getDecorView().getTouchables()) {
            if (each instanceof TextView && "Nine-patch bubbles".contentEquals(((TextView) each).getText())) {
                each.performClick();
            }
        }
        // The intent the click started must name the nine-patch preview.
        android.content.Intent opened = shadowOf(debug).getNextStartedActivity();
        assertEquals(NinePatchActivity.class.getName(), opened.getComponent().getClassName());

        // The preview is built from that same intent, so it gets whatever extras the debug screen
        // passed.
        ActivityController<NinePatchActivity> previewController = Robolectric.buildActivity(NinePatchActivity.class, opened).setup();
        NinePatchActivity preview = previewController.get();
        assertFalse(preview.isFinishing());
        // Each of the three bubbles must show some text.
        assertTrue(preview.senderBubbleView.getText().length() > 0);
        assertTrue(preview.receiverBubbleView.getText().length() > 0);
        assertTrue(preview.chatRoomBubbleView.getText().length() > 0);
        // Tapping the sender bubble starts the picture selector.
        preview.senderBubbleView.performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The preview is destroyed before the debug screen that opened it.
        previewController.destroy();
        debugController.destroy();
    }

    @Test
    public void theSecretScreenDumpsTheStoredUserAndClears() {
        // The database must be ready before UserInfoCache can save the user.
        AppStart.database();
        UserSession.setHxUserId("7");
        UserInfoBean user = new UserInfoBean();
        user.setUser_id("7");
        user.setUsername("Ann");
        UserInfoCache.saveUserInfo(user);

        SecretActivity secret = Robolectric.buildActivity(SecretActivity.class).setup().get();
        secret.findViewById(com.evmebex.reactnative.R.id.btn_read_user).performClick();
        // The output is the cached bean's toString for the session user 7.
        assertEquals(UserInfoCache.loadUserInfoFromCache("7").toString(), secret.outputView.getText().toString());
        secret.findViewById(com.evmebex.reactnative.R.id.btn_clear).performClick();
        // The clear button empties the output.
        assertEquals("", secret.outputView.getText().toString());
        // a user with nothing stored shows nothing
        UserSession.setHxUserId("8");
        secret.findViewById(com.evmebex.reactnative.R.id.btn_read_user).performClick();
        assertEquals("", secret.outputView.getText().toString());
    }
}
