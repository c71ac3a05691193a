package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.privacy.PrivacyDialog;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.db.DaoManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.privacy2.PrivacyPrefs;

/**
 * The launcher as a device starts it: the privacy dialog until consent, then the app's init, the
 * update check and the routing, logged out to login and logged in to home, the launch link passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReSplashActivityTest {
    private static final String LINK = "evmebex://toCharge";

    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    private ApiStubServer server;
    private ActivityController<ReSplashActivity> controller;

    @Before
    public void setUp() throws Exception {
        startServer();
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getDir("lib", 0).getPath();
    }

    private void startServer() throws Exception {
        server = OrderApiStub.start();
        server.answer("/services/v2/appv2/cache/androidUpdateTip", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        // the crash reporter the init installs would end the test JVM on a later test's thread crash
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    private ReSplashActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(Uri.parse(LINK))
                .setClass(RuntimeEnvironment.getApplication(), ReSplashActivity.class);
        controller = Robolectric.buildActivity(ReSplashActivity.class, launch).setup();
        return controller.get();
    }

    /** The next screen the launcher opens (a permission request it starts on the way is passed over). */
    static Intent awaitStarted(ReSplashActivity splash) {
        Intent[] started = new Intent[1];
        OrderApiStub.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    @Test
    public void untilConsentOnlyThePrivacyDialogShowsThenTheInitRunsAndALoggedOutUserGoesToLoginWithTheLink() {
        ReSplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/cache/androidUpdateTip")));

        ((PrivacyDialog) dialog).okButton.performClick();

        Intent next = awaitStarted(splash);
        assertEquals(RegisterAndLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getDataString());
        assertTrue(PrivacyDialog.isAgreed());
        // the update check of the init after consent asks the server
        OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/cache/androidUpdateTip")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/cache/androidUpdateTip")));
    }

    @Test
    public void onALaunchAfterAnEarlierConsentTheAppInitsAndALoggedInUserGoesHomeWithTheLink() throws Exception {
        PrivacyPrefs.setPrivacyStatus(true);
        // the account as a login leaves it
        MyApplication.getInstance().saveLoginInfo("10001", "Ada", "im-token-10001", "access-10001", new ArrayList<>(),
                "10001", "", "13800000000", "138****0000", "", "", "2", null, null, "");
        // the app's next process: no database opened yet, the application starts
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
        MyApplication.getInstance().onCreate();
        // its crash reporter would end the test JVM when React Native's context thread finds no JS engine here
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        server.stop();
        startServer();

        Intent next = awaitStarted(launch());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getDataString());
        // home opens on the database the init set up
        Robolectric.buildActivity(MainActivity.class, next).setup().pause().stop().destroy();
    }
}
