package app.play.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.replay.bean.CoupsBean;
import com.evmebex.android.replay.bean.PlayHomeFeedData;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;
import com.evmebex.android.replay.entity.LastAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.UserSession;
import app.homepage.godfall.contract.CoupsView;
import app.homepage.godfall.contract.GameAccountView;
import app.homepage.godfall.contract.LastAccountView;
import app.homepage.godfall.contract.PlayHomeFeedView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** The play-with home feed, the coupons, the game accounts and an order's play account as their pages use them. */
@RunWith(RobolectricTestRunner.class)
public class PlayPresentersTest {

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

    static class FeedPage extends TestView implements PlayHomeFeedView {
        PlayHomeFeedData feed;

        @Override
        public void showPlayHomeFeed(PlayHomeFeedData data) {
            feed = data;
        }

        @Override
        public void showChatRooms(List<ChatRoomEntity> list) {
        }
    }

    @Test
    public void theHomeFeedPageArrivesWithItsSectionsAndNextPage() {
        server.answer("/services/v1/godgame/feeds", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"p\":1,\"feeds\":["
                + "{\"ty\":1,\"ti\":\"banners\",\"body\":\"[{\\\"img\\\":\\\"a.png\\\"}]\"},"
                + "{\"ty\":5,\"ti\":\"王者荣耀\",\"body\":\"{\\\"gods\\\":[]}\"}]}}");
        FeedPage page = new FeedPage();
        HomeFeedPresenter presenter = new HomeFeedPresenter();
        presenter.attachView(page);
        presenter.loadPlayHomeFeed(0);
        OrderApiStub.await(() -> page.feed != null || page.error != null);

        assertNull(page.error);
        assertEquals(1, page.feed.getP());
        assertEquals(2, page.feed.getFeeds().size());
        assertEquals(5, page.feed.getFeeds().get(1).getItemType());
        assertEquals("王者荣耀", page.feed.getFeeds().get(1).getTi());
        assertTrue(server.requests().get(0).query.contains("p=0"));
    }

    static class CouponPage extends TestView implements CoupsView {
        List<CoupsBean> coupons;

        @Override
        public void showCoups(List<CoupsBean> list) {
            coupons = list;
        }
    }

    @Test
    public void theCouponsOfTheAskedKindAreListed() {
        server.answer("/services/v1/coupon/couponquery", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"coupon_id\":5,\"coupon_name\":\"满20减5\",\"cut\":500,\"status\":1}]}");
        CouponPage page = new CouponPage();
        CoupsPresenter presenter = new CoupsPresenter();
        presenter.attachView(page);
        presenter.loadCoups(1);
        OrderApiStub.await(() -> page.coupons != null || page.error != null);

        assertEquals(1, page.coupons.size());
        assertEquals("满20减5", page.coupons.get(0).coupon_name);
        assertEquals(500, page.coupons.get(0).cut);
        assertTrue(server.requests().get(0).body.contains("\"query_type\":1"));
    }

    static class AccountPage extends TestView implements GameAccountView {
        GameAccountsBean accounts;

        @Override
        public void showGameAccounts(GameAccountsBean accountsBean) {
            accounts = accountsBean;
        }

        @Override
        public void setRefreshing(boolean refreshing) {
        }
    }

    @Test
    public void theGameAccountsOfTheUserAreListed() {
        server.answer("/services/v1/godgame/gameaccounts", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":1,"
                + "\"items\":[{\"id\":9,\"account\":\"player1\",\"game_id\":\"7\",\"region_id\":\"3\",\"title\":\"王者荣耀 微信区\"}]}}");
        AccountPage page = new AccountPage();
        GameAccountPresenter presenter = new GameAccountPresenter();
        presenter.attachView(page);
        presenter.loadGameAccounts();
        OrderApiStub.await(() -> page.accounts != null || page.error != null);

        assertEquals(1, page.accounts.getCount());
        assertEquals("player1", page.accounts.getItems().get(0).account);
        assertEquals("7", page.accounts.getItems().get(0).gameId);
    }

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
}
