/*
 * Singleton model for the main customer-service screen: loading service messages, searching,
 * sending chat messages and submitting appointment details. Each method builds a
 * CustomerServiceApi call and maps it through a dedicated mapper class, which forwards to one of
 * the static map methods below. Each of those returns its input unchanged. The result then goes to
 * the caller's observer through makeSubscribe.
 */
package customer.service;

import bean.CustomerServiceHttpResult;
import bean.CustomerServiceMsgBean;

import app.customer.api.CustomerServiceApi;

import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.im.sdk.bean.ChatContentMessage;

import entity.ServiceSearchResult;

import io.reactivex.Observer;

import lifecycle.LifecycleProvider;

public class CustomerServiceModel extends BaseModel {
    public static CustomerServiceModel instance;

    public static synchronized CustomerServiceModel getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceModel.class) {
                if (instance == null) {
                    instance = new CustomerServiceModel();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the caller's lifecycle provider. MessageResultMapper routes the response through
     * mapServiceMessagesResult.
     */
    public void fetchServiceMessages(LifecycleProvider provider, Observer<CustomerServiceHttpResult<CustomerServiceMsgBean>> observer) {
        makeSubscribe(provider, getService().getServiceMessages().map(MessageResultMapper.INSTANCE), observer);
    }

    /**
     * Passes a null provider, so the search is not tied to any lifecycle. SearchResultMapper
     * routes the response through mapSearchResult.
     */
    public void searchService(String keywords, Observer<CustomerServiceHttpResult<ServiceSearchResult>> observer) {
        makeSubscribe(null, getService().search(keywords).map(SearchResultMapper.INSTANCE), observer);
    }

    /**
     * Integer.parseInt runs before any request is built. A contentSonType such as "3" becomes 3,
     * while a null or non-numeric value throws NumberFormatException straight to the caller and
     * the observer is never subscribed.
     */
    public void sendMessage(LifecycleProvider provider, ChatContentMessage msg, Observer<CustomerServiceHttpResult<ChatContentMessage>> observer) {
        makeSubscribe(provider, getService().sendMessage(msg.getContentType(), Integer.parseInt(msg.getContentSonType()), msg.getContent(), msg.getExt()).map(SendResultMapper.INSTANCE), observer);
    }

    public static CustomerServiceHttpResult mapSendMessageResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    /**
     * The API is looked up from ServiceHolder on each call, shared by every request method here.
     */
    public final synchronized CustomerServiceApi getService() {
        return ServiceHolder.getInstance().getService(CustomerServiceApi.class);
    }

    public static CustomerServiceHttpResult mapServiceMessagesResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    public static CustomerServiceHttpResult mapSearchResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }

    /**
     * Sends the name, phone, appointment time and plan to the makeAppointment endpoint without a
     * lifecycle provider. SubmitResultMapper routes the response through mapSubmitResult.
     */
    public void submitCustomerInfo(String cusName, String phone, String appointmentTime, String plan, Observer<CustomerServiceHttpResult<Object>> observer) {
        makeSubscribe(null, getService().makeAppointment(cusName, phone, appointmentTime, plan).map(SubmitResultMapper.INSTANCE), observer);
    }

    public static CustomerServiceHttpResult mapSubmitResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }
}
