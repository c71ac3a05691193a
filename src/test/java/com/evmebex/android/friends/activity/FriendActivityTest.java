package com.evmebex.android.friends.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.friends.fragment.FansFragment;
import com.evmebex.android.friends.fragment.FocusonFragment;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.social.control.ModuleHolder;

/**
 * Job 22: the user's friends screen opened on its fans tab, as a new-fans notice opens it, lists the fans the
 * server gives; its follow tab lists the users followed.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    private static final String OTHER_API = "/services/v2/appv2/unLogin/otherApi";

    private ApiStubServer api;
    private ActivityController<FriendActivity> screen;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        api = OrderApiStub.start();
        UserSession.setHxUserId("1001");
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        api.stop();
    }

    private boolean asked(String relation) {
        return api.requests().stream().anyMatch(r -> r.path.equals(OTHER_API) && r.query.contains("relation=" + relation));
    }

    /** The name in the first row of the tab's list. */
    private static String firstName(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.common_child_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.user_name);
            if (name != null) return name.getText().toString();
        }
        return null;
    }

    @Test
    public void theFansAndFollowTabsListTheirUsers() {
        api.answer(OTHER_API, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":\"1\",\"list\":["
                + "{\"mid\":\"3003\",\"username\":\"Ann\",\"state\":\"3\"}]}}");
        Activity notice = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHolder.getInstance().getFocusModule().focusWithCount(notice, "", 1, 0, 2);
        screen = Robolectric.buildActivity(FriendActivity.class, shadowOf(notice).getNextStartedActivity()).setup();
        FriendActivity friends = screen.get();
        assertEquals(3, friends.pagerAdapter.getCount());
        assertEquals(2, friends.viewPager.getCurrentItem());

        Fragment fans = friends.pagerAdapter.getItem(2);
        assertTrue(fans instanceof FansFragment);
        OrderApiStub.await(() -> asked("0") && "Ann".equals(firstName(fans)));
        assertEquals("Ann", firstName(fans));

        friends.tabLayout.setCurrentTab(1);
        Fragment follow = friends.pagerAdapter.getItem(1);
        assertTrue(follow instanceof FocusonFragment);
        OrderApiStub.await(() -> asked("1") && "Ann".equals(firstName(follow)));
        assertTrue(asked("1"));
        assertEquals("Ann", firstName(follow));
    }
}
