/*
 * Checks FansTeamPresenter's three calls for a radio room's fans-team tasks against a server
 * started fresh in setUp, with one presenter attached to one page per test. refreshTask sends the
 * room and host ids in the query string and delivers the parsed levels. completeTask and
 * claimReward post the same ids as form fields to the checkin and award paths and then signal the
 * page. A failed check-in is shown as a toast by the presenter and does not reach the page.
 */
package app.chatroom.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evmebex.android.lib.R;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;
import com.evmebex.chatroom.entity.radio.bean.TaskBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.chatroom.mvp.FansTeamTaskView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** A radio room's fans-team tasks, as the task page asks for them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamPresenterTest {

    private ApiStubServer server;
    private final Page page = new Page();
    private FansTeamPresenter presenter;

    /**
     * Keeps the task data and whether each completion callback ran, so every test can wait on a
     * single field.
     */
    static class Page extends TestView implements FansTeamTaskView {
        FansTeamTaskEntity tasks;
        boolean refreshed;
        boolean completed;

        @Override
        public void showTaskDetail(FansTeamTaskEntity data) {
            tasks = data;
        }

        @Override
        public void onTaskRefreshed() {
            refreshed = true;
        }

        @Override
        public void onTaskCompleted() {
            completed = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        presenter = new FansTeamPresenter();
        presenter.attachView(page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTaskListOfTheRoomAndHostReachesThePage() {
        server.answer("/services/v2/chatroom/v1/fans/task/list", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "[{\"level\":\"3\",\"task\":[]}]}");
        presenter.refreshTask(77, 1001);
        OrderApiStub.await(() -> page.tasks != null);

        List<TaskBean> levels = page.tasks.getListData();
        assertEquals("3", levels.get(0).getLevel());
        // Wrapping the query in & on both sides means contains only matches whole parameters, so
        // "&room_id=77&" cannot match room_id=770.
        String query = "&" + server.requests().get(0).query + "&";
        assertTrue(query, query.contains("&room_id=77&") && query.contains("&anchor_id=1001&"));
    }

    @Test
    public void checkingInAndClaimingSendTheRoomAndHostAsAForm() {
        server.answer("/services/v2/chatroom/v1/fans/task/checkin", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        server.answer("/services/v2/chatroom/v1/fans/task/award", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // completeTask ends in onTaskRefreshed and claimReward in onTaskCompleted; waiting in
        // between fixes the order, so request 1 is the award call.
        presenter.completeTask(77, 1001);
        OrderApiStub.await(() -> page.refreshed);
        presenter.claimReward(77, 1001);
        OrderApiStub.await(() -> page.completed);

        Map<String, String> sent = OrderApiStub.form(server.requests().get(1).body);
        assertEquals("/services/v2/chatroom/v1/fans/task/award", server.requests().get(1).path);
        assertEquals("77", sent.get("room_id"));
        assertEquals("1001", sent.get("anchor_id"));
    }

    @Test
    public void aFailedCheckInIsToastedAndThePageIsNotRefreshed() {
        // HTTP 502 with an empty JSON body; the toast text expected is that status's reason
        // phrase.
        server.answer("/services/v2/chatroom/v1/fans/task/checkin", 502, "{}");
        presenter.completeTask(77, 1001);
        OrderApiStub.await(() -> ShadowToast.getLatestToast() != null);

        // Drains the main looper before the toast's view is read, so any work posted along with
        // the toast has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses its own layout, so its text is found through the toast_text id inside its
        // view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Bad Gateway", toast.getText().toString());
        assertFalse(page.refreshed);
        // the presenter toasts the failure itself, so the page is not told
        assertNull(page.error);
    }
}
