package com.evmebex.reactnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.reactnative.R;
import com.facebook.react.ReactFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** An RN page link opens the route's page in the React Native host; back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class LYGRNActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aPageLinkOpensTheRoutesPageAndBackLeavesIt() throws Exception {
        app.login();
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_VIP_CENTER\",\"userId\":\"10001\"}");
        LYGRNActivity page = app.top(LYGRNActivity.class);
        ReactFragment fragment = (ReactFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertSame(page.rnFragment.get(), fragment);
        assertEquals("godfrey", fragment.getArguments().getString("arg_component_name"));
        Bundle options = fragment.getArguments().getBundle("arg_launch_options");
        assertEquals("SCENE_VIP_CENTER", options.getString("routeName"));
        assertEquals(page.currActivityId, options.getInt("vid"));

        // the page leaves the back press to the host, which closes it
        app.back();
        app.top(MainActivity.class);
    }

    /** A page link's own data reaches the page as its launch data, and its root colour shows; a bad one leaves the route's. */
    @Test
    public void thePageGetsTheLinksOwnDataAndShowsItsRootColour() throws Exception {
        app.login();
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_VIP_CENTER\",\"json\":{\"rootColor\":\"#000000\"}}");
        LYGRNActivity page = app.top(LYGRNActivity.class);
        ReactFragment fragment = (ReactFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("{\"rootColor\":\"#000000\"}", fragment.getArguments().getBundle("arg_launch_options").getString("json"));
        assertEquals(0xFF000000, ((ColorDrawable) page.rootLayout.getBackground()).getColor());

        // a root colour that is no colour leaves the route's own colour
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_NOBLE_JOIN\",\"json\":{\"rootColor\":\"dark\"}}");
        LYGRNActivity next = app.top(LYGRNActivity.class);
        assertEquals(0xFF202632, ((ColorDrawable) next.rootLayout.getBackground()).getColor());
    }
}
