/*
 * Exercises SeatPresenter's apply-list and seat-action calls against a fresh server per test. The
 * page keeps the list, plus the action result and the list error as InfoCaller objects. A loaded
 * list fills list, the refuse call's result fills action, and a refused cancel fills listResult.
 * Each test waits on the field its call sets, then reads the error code and message from it.
 */
package app.chatroom.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ApplySeatList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.mvp.SeatListView;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.order.TestView;

/** A room's seat applications, as the apply and auction lists drive them against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeatPresenterTest {

    private ApiStubServer server;

    static class ApplyPage extends TestView implements SeatListView {
        ApplySeatList list;
        InfoCaller action;
        InfoCaller listResult;

        @Override
        public void showSeatList(ApplySeatList data) {
            list = data;
        }

        @Override
        public void onSeatListEmpty() {
        }

        @Override
        public void onSeatListError(InfoCaller infoCaller) {
            listResult = infoCaller;
        }

        @Override
        public void onSeatActionResult(InfoCaller infoCaller) {
            action = infoCaller;
        }

        @Override
        public void hideSeatLoading() {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theApplicantsAreShownAndOneIsRefused() {
        server.answer("/services/v1/chatroom/pendingv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"normal_pending\":[{\"user_id\":\"7\",\"nickname\":\"Ann\"}]}}");
        server.answer("/services/v1/chatroom/refuseseat", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ApplyPage page = new ApplyPage();
        SeatPresenter presenter = new SeatPresenter();
        presenter.attachView(page);

        // lockSeat(9, 1) is the call that fetches the pending list from pendingv2, with the room
        // id in the query string; its answer reaches showSeatList.
        presenter.lockSeat(9, 1);
        OrderApiStub.await(() -> page.list != null);
        // requestSeatWithReason(9, "7") is answered from refuseseat and sends the user id in the
        // form body of this second request; errcode 0 comes back as the action's error code.
        presenter.requestSeatWithReason(9, "7");
        OrderApiStub.await(() -> page.action != null);

        assertTrue(server.requests().get(0).query.contains("room_id=9"));
        assertEquals(0, page.action.getErrorCode());
        assertEquals("7", OrderApiStub.form(server.requests().get(1).body).get("user_id"));
    }

    @Test
    public void aRefusedCancelTellsTheListWhy() {
        // A non-zero errcode from cancapply reaches onSeatListError with the server's code and
        // message unchanged, and no list is shown.
        server.answer("/services/v1/chatroom/cancapply", "{\"errcode\":1201,\"errmsg\":\"not queued\",\"data\":null}");
        ApplyPage page = new ApplyPage();
        SeatPresenter presenter = new SeatPresenter();
        presenter.attachView(page);

        presenter.cancelSeatRequest(9);
        OrderApiStub.await(() -> page.listResult != null);

        assertEquals(1201, page.listResult.getErrorCode());
        assertEquals("not queued", page.listResult.getErrorMsg());
        assertNull(page.list);
    }
}
