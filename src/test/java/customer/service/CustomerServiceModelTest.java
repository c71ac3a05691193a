package customer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import java.util.List;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import bean.CustomerServiceHttpResult;
import entity.ServiceSearchResult;
import im.customer.CustomerHistoryLoader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The customer-service center's search and history, as its presenter and chat call them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceModelTest {

    private ApiStubServer server;
    private CustomerServiceHttpResult<ServiceSearchResult> answer;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchSendsTheKeywordsAndHandsOnTheAnswer() {
        server.answer("/services/v2/callcenter/v1/service/search", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"type\":2,\"title\":\"Refunds\",\"answer\":\"Refunds take three days\","
                + "\"questions\":[{\"name\":\"Where is my refund?\",\"type\":1}]}}");

        CustomerServiceModel.getInstance().searchService("refund", new Observer<CustomerServiceHttpResult<ServiceSearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CustomerServiceHttpResult<ServiceSearchResult> result) {
                answer = result;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        OrderApiStub.await(() -> answer != null);

        assertEquals("refund", OrderApiStub.form(server.requests().get(0).body).get("keywords"));
        assertEquals(0, answer.getErrorCode());
        assertEquals(2, answer.getData().getType());
        assertEquals("Refunds take three days", answer.getData().getAnswer());
        assertEquals("Where is my refund?", answer.getData().getQuestions().get(0).getName());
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
