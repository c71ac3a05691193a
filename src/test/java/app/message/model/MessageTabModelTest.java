/*
 * Starts an ApiStubServer through OrderApiStub before each test and stops it after, answers the
 * in-room-friends path with one friend, and checks that MessageTabModel hands that friend to the
 * observer and sent its request as POST.
 */
package app.message.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmebex.message.bean.MessageTabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.stub.ApiStubServer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.order.OrderApiStub;

/** The message tabs load the friends who are in a room now, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabModelTest {

    private ApiStubServer server;
    private MessageTabBean tabs;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theInRoomFriendsReachTheTabs() throws Exception {
        server.answer("/api/aggregator/user/v1/inroomfriends", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"list\":[{\"avatar\":\"http://127.0.0.1/a.png\",\"userName\":\"Ann\"}]}}");

        MessageTabModel.getInstance().loadMessageTabs(null, new Observer<MessageTabBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MessageTabBean bean) {
                // Only onNext records anything; onError is empty, so a failed load shows up as
                // tabs still null once the wait ends.
                tabs = bean;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // Each round idles the main looper so posted callbacks run, then sleeps 50 ms; 1200 rounds
        // cap the wait near 60 seconds, and it stops early once onNext has set tabs.
        for (int i = 0; i < 1200 && tabs == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The first recorded request is the one this load made.
        assertEquals("POST", server.requests().get(0).method);
        assertEquals("Ann", tabs.getList().get(0).getUserName());
        assertEquals("http://127.0.0.1/a.png", tabs.getList().get(0).getAvatar());
    }
}
