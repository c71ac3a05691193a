/*
 * Tests LastAccountPresenter submitting an order's play account against a local API server, which
 * is started with a session user before each test and stopped after it. The page records
 * acceptance through onNoAccount and errors through TestView, and each test waits for either one.
 * One answer is a plain success JSON; the other is an HTML page that cannot be read as JSON.
 */
package app.play.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.replay.entity.LastAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.UserSession;
import app.homepage.godfall.contract.LastAccountView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** An order's play account as its page (PlayAccountActivity) sends it. */
@RunWith(RobolectricTestRunner.class)
public class PlayPresentersTest {

    /**
     * A new server per test, so requests().get(0) is always this test's submission.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * showLastAccount stays empty because the submit reports success through onNoAccount, which
     * sets accepted.
     */
    static class PlayAccountPage extends TestView implements LastAccountView {
        boolean accepted;

        @Override
        public void showLastAccount(LastAccount account) {
        }

        @Override
        public void onNoAccount() {
            accepted = true;
        }
    }

    @Test
    public void theAccountForAnOrderIsSubmittedAndAccepted() {
        // The success answer has errcode 0 and no data field.
        server.answer("/play/order/dailian/account", "{\"errcode\":0,\"errmsg\":\"\"}");
        PlayAccountPage page = new PlayAccountPage();
        LastAccountPresenter presenter = new LastAccountPresenter();
        presenter.attachView(page);
        // as PlayAccountActivity sends it: the order and the encoded account and password
        presenter.loadLastAccount("{\"order_id\":\"o3\",\"account\":\"x1\",\"password\":\"x2\"}");
        OrderApiStub.await(() -> page.accepted || page.error != null);

        assertTrue(page.accepted);
        assertTrue(server.requests().get(0).body.contains("\"order_id\":\"o3\""));
    }

    @Test
    public void anAnswerThatIsNoJsonIsShownAsAnError() {
        // a busy gateway's page instead of the API's JSON
        server.answer("/play/order/dailian/account", "<html>busy</html>");
        PlayAccountPage page = new PlayAccountPage();
        LastAccountPresenter presenter = new LastAccountPresenter();
        presenter.attachView(page);
        presenter.loadLastAccount("{\"order_id\":\"o3\",\"account\":\"x1\",\"password\":\"x2\"}");
        // Waiting on either flag ends the test once the unreadable answer is turned into an error.
        OrderApiStub.await(() -> page.accepted || page.error != null);

        assertFalse(page.accepted);
        assertNotNull(page.error);
    }
}
