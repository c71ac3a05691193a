package com.evmebex.android.relogins.activity;

import static org.junit.Assert.assertTrue;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** From the start: the login's country code opens the country list, a picked country's code is the login's, and the login reaches home. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aCountryPickedFromTheListGivesTheLoginItsCode() throws Exception {
        app.start().steps("tap:Agree tap:+86");
        app.top(SelectCountryActivity.class);
        assertTrue(app.find("@id/countrycode_elv").getHeight() > 0);
        assertTrue(((android.widget.ListView) app.find("@id/countrycode_elv")).getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("德国", "49", "法国", "33")));

        app.tap("德国");
        app.top(RegisterAndLoginActivity.class);
        assertTrue(app.texts().contains("+49"));
        app.steps("type:phone=15100000000 tap:@id/agreeCheckBox tap:Get code type:verify_pwd=1234 tap:Log in");
        app.top(MainActivity.class);
        // the login went out with the picked country's code before the number
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/loyouser/newLogin")
                && "+4915100000000".equals(OrderApiStub.form(r.body).get("phone"))));
    }
}
