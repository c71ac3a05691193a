/*
 * Tests SearchResultPresenter with a local API server answering the search-all path. The search
 * helper builds a presenter, attaches the screen, searches and waits until showResults is called;
 * each test then checks what the screen was given. Sections come back as typed models chosen by
 * their type number and an unknown type is dropped. An error code leaves the results null and sets
 * the error text, and an unreadable section still ends the search.
 */
package app.search.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.search.entity.SearchChatRoomResultModel;
import com.evmebex.android.search.entity.SearchUserResultModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.search.mvp.ResultView;
import app.order.TestView;

/** A search as the search screen runs it (SearchResultPresenter over SearchModel), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultPresenterTest {

    /**
     * Every test answers this one path, the only request a search makes here.
     */
    private static final String SEARCH_ALL = "/services/v2/appv2/search/all";

    private ApiStubServer server;
    /**
     * JUnit builds a new test instance for each test method, so results and answered start empty
     * each time.
     */
    private final Screen screen = new Screen();

    /**
     * answered is set even when resultList is null, which is what lets the failing searches end
     * their wait.
     */
    static class Screen extends TestView implements ResultView {
        List<Object> results;
        boolean answered;

        @Override
        public void showResults(List<Object> resultList) {
            results = resultList;
            answered = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search() {
        SearchResultPresenter presenter = new SearchResultPresenter();
        presenter.attachView(screen);
        // as SearchActivity searches everything for a keyword
        presenter.search(0, "1001", "ann", "token-1", false, false);
        OrderApiStub.await(() -> screen.answered);
        // The wait can end without an answer; this makes that a plain failure instead of a null
        // result.
        assertTrue("no answer", screen.answered);
    }

    @Test
    public void eachSectionComesBackAsItsOwnResultType() {
        // Type 10000000 becomes a user section and 100000000 a room section; type 7 matches
        // neither.
        server.answer(SEARCH_ALL, "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + "{\"type\":10000000,\"title\":\"Users\",\"items\":[{\"userinfo\":{\"username\":\"Ann\"}}]},"
                + "{\"type\":100000000,\"title\":\"Rooms\",\"items\":[]},"
                + "{\"type\":7,\"title\":\"unknown\"}]}");
        search();
        // The type-7 section is left out, so two results remain, in the answer's order.
        assertEquals(2, screen.results.size());
        SearchUserResultModel users = (SearchUserResultModel) screen.results.get(0);
        assertEquals("Ann", users.items.get(0).userinfo.getUsername());
        assertTrue(screen.results.get(1) instanceof SearchChatRoomResultModel);
        String query = server.requests().get(0).query;
        assertTrue(query, query.contains("user_id=1001") && query.contains("name=ann") && query.contains("token=token-1"));
    }

    @Test
    public void aRefusedSearchClearsTheListAndSaysWhy() {
        // With errcode 3001 the presenter passes null to showResults and hands errmsg to the
        // error.
        server.answer(SEARCH_ALL, "{\"errcode\":3001,\"errmsg\":\"too fast\",\"data\":[]}");
        search();
        assertNull(screen.results);
        assertEquals("too fast", screen.error);
    }

    @Test
    public void aSectionThatCannotBeReadStillEndsTheSearch() {
        // A null section cannot be read, yet showResults is still called, with null.
        server.answer(SEARCH_ALL, "{\"errcode\":0,\"errmsg\":\"\",\"data\":[null]}");
        search();
        assertNull(screen.results);
    }
}
