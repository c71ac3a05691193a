/*
 * Singleton model that submits user feedback through the FeedbackApi service from ServiceHolder.
 * The response passes through FeedbackResultMapper, which leaves it unchanged via
 * mapFeedbackResult, and then goes to the caller's observer through BaseModel.makeSubscribe.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import app.customer.api.FeedbackApi;

import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import io.reactivex.Observer;

public class CustomerFeedbackModel extends BaseModel {
    public static CustomerFeedbackModel instance;

    public static synchronized CustomerFeedbackModel getInstance() {
        if (instance == null) {
            synchronized (CustomerFeedbackModel.class) {
                if (instance == null) {
                    instance = new CustomerFeedbackModel();
                }
            }
        }
        return instance;
    }

    /**
     * All seven feedback fields go to the API as given. The null first argument means that, unlike
     * most history and service calls, no LifecycleProvider is tied to this subscription.
     */
    public void submitFeedback(int feedbackType, String feedbackName, String feedbackTel, String feedbackContent, String feedbackImgUrls, String feedbackGameId, String feedbackSrc, Observer<CustomerServiceHttpResult<Object>> observer) {
        makeSubscribe(null, getService().submitFeedback(feedbackType, feedbackName, feedbackTel, feedbackContent, feedbackImgUrls, feedbackGameId, feedbackSrc).map(FeedbackResultMapper.INSTANCE), observer);
    }

    /**
     * The API is fetched from ServiceHolder on every call rather than being kept in a field.
     */
    public final synchronized FeedbackApi getService() {
        return ServiceHolder.getInstance().getService(FeedbackApi.class);
    }

    /**
     * Identity step that FeedbackResultMapper calls, so the observer gets the response object
     * exactly as the API returned it.
     */
    public static Object mapFeedbackResult(CustomerServiceHttpResult result) throws Exception {
        return result;
    }
}
