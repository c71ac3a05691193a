package com.evmebex.android.me.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** Job 18, from the start: the profile-edit link shows the profile's rows, and a new nickname is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ReProfileModifyActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        app.login().link("evmebex://profileEdit");
        app.top(ReProfileModifyActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("Nickname", "Ada", "Gender", "Birthday")));

        app.tap("Ada");
        app.top(ProfileModifySingleTextActivity.class);
        app.steps("type:et_text=Ada Lee tap:@id/title_bar_right_text");
        app.top(ReProfileModifyActivity.class);
        assertTrue(app.texts().contains("Ada Lee"));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/profile/userEdit")
                && "Ada Lee".equals(OrderApiStub.form(r.body).get("username"))));
    }
}
