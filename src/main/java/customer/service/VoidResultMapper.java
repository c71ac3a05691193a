/*
 * Serves as the map step of endSession by casting each response and returning
 * CustomerHistoryModel.mapEndSessionResult applied to it.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class VoidResultMapper implements Function {
    public static final VoidResultMapper INSTANCE = new VoidResultMapper();

    private VoidResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerHistoryModel.mapEndSessionResult((CustomerServiceHttpResult) result);
    }
}
