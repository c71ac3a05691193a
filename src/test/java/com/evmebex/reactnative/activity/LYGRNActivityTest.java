package com.evmebex.reactnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.evmebex.android.common.MyApplication;
import com.evmebex.reactnative.R;
import com.evmebex.reactnative.RNApplication;
import com.facebook.react.ReactFragment;
import com.facebook.react.ReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat.support.PageNavigator;

/** The React Native page host as the app opens it: a route's page in a React fragment with its launch options. */
@RunWith(RobolectricTestRunner.class)
public class LYGRNActivityTest {

    @org.junit.Before
    public void device() {
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
    }

    @Test
    public void aRouteOpensInAReactFragmentWithItsOptionsAndColour() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openReactNative(from, "{\"rootColor\":\"#112233\",\"userId\":\"7\"}", "SCENE_VIP_CENTER");
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(LYGRNActivity.class.getName(), opened.getComponent().getClassName());

        int before = RNApplication.reactActivityId;
        ActivityController<LYGRNActivity> controller = Robolectric.buildActivity(LYGRNActivity.class, opened).create().start();
        LYGRNActivity page = controller.get();
        // the application's React Native host lists the app's package
        boolean listed = false;
        for (ReactPackage each : page.getReactNativeHost().getReactInstanceManager().getPackages()) {
            listed |= each == RNApplication.getRnInstance().getmComReactPackage();
        }
        assertTrue(listed);
        assertSame(((MyApplication) page.getApplication()).getReactNativeHost(), page.getReactNativeHost());

        ReactFragment fragment = (ReactFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertSame(page.rnFragment.get(), fragment);
        assertEquals("godfrey", fragment.getArguments().getString("arg_component_name"));
        Bundle options = fragment.getArguments().getBundle("arg_launch_options");
        assertEquals("SCENE_VIP_CENTER", options.getString("routeName"));
        assertEquals(before + 1, page.currActivityId);
        assertEquals(page.currActivityId, options.getInt("vid"));
        // the page's own colour in its options goes before the route's
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) page.rootLayout.getBackground()).getColor());

        // a close for another page leaves it; one for its id closes it
        page.broadcastReceiver.onReceive(page, new Intent("CloseFloatView").putExtra("vid", page.currActivityId + 1));
        assertTrue(!page.isFinishing());
        page.broadcastReceiver.onReceive(page, new Intent("CloseFloatView").putExtra("vid", page.currActivityId));
        assertTrue(page.isFinishing());
        controller.destroy();
    }

    @Test
    public void theFloatingWindowHostsItsOwnComponentWithTheRouteAndParams() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReactFloatActivityHelper.showReactFloat(from, "USER_CARD", "{\"userId\":\"9\"}");
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(ReactFloatActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ReactFloatActivity> controller = Robolectric.buildActivity(ReactFloatActivity.class, opened).create().start();
        ReactFragment fragment = (ReactFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("RN_KEY_FLOAT", fragment.getArguments().getString("arg_component_name"));
        Bundle options = fragment.getArguments().getBundle("arg_launch_options");
        assertEquals("USER_CARD", options.getString("routeName"));
        assertEquals("{\"userId\":\"9\"}", options.getString("params"));
        controller.destroy();
    }
}
