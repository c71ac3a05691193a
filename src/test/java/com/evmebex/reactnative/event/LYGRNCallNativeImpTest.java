package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmebex.android.share.ShareActivity;
import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.AnimationRnOpenActivity;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.share.entity.ShareEntity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.chat.support.PageNavigator;
import app.config.UserSession;

/** The RN page's native module, called as the page's JS calls it: it shares a profile, plays an opening effect, closes the page. */
@RunWith(RobolectricTestRunner.class)
public class LYGRNCallNativeImpTest {

    private final List<String> settled = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> {
                settled.add(method.getName() + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
                return null;
            });

    @Before
    public void device() {
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
        UserSession.setHxUserId("7");
        UserSession.setHxUserToken("tok");
    }

    @Test
    public void thePageSharesAProfilePlaysAnEffectAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openReactNative(app, "{}", "SCENE_USER_CENTER");
        ActivityController<LYGRNActivity> controller = Robolectric.buildActivity(LYGRNActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LYGRNActivity page = controller.get();
        // the module as the app's package (the one MyApplication's React Native host lists) hands it to JS
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(page);
        LYGRNCallNativeImp module = null;
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage().createNativeModules(context)) {
            if ("LYRNOpenNativeModule".equals(each.getName())) {
                module = (LYGRNCallNativeImp) each;
            }
        }

        module.react2native("{\"action\":\"shareUserCenter\",\"params\":{\"userId\":\"7\",\"userName\":\"Ann\","
                + "\"gender\":\"2\",\"avatar\":\"a.png\",\"isEditAlias\":false,"
                + "\"urlScheme\":\"evmebex://share?result={\\\"title\\\":\\\"Ann's page\\\",\\\"share_url\\\":\\\"https://s.example/u/7\\\"}\"}}",
                promise);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareEntity shared = share.getParcelableExtra("share_lyg_entity");
        assertEquals("Ann's page", shared.getTitle());
        assertEquals("用户主页", shared.getShareType());
        assertEquals(3, shared.getClick_type());

        module.openAnimation(JavaOnlyMap.of("desc", "Ann arrives", "open_efficacy_id", 5), "{}");
        Intent effect = shadowOf(app).getNextStartedActivity();
        assertEquals(AnimationRnOpenActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(5, effect.getIntExtra("openEfficacyId", -1));
        assertEquals("Ann arrives", effect.getStringExtra("desc"));

        // JSON the module cannot read is refused
        module.react2native("{not json", promise);
        assertEquals("reject -1 JSON异常", settled.get(0));

        module.finishCurrentActivity(0);
        assertTrue(page.isFinishing());
        controller.destroy();
    }
}
