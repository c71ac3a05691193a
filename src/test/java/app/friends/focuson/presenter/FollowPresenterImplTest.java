/*
 * Tests FollowPresenterImpl.unfollow end to end. A friend is saved into the fresh database that
 * AppStart.database opens, and the stub started by OrderApiStub answers the shared API path with
 * relation "1". The presenter is attached to a Screen that records what it is shown. Once the
 * answer arrives, the test checks the relation passed to showUnfollowResult, the form fields of
 * the first recorded request, and that the stored friend has been removed.
 */
package app.friends.focuson.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.config.UserSession;
import app.db.DaoProvider;
import app.friends.focuson.contract.FollowView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;
import app.order.TestView;

/** The fans list and its unfollow, as the fans page (FansFragment) drives them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FollowPresenterImplTest {

    private static final String OTHER_API = "/services/v2/appv2/unLogin/otherApi";

    private ApiStubServer server;
    private final Screen screen = new Screen();

    /**
     * Only the list and the unfollow result are recorded; the other FollowView callbacks are left
     * empty because this test does not check them.
     */
    static class Screen extends TestView implements FollowView {
        List<FocusonBean> list;
        FocusonState unfollowed;

        @Override
        public void showRelation(FocusonState focusonState) {
        }

        @Override
        public void showList(String count, List<FocusonBean> list) {
            this.list = list;
        }

        @Override
        public void showUnfollowResult(FocusonState data) {
            unfollowed = data;
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showListError() {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        // Resets DaoManager's statics and opens a new database on this test's application, so
        // friends saved by other tests are not visible here.
        AppStart.database();
        UserSession.setHxUserId("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unfollowingAFriendSendsTheRequestAndDropsTheStoredFriend() {
        FriendsEntity friend = new FriendsEntity();
        friend.setUser_id("3003");
        // The key is the friend id and the owner id joined by an underscore, with the owner
        // matching parentId and the session user "1001".
        friend.setCompositeKeys("3003_1001");
        friend.setParentId("1001");
        DaoProvider.getSessionDao().saveFriend(friend);
        // Checking that the friend exists before the request makes the final assertFalse show a
        // removal rather than a friend that was never stored.
        assertTrue(DaoProvider.getSessionDao().hasFriend("3003"));
        server.answer(OTHER_API, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"relation\":\"1\"}}");

        FollowPresenterImpl presenter = new FollowPresenterImpl();
        presenter.attachView(screen);
        presenter.unfollow("3003", "FansFragment");
        OrderApiStub.await(() -> screen.unfollowed != null);

        assertEquals("1", screen.unfollowed.getRelation());
        // The stub is new for this test, so index 0 is the unfollow request, and its fields are
        // sent as a form body.
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("2", sent.get("req_url_type"));
        assertEquals("1001", sent.get("mid"));
        assertEquals("3003", sent.get("follow_id"));
        assertEquals("FansFragment", sent.get("unfollowuserway"));
        // no longer both ways: the friend is gone from the stored friends
        assertFalse(DaoProvider.getSessionDao().hasFriend("3003"));
    }
}
