package com.evmebex.android.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evmebex.android.me.view.KeyValueView;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.chat.support.UserRelationHelper;
import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** Job 18: the profile screen opens the nickname editor, and the new nickname is saved through the API and shown. */
@RunWith(RobolectricTestRunner.class)
public class ReProfileModifyActivityTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.images();
        AppStart.database();
        UserSession.setHxUserId("1001");
        UserSession.setHxUserToken("tk");
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1001");
        me.setUsername("Ann");
        UserRelationHelper.saveLoginUser(me);
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        server.answer("/services/v2/appv2/profile/userEdit", "{\"errcode\":0,\"data\":{\"edit_type\":\"2\","
                + "\"userinfo\":{\"user_id\":\"1001\",\"username\":\"Neo\"}}}");
        // the profile-edit link of the me page opens the screen
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(me, "evmebex://profileEdit", null));
        ReProfileModifyActivity profile = AppStart.open(ReProfileModifyActivity.class, shadowOf(me).getNextStartedActivity());
        KeyValueView name = profile.findViewById(R.id.name_view);
        OrderApiStub.await(() -> "Ann".equals(name.getText().toString()));
        assertEquals("Ann", name.getText().toString());

        name.performClick();
        Intent editor = shadowOf(profile).getNextStartedActivity();
        ProfileModifySingleTextActivity single = AppStart.open(ProfileModifySingleTextActivity.class, editor);
        ((EditText) single.findViewById(R.id.et_text)).setText("Neo");
        ((TitleBarWhite) single.findViewById(R.id.title_bar)).getRightText().performClick();
        assertTrue(single.isFinishing());
        shadowOf(profile).receiveResult(editor, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        OrderApiStub.await(() -> "Neo".equals(name.getText().toString()));

        Map<String, String> sent = OrderApiStub.form(server.requests().get(server.requests().size() - 1).body);
        assertEquals("2", sent.get("edit_type"));
        assertEquals("Neo", sent.get("username"));
        assertEquals("Neo", name.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }
}
