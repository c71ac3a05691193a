/*
 * Builds the app package's view managers against a themed context wrapping the RN page a link
 * opened, and checks how initial and updated props reach each view. Views are looked up by the
 * name JS uses for them. The second test builds the plate manager directly to show that a source
 * cleared to null leaves the last URI in place.
 */
package com.evmebex.reactnative.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.reactnative.view.PlateImageView.RCTPlateImageView;
import com.evmebex.reactnative.view.PlateImageView.RCTPlateImageViewManager;
import com.evmebex.reactnative.view.SkeletonView.ChatRoom.ChatRoomReactFixedSkeletonView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.evmebex.reactnative.view.SkeletonView.ViewUtil;

import app.start.StartCommand;

/**
 * The app's view managers as React Native's UI manager makes them on an RN page that a link
 * opened: each view with its initial props.
 */
@RunWith(RobolectricTestRunner.class)
public class ComReactViewManagersTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theManagersMakeTheirViewsWithTheirProps() throws Exception {
        app.login();
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\"}");
        ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The themed context ties the views to the page's activity, while the React context itself
        // is built on the application.
        ThemedReactContext context = new ThemedReactContext(react, app.top(LYGRNActivity.class));
        List<ViewManager> managers = RNApplication.getRnInstance().getmComReactPackage().createViewManagers(react);
        // Managers are keyed by getName, so two with the same name would collapse into one entry,
        // which the size check after the loop catches.
        Map<String, ViewManager> byName = new HashMap<>();
        for (ViewManager each : managers) {
            byName.put(each.getName(), each);
        }
        // JS finds each component by its own name
        assertEquals(managers.size(), new HashSet<>(byName.keySet()).size());

        RCTPlateImageView plate = (RCTPlateImageView) byName.get("RCTPlateImageView").createView(context,
                new ReactStylesDiffMap(JavaOnlyMap.of("source", JavaOnlyMap.of("uri", "https://img.example/plate.png"))), null, null);
        assertEquals("https://img.example/plate.png", plate.mUri);

        FrameLayout container = (FrameLayout) byName.get("FixedContainerView").createView(context,
                new ReactStylesDiffMap(JavaOnlyMap.of("height", 48.0)), null, null);
        // Height comes in as dp: 48 is converted with ViewUtil.dip2px against the context, so at a
        // density of 2 the layout height would be 96 pixels.
        assertEquals(ViewUtil.dip2px(context, 48), container.getLayoutParams().height);

        ChatRoomReactFixedSkeletonView skeleton = (ChatRoomReactFixedSkeletonView) byName.get("ChatRoomFixedSkeletonView")
                .createView(context, new ReactStylesDiffMap(JavaOnlyMap.of("currentIndex", 2, "totalCount", 5,
                        "bannerOffsetY", 120.0)), null, null);
        assertEquals(2, skeleton.mCurrentIndex);
        assertEquals(5, skeleton.mTotalCount);
        assertEquals(120.0, skeleton.bannerOffsetY, 0);
        // The update carries only currentIndex, so only that field is checked, moving from 2 to 4.
        byName.get("ChatRoomFixedSkeletonView").updateProperties(skeleton,
                new ReactStylesDiffMap(JavaOnlyMap.of("currentIndex", 4)));
        assertEquals(4, skeleton.mCurrentIndex);

        // These managers get no props; the check is only that each name exists and yields a view,
        // since a missing name makes byName.get return null and the createView call throw.
        for (String name : new String[]{"LYRNWebView", "LYSwipeRefreshLayout", "SmartRefreshLayout", "AnyHeader",
                "RCTNestedScrollView", "FixedSkeletonView"}) {
            View made = byName.get(name).createView(context, new ReactStylesDiffMap(JavaOnlyMap.of()), null, null);
            // The name is the assertion message, so a failure shows which manager returned null.
            assertTrue(name, made != null);
        }
    }

    @Test
    public void aSourceThePageClearsKeepsThePlatesPicture() throws Exception {
        app.login();
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\"}");
        ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ThemedReactContext context = new ThemedReactContext(react, app.top(LYGRNActivity.class));
        // Made directly rather than taken from the package, so only the plate manager's own prop
        // handling is under test.
        ViewManager manager = new RCTPlateImageViewManager();
        RCTPlateImageView plate = (RCTPlateImageView) manager.createView(context,
                new ReactStylesDiffMap(JavaOnlyMap.of("source", JavaOnlyMap.of("uri", "https://img.example/plate.png"))), null, null);
        // React Native hands a prop the page no longer sets as null
        manager.updateProperties(plate, new ReactStylesDiffMap(JavaOnlyMap.of("source", null)));
        assertEquals("https://img.example/plate.png", plate.mUri);
    }
}
