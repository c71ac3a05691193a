/*
 * Serves as the map step of fetchTicketStatus by casting each response and returning
 * CustomerHistoryModel.mapTicketStatusResult applied to it.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class StringResultMapper implements Function {
    public static final StringResultMapper INSTANCE = new StringResultMapper();

    private StringResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerHistoryModel.mapTicketStatusResult((CustomerServiceHttpResult) result);
    }
}
