/*
 * Runs the rule's standard login steps with 13900000000 in place of 13800000000, then checks that
 * the login activity's container holds the profile fragment. After a nickname and the female
 * option are submitted, it decodes the first updateUserBaseInfo form. It checks the name and sex
 * there, then checks that the container has moved on to the topic fragment.
 */
package com.evmebex.android.relogins.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.R;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.recommend.RecommendTopicFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** A new user (the login answers that it is the first) completes the account: the profile form's name and gender are saved, and the topics follow. */
@RunWith(RobolectricTestRunner.class)
public class PerfectThirdFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theNewUsersProfileIsSavedAndTheTopicsFollow() throws Exception {
        app.start().steps(StartCommand.LOGIN.replace("13800000000", "13900000000"));
        RegisterAndLoginActivity login = app.top(RegisterAndLoginActivity.class);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl_root_container) instanceof PerfectThirdFragment);

        app.steps("type:et_nickname=Wei tap:@id/tv_female tap:@id/tv_next");
        Map<String, String> saved = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v2/appv2/oneClickLogin/updateUserBaseInfo")).findFirst().get().body);
        assertEquals("Wei", saved.get("nickname"));
        // Picking the female option is sent as sex "2".
        assertEquals("2", saved.get("sex"));
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl_root_container) instanceof RecommendTopicFragment);
    }
}
