package customer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.customer.R;

import activity.CustomerServiceCenterActivity;
import adapter.CustomerServiceCenterAdapter;
import widgets.ChatMenuBottomController;
import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.customerservice.CustomerServicePresenter;
import app.order.TestView;
import bean.CustomerServiceMsgBean;
import contract.CustomerServiceView;
import entity.ServiceSearchResult;
import im.customer.CustomerHistoryLoader;
import app.gift.AppStart;
import app.velnedor.SchemeRouter;

/** Job 31: the customer-service center greets and answers questions, and the online chat loads its history, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceCenterTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static class Center extends TestView implements CustomerServiceView {
        CustomerServiceMsgBean greeting;
        ServiceSearchResult found;
        boolean empty;

        @Override
        public void showCustomerMessage(CustomerServiceMsgBean customerServiceMsg) {
            greeting = customerServiceMsg;
        }

        @Override
        public void showSearchResult(ServiceSearchResult serviceSearchResult) {
            found = serviceSearchResult;
        }

        @Override
        public void refreshEmptyView() {
            empty = true;
        }
    }

    @Test
    public void theCenterGreetsAndAnswersAQuestion() {
        server.answer("/services/v2/callcenter/v1/service/show", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"content\":\"Hello, how can we help?\",\"msgType\":1,\"questions\":[{\"name\":\"Refunds\",\"type\":1}]}}");
        server.answer("/services/v2/callcenter/v1/service/search", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"type\":2,\"title\":\"Refunds\",\"answer\":\"Refunds take three days\","
                + "\"questions\":[{\"name\":\"Where is my refund?\",\"type\":1}]}}");
        // the app's start opens the database (the greeting reads the unread count of the online chat) and the
        // image loader (the rows, shown now that the list below the title bar has its room, show avatars)
        AppStart.database();
        AppStart.images();
        // the service-centre link of the me page opens the screen
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(me, "evmebex://serviceCenter", null));
        ActivityController<CustomerServiceCenterActivity> controller = Robolectric.buildActivity(CustomerServiceCenterActivity.class,
                shadowOf(me).getNextStartedActivity()).setup();
        CustomerServiceCenterActivity page = controller.get();
        CustomerServiceCenterAdapter adapter = (CustomerServiceCenterAdapter) ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter();
        OrderApiStub.await(() -> adapter.getData().size() == 1);
        assertEquals("Hello, how can we help?", adapter.getData().get(0).getContent());

        ChatMenuBottomController input = page.findViewById(R.id.chatController);
        input.getEditText().setText("refund");
        input.btnSend.performClick();
        OrderApiStub.await(() -> adapter.getData().size() == 3);

        assertEquals("refund", OrderApiStub.form(server.requests().get(1).body).get("keywords"));
        assertEquals("refund", adapter.getData().get(1).getContent());
        assertEquals("Refunds take three days", adapter.getData().get(2).getContent());
        assertEquals("Where is my refund?", adapter.getData().get(2).getQuestions().get(0).getName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedGreetingShowsTheEmptyCenter() {
        server.answer("/services/v2/callcenter/v1/service/show", "{\"errcode\":1,\"errmsg\":\"busy\"}");
        Center center = new Center();
        CustomerServicePresenter presenter = new CustomerServicePresenter();
        presenter.attachView(center);

        presenter.loadCustomerMessage();
        OrderApiStub.await(() -> center.empty);

        assertTrue(center.empty);
        assertNull(center.greeting);
    }

    @Test
    public void historyMarksTheUsersOwnMessagesAsSent() {
        IMConfigToolkit.putUserId("7");
        server.answer("/services/v2/callcenter/v1/service/history", "{\"errcode\":0,\"data\":{\"items\":["
                + "{\"U\":\"a\",\"S\":7,\"T\":1000},{\"U\":\"b\",\"S\":9,\"T\":2000}]}}");

        List<ChatContentMessage> page = new CustomerHistoryLoader("customer", 0).loadHistory(null);

        assertEquals(2, page.size());
        assertEquals(ChatContentMessage.ChatMessageDirect.Send, page.get(0).getDirect());
        assertEquals(ChatContentMessage.ChatMessageStatus.SendSuccess, page.get(0).getStatus());
        assertEquals(ChatContentMessage.ChatMessageDirect.Receive, page.get(1).getDirect());
        assertEquals(ChatContentMessage.ChatMessageStatus.Unacked, page.get(1).getStatus());
    }

    @Test
    public void aFailedHistoryRequestGivesAnEmptyPage() {
        server.answer("/services/v2/callcenter/v1/service/history", 500, "{}");

        assertTrue(new CustomerHistoryLoader("customer", 0).loadHistory(null).isEmpty());
    }
}
