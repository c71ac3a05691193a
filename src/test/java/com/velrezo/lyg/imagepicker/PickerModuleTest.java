package com.velrezo.lyg.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.bridge.AppInitializer;
import app.gift.AppStart;
import app.chat.support.PageNavigator;

/** The "ImagePicker" module, from the app's package, opens the picture picker over the RN page with the page's options. */
@RunWith(RobolectricTestRunner.class)
public class PickerModuleTest {

    @Test
    public void anRnPageOpensThePickerWithItsLimits() {
        Application app = RuntimeEnvironment.getApplication();
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
        AppStart.images();
        AppInitializer.getInstance().initImageLoader(app);
        PageNavigator.openReactNative(app, "{}", "SCENE_FEED_PUBLISH");
        ActivityController<LYGRNActivity> controller = Robolectric.buildActivity(LYGRNActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LYGRNActivity page = controller.get();

        PickerModule picker = null;
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage()
                .createNativeModules(new ReactApplicationContext(app))) {
            if ("ImagePicker".equals(each.getName())) {
                picker = (PickerModule) each;
            }
        }
        List<String> settled = new ArrayList<>();
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class[]{Promise.class},
                (proxy, method, args) -> settled.add(method.getName()));

        picker.openPicker(JavaOnlyMap.of("mediaType", "image", "multiple", true, "maxFiles", 3,
                "maxFileSize", 2048, "enableNext", true), promise);

        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(188, picker.forResult);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofImage(), config.chooseMode);
        assertEquals(3, config.maxSelectNum);
        assertEquals(2, config.selectionMode);
        assertTrue(config.isCompress);
        assertTrue(config.returnEmpty);
        assertTrue(settled.isEmpty());
        controller.destroy();
    }
}
