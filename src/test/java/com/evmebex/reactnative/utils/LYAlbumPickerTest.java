package com.evmebex.reactnative.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LYAlbumPickerTest {

    /** Every call the module makes on the JS promise, as "method arg0 arg1". */
    private final List<String> settled = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> {
                settled.add(method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
                return null;
            });

    private static LYAlbumPicker picker(Activity current) {
        ReactApplicationContext context = new ReactApplicationContext(
                org.robolectric.RuntimeEnvironment.getApplication());
        if (current != null) context.onHostResume(current);
        return new LYAlbumPicker(context);
    }

    @Test
    public void openStartsTheWeChatStyleSelectorWithTheJsOptionsAndCancelRejects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/a.jpg");
        LYAlbumPicker.sLocalMediaMap.put("/sdcard/a.jpg", picked);
        LYAlbumPicker picker = picker(activity);

        // one of the two paths handed back is known: it is preselected, the other only lowers the limit
        picker.open(JavaOnlyMap.of("mediaType", 1, "maxSelectNum", 9,
                "selectedPaths", JavaOnlyArray.of("/sdcard/a.jpg", "/sdcard/gone.jpg")), promise);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), started.getComponent().getClassName());
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofImage(), config.chooseMode);
        assertEquals(8, config.maxSelectNum);
        assertEquals(Collections.singletonList(picked), config.selectionMedias);
        assertEquals(2, config.selectionMode);
        assertTrue(config.isCompress);
        assertTrue(settled.isEmpty());

        picker.onCancel();
        picker.onCancel();
        assertEquals(Collections.singletonList("reject -1 取消"), settled);
        LYAlbumPicker.sLocalMediaMap.clear();
    }

    @Test
    public void withoutAnActivityOrWithAnEmptyPickTheCallIsRejected() {
        picker(null).open(JavaOnlyMap.of(), promise);
        assertEquals(Collections.singletonList("reject 1 current activity has been destroyed"), settled);

        settled.clear();
        // a pick handed back empty (the selector's "done" with nothing chosen) is a skip
        LYAlbumPicker picker = picker(null);
        picker.curPromise = promise;
        picker.onResult(new ArrayList<>());
        assertEquals(Arrays.asList("reject 1 跳过"), settled);
        assertNull(picker.curPromise);
    }
}
