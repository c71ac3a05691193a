/*
 * Checks that ChatRoomRankPresenterImpl passes a room's ranking to the page in the order received.
 * An empty list shows the empty page, and a refusal's errmsg becomes the page's error. One
 * presenter and page are built in setUp, and each call is asynchronous, so the tests wait on the
 * field its callback sets.
 */
package app.chatroom.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.chatroom.ChatRoomUserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** A room's rankings, as the rank page asks for them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomRankPresenterImplTest {

    private ApiStubServer server;
    private final Page page = new Page();
    private ChatRoomRankPresenterImpl presenter;

    static class Page extends TestView implements ChatRoomRankView {
        List<ChatRoomUserEntity> users;
        boolean empty;

        @Override
        public void showRankUsers(List<ChatRoomUserEntity> users) {
            this.users = users;
        }

        @Override
        public void showEmpty() {
            empty = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        presenter = new ChatRoomRankPresenterImpl();
        presenter.attachView(page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRoomsRankingReachesThePageInOrder() {
        server.answer("/services/v1/chatroom/shrb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "[{\"user_id\":\"7\",\"nickname\":\"Ann\"},{\"user_id\":\"8\",\"nickname\":\"Bo\"}]}");
        // followUser(9) is the call answered from shrb, with the room id in the query string.
        presenter.followUser(9);
        OrderApiStub.await(() -> page.users != null);

        assertEquals("Ann", page.users.get(0).getNickName());
        assertEquals("8", page.users.get(1).getId());
        // The query is wrapped in & so that only a whole room_id=9 parameter matches.
        assertTrue(server.requests().get(0).query, ("&" + server.requests().get(0).query + "&").contains("&room_id=9&"));
    }

    @Test
    public void anEmptyRankingShowsTheEmptyPageAndARefusalItsMessage() {
        server.answer("/services/v1/chatroom/shzb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[]}");
        presenter.unfollowUser(9);
        OrderApiStub.await(() -> page.empty);
        // The same path is answered again, now with a refusal, for the second call.
        server.answer("/services/v1/chatroom/shzb", "{\"errcode\":3,\"errmsg\":\"no rank yet\",\"data\":null}");
        presenter.unfollowUser(9);
        OrderApiStub.await(() -> page.error != null);

        // empty was set by the first call, and the later refusal does not clear it.
        assertTrue(page.empty);
        assertEquals("no rank yet", page.error);
    }
}
