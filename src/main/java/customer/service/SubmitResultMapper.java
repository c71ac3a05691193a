/*
 * Serves as the map step of submitCustomerInfo by casting each response and returning
 * CustomerServiceModel.mapSubmitResult applied to it.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class SubmitResultMapper implements Function {
    public static final SubmitResultMapper INSTANCE = new SubmitResultMapper();

    private SubmitResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerServiceModel.mapSubmitResult((CustomerServiceHttpResult) result);
    }
}
