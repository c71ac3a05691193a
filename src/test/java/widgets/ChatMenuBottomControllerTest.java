package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** The service center's input, from the start: the send button shows with a text and clears it, and a common question of the row is sent by a tap. */
@RunWith(RobolectricTestRunner.class)
public class ChatMenuBottomControllerTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void typedTextIsSentAndClearedAndACommonQuestionIsSentByTap() throws Exception {
        app.login().link("evmebex://serviceCenter");
        assertTrue(app.await(() -> app.texts().contains("Rules")));
        assertNull(app.find("@id/btnSend"));
        app.steps("type:etChat=hello tap:@id/btnSend");
        assertTrue(app.texts().contains("hello"));
        assertEquals("", ((TextView) app.find("@id/etChat")).getText().toString());
        assertNull(app.find("@id/btnSend"));

        app.tap("Rules");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/callcenter/v1/service/search")
                && "Rules".equals(OrderApiStub.form(r.body).get("keywords")))));
    }
}
