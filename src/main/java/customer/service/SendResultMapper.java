/*
 * Serves as the map step of sendMessage by casting each response and returning
 * CustomerServiceModel.mapSendMessageResult applied to it.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class SendResultMapper implements Function {
    public static final SendResultMapper INSTANCE = new SendResultMapper();

    private SendResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerServiceModel.mapSendMessageResult((CustomerServiceHttpResult) result);
    }
}
