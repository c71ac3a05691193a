/*
 * Drives FriendPresenterImpl.loadFriendList against an ApiStubServer, using a Screen that records
 * which of three outcomes it receives. Each test scripts the stub's answer. load() then attaches a
 * new presenter, requests page 2 of 20 with relation "2" for user "2002" on behalf of "1001", and
 * waits until the screen holds a list, the empty state or the error. The three tests cover a page
 * with items, an empty list and a non-zero errcode.
 */
package app.friends.focuson.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.friends.bean.FocusonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.friends.focuson.contract.FriendView;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** The friend list page as the friend screen loads it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendPresenterImplTest {

    private static final String OTHER_API = "/services/v2/appv2/unLogin/otherApi";

    private ApiStubServer server;
    private final Screen screen = new Screen();

    /** What the friend screen is told. */
    static class Screen extends TestView implements FriendView {
        String count;
        List<FocusonBean> list;
        boolean empty;
        boolean error;

        @Override
        public void showListError() {
            error = true;
        }

        @Override
        public void showEmpty() {
            empty = true;
        }

        @Override
        public void showList(String count, List<FocusonBean> list) {
            this.count = count;
            this.list = list;
        }

        /**
         * This is true once any outcome has been set, so load() waits for whichever callback the
         * presenter picks rather than one chosen in advance.
         */
        boolean answered() {
            return list != null || empty || error;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        ((MyApplication) RuntimeEnvironment.getApplication()).onAccountChanged(server.url());
        // The cached Retrofit client would keep the previous base URL; clearing it sends the
        // presenter's request to this test's stub.
        ServiceClient.retrofit = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load() {
        FriendPresenterImpl presenter = new FriendPresenterImpl();
        presenter.attachView(screen);
        // as FriendNewFragment asks for the second page of another user's friends
        presenter.loadFriendList(2, "20", "2", "1001", "2002", "2002");
        OrderApiStub.await(() -> screen.answered());
        assertTrue("no answer", screen.answered());
    }

    @Test
    public void aPageOfFriendsIsShownWithItsCount() {
        server.answer(OTHER_API, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":\"21\",\"list\":["
                + "{\"mid\":\"3003\",\"username\":\"Ann\",\"alias\":\"\",\"state\":\"3\",\"icon_id\":7},"
                + "{\"mid\":\"3004\",\"username\":\"Bob\",\"alias\":\"Bobby\",\"state\":\"3\"}]}}");
        load();
        // count is passed on as the server's string "21" and does not reflect the number of items
        // in the page, which is 2.
        assertEquals("21", screen.count);
        assertEquals(2, screen.list.size());
        assertEquals("Ann", screen.list.get(0).getDisplayName());
        // Only Ann's entry carries icon_id, so 7 here shows the numeric field is read into the
        // bean.
        assertEquals(7, screen.list.get(0).getIcon_id());
        // an alias the user gave wins over the name
        assertEquals("Bobby", screen.list.get(1).getDisplayName());
        // This request is checked as a query string, whereas the follow and unfollow tests read
        // form bodies.
        String query = server.requests().get(0).query;
        assertTrue(query, query.contains("req_url_type=1") && query.contains("page=2")
                && query.contains("pagesize=20") && query.contains("relation=2")
                && query.contains("mid=1001") && query.contains("follow_id=2002"));
    }

    @Test
    public void anEmptyPageShowsTheEmptyState() {
        // With count "0" and an empty list, the test expects showEmpty and does not check
        // showList.
        server.answer(OTHER_API, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":\"0\",\"list\":[]}}");
        load();
        assertTrue(screen.empty);
    }

    @Test
    public void aRefusedRequestShowsTheListError() {
        // A non-zero errcode with null data should reach showListError; the test does not check
        // whether the empty state was also set.
        server.answer(OTHER_API, "{\"errcode\":40001,\"errmsg\":\"not allowed\",\"data\":null}");
        load();
        assertTrue(screen.error);
    }
}
