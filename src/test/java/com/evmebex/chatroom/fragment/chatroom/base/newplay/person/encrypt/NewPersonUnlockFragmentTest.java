package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.chatroom.R;
import com.evmebex.widgets.input.VerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** A locked person room: four digits are sent as the room's password; a refusal clears the entry and shows the tip. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonUnlockFragmentTest {

    private static final String PWD = "/api/chatroom/v1/topicroomenterpwd";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWrongPasswordIsClearedAndTheRightOneUnlocks() {
        List<String> unlocked = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewPersonUnlockFragment dialog = NewPersonUnlockFragment.create(55);
        dialog.setUnlockListener((suc, password) -> unlocked.add(password));
        dialog.show(activity.getSupportFragmentManager(), "unlock");
        shadowOf(Looper.getMainLooper()).idle();
        VerificationCodeView code = dialog.getView().findViewById(R.id.et_input_pwd);
        View tip = dialog.getView().findViewById(R.id.tv_tip);

        server.answer(PWD, "{\"errcode\":1,\"errmsg\":\"wrong password\",\"data\":null}");
        code.getEditText().setText("1111");
        OrderApiStub.await(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("", code.getInputContent());

        server.answer(PWD, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        code.getEditText().setText("1234");
        OrderApiStub.await(() -> !unlocked.isEmpty());
        assertEquals(List.of("1234"), unlocked);
        Map<String, String> sent = OrderApiStub.form(server.requests().get(1).body);
        assertEquals("55", sent.get("roomID"));
        assertEquals("1234", sent.get("pwd"));
    }
}
