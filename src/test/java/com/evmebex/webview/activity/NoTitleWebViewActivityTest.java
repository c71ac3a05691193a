package com.evmebex.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * An H5 link of a page that draws its own title bar opens the page, from the H5 server, under its title; any
 * other page opens under the app's title bar, whose back button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoTitleWebViewActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void anH5LinkOpensThePageUnderItsTitle() throws Exception {
        app.login();
        app.link("evmebex://enterH5?title=Rules&&url=rules.html?lygdiynav=1");
        NoTitleWebViewActivity page = app.top(NoTitleWebViewActivity.class);
        assertEquals(app.api.url() + "rules.html?lygdiynav=1", page.url);
        assertEquals("Rules", page.titleView.getText().toString());
    }

    @Test
    public void anH5LinkOfAPlainPageShowsItsTitleAndItsBackButtonLeaves() throws Exception {
        app.login();
        app.link("evmebex://enterH5?title=Help&&url=help/faq.html");
        app.top(BaseGreenWebViewActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Help"));

        app.tap("@id/iv_title_left");
        app.top(MainActivity.class);
    }
}
