package com.evmebex.android.relogins.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cache.MmkvHelper;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.gift.AppStart;

/** Job 17: after sign-up the new user picks a recommended topic, which is sent before home opens; entering without a pick is refused. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTopicFragmentTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        AppStart.closeScreens();
        server.stop();
    }

    @Test
    public void aPickedTopicIsSentAndHomeOpens() {
        server.answer("/services/v2/account/user/best-theme", "{\"errcode\":0,\"data\":{\"theme\":[{\"tid\":1,\"name\":\"Games\"},{\"tid\":2,\"name\":\"Music\"}]}}");
        server.answer("/services/v2/account/user/newUserJumpRoom", "{\"errcode\":0,\"data\":{\"schema\":\"evmebex://room?id=7\"}}");
        // the profile form hands on to the topics the way it does after a saved profile
        RegisterAndLoginActivity host = AppStart.open(RegisterAndLoginActivity.class, new Intent());
        host.replaceFragmentWithAnimation(RecommendTopicFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = host.findViewById(R.id.topic_recyclerView);
        OrderApiStub.await(() -> topics.getAdapter().getItemCount() == 2);

        host.findViewById(R.id.tvSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先完成上面的选择哦~",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());

        topics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 480, 800);
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.findViewById(R.id.tvSkip).performClick();
        OrderApiStub.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        ApiStubServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("/services/v2/account/user/newUserJumpRoom", sent.path);
        assertEquals("Music", OrderApiStub.form(sent.body).get("name"));
        assertEquals("evmebex://room?id=7", MmkvHelper.getString("new_person_recommand_scheme"));
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
