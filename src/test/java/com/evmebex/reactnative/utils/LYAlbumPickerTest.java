package com.evmebex.reactnative.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.start.StartCommand;

/**
 * From the start: the "LYAlbumPicker" module of the app's package, called as the page's JS calls it on the
 * RN page a link opens (the feed publisher), opens the WeChat-style selector over the page with the JS options;
 * leaving the selector rejects the call once, and a module whose page is gone rejects at once (the selector's done
 * button is disabled while nothing is picked, so no finger makes an empty pick).
 */
@RunWith(RobolectricTestRunner.class)
public class LYAlbumPickerTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /** Every call the module makes on the JS promise, as "method arg0 arg1". */
    private final List<String> settled = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> {
                settled.add(method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
                return null;
            });

    /** The app package's picker module, in a React context on the page the link opened, or on none. */
    private LYAlbumPicker picker(LYGRNActivity page) {
        ReactApplicationContext context = new ReactApplicationContext(app.top().getApplicationContext());
        if (page != null) context.onHostResume(page);
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage().createNativeModules(context)) {
            if ("LYAlbumPicker".equals(each.getName())) {
                return (LYAlbumPicker) each;
            }
        }
        throw new AssertionError("no LYAlbumPicker in the app's package");
    }

    @Test
    public void openStartsTheWeChatStyleSelectorWithTheJsOptionsAndLeavingItRejects() throws Exception {
        app.login().link("evmebex://enterRNView?result={\"routeName\":\"SCENE_FEED_PUBLISH\"}");
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/a.jpg");
        LYAlbumPicker.sLocalMediaMap.put("/sdcard/a.jpg", picked);

        // one of the two paths handed back is known: it is preselected, the other only lowers the limit
        picker(app.top(LYGRNActivity.class)).open(JavaOnlyMap.of("mediaType", 1, "maxSelectNum", 9,
                "selectedPaths", JavaOnlyArray.of("/sdcard/a.jpg", "/sdcard/gone.jpg")), promise);
        app.settle();
        app.top(PictureSelectorWeChatStyleActivity.class);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofImage(), config.chooseMode);
        assertEquals(8, config.maxSelectNum);
        assertEquals(Collections.singletonList(picked), config.selectionMedias);
        assertEquals(2, config.selectionMode);
        assertTrue(config.isCompress);
        assertTrue(settled.isEmpty());

        app.back();
        app.top(LYGRNActivity.class);
        assertEquals(Collections.singletonList("reject -1 取消"), settled);
        LYAlbumPicker.sLocalMediaMap.clear();
    }

    @Test
    public void withoutAPageTheCallIsRejected() throws Exception {
        app.login().link("evmebex://enterRNView?result={\"routeName\":\"SCENE_FEED_PUBLISH\"}");
        picker(null).open(JavaOnlyMap.of(), promise);
        assertEquals(Collections.singletonList("reject 1 current activity has been destroyed"), settled);
    }
}
