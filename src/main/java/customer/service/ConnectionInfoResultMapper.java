/*
 * Connects the connection-info request in CustomerHistoryModel to RxJava's map step by casting
 * each response and handing it to mapConnectionInfoResult, which returns it unchanged.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class ConnectionInfoResultMapper implements Function {
    public static final ConnectionInfoResultMapper INSTANCE = new ConnectionInfoResultMapper();

    private ConnectionInfoResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerHistoryModel.mapConnectionInfoResult((CustomerServiceHttpResult) result);
    }
}
