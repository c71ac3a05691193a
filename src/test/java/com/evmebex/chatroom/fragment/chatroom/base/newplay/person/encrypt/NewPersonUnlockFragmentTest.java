/*
 * Walks a locked person room through a refused password and then an accepted one, by changing the
 * stub API's answer to the password check between the two entries. Join requests are counted to
 * show that no room is joined until a check passes.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.widgets.input.VerificationCodeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** A locked person room's link from home: a refused password clears the entry and shows the tip; the right one unlocks the room. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonUnlockFragmentTest {

    /**
     * The password check's path. Its stubbed answer is set twice, so the second entry meets the
     * accepting answer.
     */
    private static final String PWD = "/api/chatroom/v1/topicroomenterpwd";
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aWrongPasswordIsClearedAndTheRightOneUnlocks() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template?room_id=55", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":55,\"template\":17,\"lock_status\":1}}");
        app.api.answer(PWD, "{\"errcode\":1,\"errmsg\":\"wrong password\",\"data\":null}");
        app.link("evmebex://enterChatroom?result={\"cid\":55}");
        VerificationCodeView code = (VerificationCodeView) app.find("@id/et_input_pwd");
        assertNotNull(app.texts().toString(), code);

        code.getEditText().setText("1111");
        // The four digits are set with no tap to submit; the tip appearing shows that the refused
        // check came back.
        assertTrue(app.await(() -> app.find("@id/tv_tip") != null));
        assertEquals("", code.getInputContent());
        // A refused password must leave the room unjoined.
        assertEquals(0, joins());

        app.api.answer(PWD, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        code.getEditText().setText("1234");
        assertTrue(app.await(() -> joins() == 1));
        // reduce((a, b) -> b) keeps the last check request, the one sent with 1234, not the
        // refused 1111.
        Map<String, String> sent = OrderApiStub.form(app.api.requests().stream().filter(r -> r.path.equals(PWD)).reduce((a, b) -> b).get().body);
        assertEquals("55", sent.get("roomID"));
        assertEquals("1234", sent.get("pwd"));
        assertEquals("the room is joined with it", "1234", OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/api/chatroom/v1/jointopicroom")).findFirst().get().body).get("pwd"));
    }

    /**
     * Matches the join path exactly, so other requests that share its ending are not counted.
     */
    private long joins() {
        return app.api.requests().stream().filter(r -> r.path.equals("/api/chatroom/v1/jointopicroom")).count();
    }
}
