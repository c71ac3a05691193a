package customer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.IApp;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import java.lang.reflect.Proxy;
import java.util.List;

import app.net.retrofit.GiftClient;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.customerservice.CustomerServicePresenter;
import app.order.TestView;
import bean.CustomerServiceMsgBean;
import contract.CustomerServiceView;
import entity.ServiceSearchResult;
import im.customer.CustomerHistoryLoader;

/** Job 31: the customer-service center answers questions, and the online chat loads its history, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceCenterTest {

    private ApiStubServer server;

    private IApp app;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        // the app's settings, with the server addresses pointing at the stand-in
        app = (IApp) RuntimeEnvironment.getApplication();
        AppMaster.getInstance().setApp((IApp) Proxy.newProxyInstance(IApp.class.getClassLoader(), new Class[]{IApp.class},
                (proxy, method, args) -> method.getName().endsWith("Addr") ? server.url() : method.invoke(app, args)));
        GiftClient.retrofit = null;
    }

    @After
    public void tearDown() {
        AppMaster.getInstance().setApp(app);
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
    public void aQuestionIsAnsweredOnTheCenter() {
        server.answer("/services/v2/callcenter/v1/service/search", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"type\":2,\"title\":\"Refunds\",\"answer\":\"Refunds take three days\","
                + "\"questions\":[{\"name\":\"Where is my refund?\",\"type\":1}]}}");
        Center center = new Center();
        CustomerServicePresenter presenter = new CustomerServicePresenter();
        presenter.attachView(center);

        presenter.sendQuestion("refund");
        OrderApiStub.await(() -> center.found != null);

        assertEquals("refund", OrderApiStub.form(server.requests().get(0).body).get("keywords"));
        assertEquals("Refunds take three days", center.found.getAnswer());
        assertEquals("Where is my refund?", center.found.getQuestions().get(0).getName());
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
