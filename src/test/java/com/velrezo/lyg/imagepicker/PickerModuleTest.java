package com.velrezo.lyg.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.start.StartCommand;

/**
 * The "ImagePicker" module, from the app's package, called as the page's JS calls it on the
 * RN page a link opens (the feed publisher), opens the picture picker over the page with the page's options,
 * and once that closes the video picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerModuleTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void anRnPageOpensThePickerWithItsLimits() throws Exception {
        app.login().link("evmebex://enterRNView?result={\"routeName\":\"SCENE_FEED_PUBLISH\"}");
        LYGRNActivity page = app.top(LYGRNActivity.class);
        PickerModule picker = null;
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage()
                .createNativeModules(new ReactApplicationContext(page.getApplicationContext()))) {
            if ("ImagePicker".equals(each.getName())) {
                picker = (PickerModule) each;
            }
        }
        List<String> settled = new ArrayList<>();
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class[]{Promise.class},
                (proxy, method, args) -> settled.add(method.getName()));

        picker.openPicker(JavaOnlyMap.of("mediaType", "image", "multiple", true, "maxFiles", 3,
                "maxFileSize", 2048, "enableNext", true), promise);
        app.settle();

        app.top(PictureSelectorActivity.class);
        assertEquals(188, picker.forResult);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofImage(), config.chooseMode);
        assertEquals(3, config.maxSelectNum);
        assertEquals(2, config.selectionMode);
        assertTrue(config.isCompress);
        assertTrue(config.returnEmpty);
        assertTrue(settled.isEmpty());

        app.back().top(LYGRNActivity.class);
        picker.openPicker(JavaOnlyMap.of("mediaType", "video"), promise);
        app.settle();
        app.top(PictureSelectorActivity.class);
        assertEquals(189, picker.forResult);
        assertEquals(PictureMimeType.ofVideo(), PictureSelectionConfig.getInstance().chooseMode);

        // the user backs out of the video picker: its result, as the RN host hands it on, answers the page's call
        app.back().top(LYGRNActivity.class);
        picker.onActivityResult(page, 189, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("reject"), settled);
    }
}
