/*
 * Builds the play home feed without the app's start flow. setUp prepares the database and image
 * loading, starts the API stub and sets a user id and token. The test then hosts
 * CustomerPlayFragment in a bare FragmentActivity while the stub answers the feeds path with one
 * section holding one master. It checks the first request, the parsed master, the page value the
 * response carried and the cache entry. tearDown destroys the activity and stops the stub.
 */
package com.evmebex.android.replay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.replay.entity.PlayFeedGodEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache2.HttpCacheDao;
import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The play home feed: the first page of the feed asked for, its sections parsed, listed and kept. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPlayFragmentTest {

    private ApiStubServer server;
    private ActivityController<FragmentActivity> home;

    @Before
    public void setUp() throws Exception {
        AppStart.database();
        AppStart.images();
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
    }

    @After
    public void tearDown() {
        home.destroy();
        server.stop();
    }

    @Test
    public void theFirstPageIsListedWithItsMastersAndKeptForTheNextStart() {
        // The section's body is itself a JSON string, hence the escaped quotes; its p of -1 is the
        // value the fragment's page field must hold afterwards.
        server.answer("/services/v1/godgame/feeds", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"p\":-1,\"feeds\":["
                + "{\"ty\":3,\"ti\":\"大神推荐\",\"body\":\"[{\\\"god_id\\\":7,\\\"god_name\\\":\\\"wolf\\\",\\\"img\\\":\\\"\\\"}]\"}]}}");
        home = Robolectric.buildActivity(FragmentActivity.class).setup();
        CustomerPlayFragment feed = new CustomerPlayFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // the home's pager tells the page when it shows
        feed.setUserVisibleHint(true);
        // The load is asynchronous, so the test waits until the adapter holds the one section
        // before asserting.
        OrderApiStub.await(() -> feed.feedAdapter.getData().size() == 1);

        assertEquals("p=0", server.requests().get(0).query);
        assertEquals(1, feed.feedAdapter.getData().size());
        PlayFeedGodEntity master = (PlayFeedGodEntity) feed.feedAdapter.getData().get(0).getList().get(0);
        assertEquals("wolf", master.god_name);
        assertEquals(-1, feed.page);
        assertNotNull(HttpCacheDao.getInstance().findCache("data_play_home_cache"));
    }
}
