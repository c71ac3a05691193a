package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmebex.android.R;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.main.fragment.ChatRoomReactFragment;
import com.evmebex.android.main.fragment.HomeReactFragment;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** Home as the launcher opens it for a logged-in user: its bottom tabs, a tab switch, and its init after launch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    private ApiStubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getDir("lib", 0).getPath();
        MyApplication.getInstance().saveLoginInfo("10001", "Ada", "im-token-10001", "access-10001", new ArrayList<>(),
                "10001", "", "13800000000", "138****0000", "", "", "2", null, null, "");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean visible(MainActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** The next screen the launcher opens (a permission request it starts on the way is passed over). */
    private static Intent awaitStarted(ReSplashActivity splash) {
        Intent[] started = new Intent[1];
        OrderApiStub.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    @Test
    public void homeShowsItsTabsATapSwitchesTheFragmentAndItsInitAsksTheServer() {
        server.answer("/services/v2/activity/dropGift/task/list", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"list\":[]}}");
        // the launcher opens home after consent, with the launch link
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(Uri.parse("evmebex://mySetting"))
                .setClass(RuntimeEnvironment.getApplication(), ReSplashActivity.class);
        ActivityController<ReSplashActivity> splash = Robolectric.buildActivity(ReSplashActivity.class, launch).setup();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // the crash reporter the init installs would end the test JVM when React Native's context thread
        // finds no JS engine here
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        Intent next = awaitStarted(splash.get());
        splash.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> tabs = new ArrayList<>();
        texts(home.findViewById(R.id.bottom), tabs);
        assertEquals(List.of("Home", "Rooms", "Community", "Chat", "Me"), tabs);
        assertTrue(visible(home, HomeReactFragment.class));

        ArrayList<View> found = new ArrayList<>();
        home.findViewById(R.id.bottom).findViewsWithText(found, "Rooms", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(home, ChatRoomReactFragment.class));
        assertFalse(visible(home, HomeReactFragment.class));

        // the init after launch asks the welfare tasks; two seconds on, the launch link opens its screen
        OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/dropGift/task/list")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/dropGift/task/list")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> opened = new ArrayList<>();
        for (Intent started = shadowOf(home).getNextStartedActivity(); started != null; started = shadowOf(home).getNextStartedActivity()) {
            opened.add(started.getComponent() == null ? started.getAction() : started.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(SettingActivity.class.getName()));
    }
}
