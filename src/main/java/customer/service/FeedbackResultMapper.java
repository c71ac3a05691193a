/*
 * Casts each feedback-submission response and hands it to CustomerFeedbackModel.mapFeedbackResult,
 * acting as the map step in submitFeedback's RxJava chain.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class FeedbackResultMapper implements Function {
    public static final FeedbackResultMapper INSTANCE = new FeedbackResultMapper();

    private FeedbackResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerFeedbackModel.mapFeedbackResult((CustomerServiceHttpResult) result);
    }
}
