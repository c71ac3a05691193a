/*
 * Walks a first login through to the saved profile. The phone-and-code login shows
 * PerfectThirdFragment, whose WeChat button leads to a WeChat authorization answer delivered to
 * WXEntryActivity. The entry screen's presenter is pointed at the local API server, where it
 * exchanges the code for an access token and fetches the user info, filling the nickname field.
 * Pressing next then posts the profile to updateUserBaseInfo, and RecommendTopicFragment appears.
 * setUp starts the server and database and registers a WeChat package; tearDown closes screens and
 * stops the server.
 */
package com.evmebex.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import apng.cache.Md5Util;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.fragment.PerfectThirdFragment;
import com.evmebex.android.relogins.recommend.RecommendTopicFragment;
import com.evmebex.oss.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.wechat.api.WxApi;
import app.wechat.presenter.WxLoginPresenterImpl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A new user completes the account: the profile form after the first login takes the WeChat
 * profile that WeChat's sign-in answer brings to WXEntryActivity, and saves it through the API.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.images();
        // The user id is cleared so that reading 1002 after the login proves the login stored it.
        UserSession.setHxUserId("");
        AppStart.database();
        // the phone has WeChat
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    /** What WeChat hands back to the app after the user agreed to sign in. */
    private static Intent weChatAnswer(String code, String state) {
        // errCode 0 marks the sign-in as agreed; code and state come from the caller so the test
        // can check that the code reaches the token request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content string, SDK version and package name are given both as extras and to the
        // checksum call, so a change to one must be made in both places.
        String content = "weixin://sendresp";
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    @Test
    public void theWeChatProfileFillsTheNewUsersFormWhichIsSaved() {
        server.answer("/services/v2/appv2/loyouser/getBindCode", "{\"errcode\":0,\"data\":{}}");
        // The newLogin answer marks a first login ("first":"1") and carries user id 1002, which
        // the test later expects in UserSession.
        server.answer("/services/v2/appv2/loyouser/newLogin", "{\"errcode\":0,\"data\":{\"first\":\"1\",\"token\":\"tk\","
                + "\"password\":\"pw\",\"userinfo\":{\"user_id\":\"1002\",\"phone\":\"13800000000\"}}}");
        server.answer("/sns/oauth2/access_token", "{\"errcode\":0,\"access_token\":\"wxat\",\"openid\":\"wxo\"}");
        // headimgurl points back at the local server, so the saved avatar can be compared with
        // server.url() plus a.png; sex 2 is expected to arrive as "2" in the saved form.
        server.answer("/sns/userinfo", "{\"errcode\":0,\"openid\":\"wxo\",\"nickname\":\"Wei\",\"headimgurl\":\""
                + server.url() + "a.png\",\"sex\":2,\"province\":\"GD\",\"city\":\"SZ\"}");
        server.answer("/services/v2/appv2/oneClickLogin/updateUserBaseInfo", "{\"errcode\":0,\"data\":{\"user_id\":\"1002\",\"username\":\"Wei\"}}");

        // a first login by code opens the profile form
        RegisterAndLoginActivity login = AppStart.open(RegisterAndLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.verify_pwd)).setText("1234");
        ((CheckBox) login.findViewById(R.id.agreeCheckBox)).setChecked(true);
        // The click starts network work, so the test polls until the profile fragment is on screen
        // and its WeChat button exists, since both appear only after the answers arrive.
        login.findViewById(R.id.next).performClick();
        OrderApiStub.await(() -> shown(login) instanceof PerfectThirdFragment && login.findViewById(R.id.iv_wechat_login) != null);
        assertEquals("1002", UserSession.getHxUserId());

        login.findViewById(R.id.iv_wechat_login).performClick();

        // WeChat answers to its entry screen, which asks WeChat's server for the profile
        ActivityController<WXEntryActivity> entry = AppStart.screen(WXEntryActivity.class, new Intent());
        ((WxLoginPresenterImpl) entry.get().mPresenter).model.api = new Retrofit.Builder().baseUrl(server.url() + "sns/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WxApi.class);
        // newIntent delivers the WeChat answer to the already running entry screen, with the MD5
        // of the app's package name as its state.
        entry.newIntent(weChatAnswer("wxcode", Md5Util.md5(login.getPackageName())));
        EditText nickname = login.findViewById(R.id.et_nickname);
        // The nickname arrives only after two chained requests, so the test waits for it; the
        // entry screen is expected to have finished by then.
        OrderApiStub.await(() -> "Wei".equals(nickname.getText().toString()));
        assertEquals("Wei", nickname.getText().toString());
        assertTrue(entry.get().isFinishing());
        // These query checks show that the code from the answer reached the token request, and
        // that the openid from the token answer reached the user-info request.
        assertTrue(query("/sns/oauth2/access_token").contains("code=wxcode"));
        assertTrue(query("/sns/userinfo").contains("openid=wxo"));

        login.findViewById(R.id.tv_next).performClick();
        OrderApiStub.await(() -> shown(login) instanceof RecommendTopicFragment);
        // The posted form body is turned into a map; the saved nickname, sex and avatar all come
        // from the WeChat profile, since nothing was typed into the form.
        Map<String, String> saved = OrderApiStub.form(body("/services/v2/appv2/oneClickLogin/updateUserBaseInfo"));
        assertEquals("Wei", saved.get("nickname"));
        assertEquals("2", saved.get("sex"));
        assertEquals(server.url() + "a.png", saved.get("avatar"));
    }

    private static Fragment shown(RegisterAndLoginActivity login) {
        // The fragment in fl_root_container is the one currently shown in the login flow.
        return login.getSupportFragmentManager().findFragmentById(R.id.fl_root_container);
    }

    /**
     * Returns the query of the first request to the path, or an empty string if none was made, so
     * the contains() checks then fail instead of throwing.
     */
    private String query(String path) {
        for (ApiStubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                return r.query;
            }
        }
        return "";
    }

    /**
     * Same search as query, but it returns the first matching request's body; it is empty when the
     * path was never requested.
     */
    private String body(String path) {
        for (ApiStubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                return r.body;
            }
        }
        return "";
    }
}
