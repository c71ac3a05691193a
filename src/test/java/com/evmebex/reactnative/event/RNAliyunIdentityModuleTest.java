/*
 * Drives the real-name module the way the page's JS would. The module is taken by its JS name from
 * the package's modules, built on a context of the page a link opened, and then its SDK setup and
 * one verification run against a single recording promise. Each promise call appends one entry in
 * order, so index 0 belongs to the setup and index 1 to the verification.
 */
package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.aliyun.identity.platform.api.IdentityPlatform;
import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.start.StartCommand;

/**
 * The real-name check of an RN page (the user center, opened by its link), called as the
 * page's JS calls "RNAliyunIdentity": the SDK is set up over the page, and a verification's result
 * (here the stand-in's: no service) comes back to JS as its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class RNAliyunIdentityModuleTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private final List<Object> resolved = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> {
                // A resolve records its value, and any other call, such as reject, records only
                // the method's name, so a rejected verification would make the cast to ReadableMap
                // below fail.
                resolved.add(method.getName().equals("resolve") ? args[0] : method.getName());
                return null;
            });

    @Test
    public void aVerificationAnswersJsWithTheServicesCodeAndMessage() throws Exception {
        // Logging in first lets the link open the user-center page, which must then be on top.
        app.login().link("evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\"}");
        LYGRNActivity page = app.top(LYGRNActivity.class);
        RNAliyunIdentityModule module = null;
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage()
                .createNativeModules(new ReactApplicationContext(page.getApplicationContext()))) {
            if ("RNAliyunIdentity".equals(each.getName())) {
                module = (RNAliyunIdentityModule) each;
            }
        }

        module.initSmartVerify(promise);
        assertEquals("", resolved.get(0));

        module.verify("ticket-7", JavaOnlyMap.of("scene", "withdraw"), 1, promise);
        ReadableMap answer = (ReadableMap) resolved.get(1);
        assertEquals(IdentityPlatform.CODE_UNAVAILABLE, answer.getInt("code"));
        assertEquals("identity service unavailable", answer.getString("message"));
        // When the service is unavailable the answer carries no OCR data at all.
        assertFalse(answer.hasKey("ocrInfo"));
    }
}
