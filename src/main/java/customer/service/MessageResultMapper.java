/*
 * Casts each service-messages response to CustomerServiceHttpResult and passes it through
 * CustomerServiceModel.mapServiceMessagesResult in fetchServiceMessages' chain.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class MessageResultMapper implements Function {
    public static final MessageResultMapper INSTANCE = new MessageResultMapper();

    private MessageResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerServiceModel.mapServiceMessagesResult((CustomerServiceHttpResult) result);
    }
}
