/*
 * Builds a real activity under Robolectric, creates the rank view in it, fills it with one guard
 * at index 0, and checks the name and intimacy labels, the avatar width and the hidden VIP badge.
 * The finally block tears the activity down even when an assertion fails.
 */
package com.evmebex.android.me.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.user.bean.GuardRankBean;
import com.zalritix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.gift.AppStart;

/** A guard-rank entry on a profile: the guard's name and intimacy, the first place's avatar largest. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRankViewTest {

    @Test
    public void theFirstGuardShowsNameIntimacyAndTheLargestAvatar() {
        AppStart.images();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        try {
            shown(new UserInfoRankView(screen.get()));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private void shown(UserInfoRankView view) {
        GuardRankBean.GuardRankItemBean guard = new GuardRankBean.GuardRankItemBean();
        guard.setUserId("7");
        guard.setUsername("Ann");
        guard.setIntimacy("520");

        // Index 0 is the first place, the case that expects the 85dp avatar. The first argument
        // "9" is separate from the guard's own user id "7".
        view.setData("9", guard, 0);

        assertEquals("Ann", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
        assertEquals("520", ((TextView) view.findViewById(R.id.tvLine0)).getText().toString());
        // The width is in pixels, so the expected value goes through the same dp2px conversion for
        // the test's screen density.
        assertEquals(DensityUtil.dp2px(85f), view.findViewById(R.id.ivAvatar).getLayoutParams().width);
        assertEquals(View.GONE, view.findViewById(R.id.ivVip).getVisibility());
    }
}
