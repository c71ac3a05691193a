/*
 * Runs the search flow through the StartCommand rule: after login the search link opens the
 * screen, the keyword ann is typed and submitted, and the sections the stub returns must show,
 * with the request carrying name=ann. Tapping More users then opens SearchWithTypeActivity, whose
 * list must lay out at least three rows, one more than the two users the first screen showed.
 */
package com.evmebex.android.search;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/**
 * From the start: the search link's screen lists the sections found for a typed keyword, and
 * a section's "more" opens all its results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aTypedKeywordListsTheUsersFoundAndMoreListsThemAll() throws Exception {
        app.login().link("evmebex://search");
        app.steps("type:query_edit=ann tap:@id/query_btn");
        app.top(SearchActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Users", "Ann", "20007", "Annie", "20008")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/search/all") && r.query.contains("name=ann")));

        app.tap("More users");
        app.top(SearchWithTypeActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/recycler_search");
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 3);
        assertTrue(app.texts().containsAll(Arrays.asList("Ann", "Annie", "Joanna")));
    }
}
