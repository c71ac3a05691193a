package app.order.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.pay.activity.NewPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * From the start: the recharge link's page shows the balance and the first-recharge offer, and a chosen plan
 * is ordered and paid through the unified pay app, which is not here: the payment stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePresenterTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aChosenPlanIsOrderedAndThePayAppLeavesItUnpaid() throws Exception {
        app.login().link("evmebex://toCharge");
        app.top(NewPayActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("120", "首充有礼 >")));

        // the second plan, Alipay among the pay methods, then the pay button
        app.steps("tap:300 tap:a_1282 tap:a3020");
        Map<String, String> order = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v1/purse/recharge")).findFirst().get().body);
        assertEquals("2", order.get("recharge_id"));
        // the order's reco_type 6 goes to the unified pay app, which answers cancelled
        assertTrue(app.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t ->
                "cancelled: no payment app is installed".equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString()))));
    }
}
