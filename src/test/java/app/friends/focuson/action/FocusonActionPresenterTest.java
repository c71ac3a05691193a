/*
 * Drives FocusonActionPresenter.bindSubscribeItem against an ApiStubServer on a free port and
 * records what its callback reports. setUp points the application's base URL at the stub, clears
 * ServiceClient.retrofit so the next request builds a client for that URL, and sets the user id
 * that is sent as mid. Each test scripts the stub's answer for the shared API path and then calls
 * follow(), which waits until focusonOnClick fills the followed field.
 */
package app.friends.focuson.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.app.SubscribedItemOnClick;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserSession;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** Following a user from a subscribe button (the SubscribeHelper the app's modules hand out). */
@RunWith(RobolectricTestRunner.class)
public class FocusonActionPresenterTest {

    private static final String OTHER_API = "/services/v2/appv2/unLogin/otherApi";

    private ApiStubServer server;
    /**
     * The field is boxed so that null can mean "no callback yet", which follow() polls for; each
     * test gets a new instance, so it starts as null.
     */
    private Boolean followed;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        ((MyApplication) RuntimeEnvironment.getApplication()).onAccountChanged(server.url());
        ServiceClient.retrofit = null;
        UserSession.setHxUserId("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void follow() {
        new FocusonActionPresenter().bindSubscribeItem("2002", "UserInfoActivity", new SubscribedItemOnClick() {
            @Override
            public void subscribedOnClick(boolean isSubscribed, String iid) {
            }

            @Override
            public void muteOnClick(boolean isMute) {
            }

            @Override
            public void focusonOnClick(boolean focused) {
                followed = focused;
            }
        });
        // The assertNotNull that follows tells a wait that ended without any callback apart from a
        // callback that reported false.
        OrderApiStub.await(() -> followed != null);
        assertNotNull("no answer", followed);
    }

    @Test
    public void followingSendsTheFollowAndReportsSuccess() {
        server.answer(OTHER_API, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"relation\":\"2\",\"followers\":\"5\"}}");
        follow();
        assertTrue(followed);
        ApiStubServer.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        // The body is used as the assertion message, so a failure shows what was actually sent.
        assertTrue(request.body, request.body.contains("req_url_type=3") && request.body.contains("mid=1001")
                && request.body.contains("follow_id=2002") && request.body.contains("followuserway=UserInfoActivity"));
    }

    @Test
    public void anAlreadyKnownRelationReportsNoNewFollow() {
        server.answer(OTHER_API, "{\"errcode\":-9999,\"errmsg\":\"followed\",\"data\":{\"relation\":\"2\"}}");
        follow();
        // With errcode -9999 the callback still runs but reports false rather than leaving the
        // field null; assertEquals with Boolean.FALSE checks both conditions.
        assertEquals(Boolean.FALSE, followed);
    }
}
