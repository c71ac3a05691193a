package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.chatroom.R;
import com.evmebex.greendao.model.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The dating room's gender picker: a tap saves the sex at once, and the session takes the gender the server gives. */
@RunWith(RobolectricTestRunner.class)
public class DialogMatchGenderSelectTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        server.answer("/services/v1/chatroom/notice", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        server.answer("/services/v2/appv2/profile/userEdit",
                "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"edit_type\":\"3\",\"userinfo\":{\"user_id\":\"42\",\"gender\":2}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingWomanSavesSexTwoAndTheSessionTakesTheServersGender() {
        UserInfoBean me = new UserInfoBean();
        me.setUserId("42");
        me.setGender(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogMatchGenderSelect dialog = DialogMatchGenderSelect.newInstance("7", me);
        dialog.show(activity.getSupportFragmentManager(), "gender");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.ibWoman).performClick();
        OrderApiStub.await(() -> UserSession.getUserInfo() != null);

        ApiStubServer.Request edit = server.requests().stream()
                .filter(r -> r.path.equals("/services/v2/appv2/profile/userEdit")).findFirst().get();
        assertEquals(true, edit.query.contains("sex=2"));
        assertEquals(true, edit.query.contains("edit_type=3"));
        assertEquals(2, UserSession.getUserInfo().getGender());
    }
}
