/*
 * Serves as the map step of searchService by casting each response and returning
 * CustomerServiceModel.mapSearchResult applied to it.
 */
package customer.service;

import bean.CustomerServiceHttpResult;

import io.reactivex.functions.Function;

public final class SearchResultMapper implements Function {
    public static final SearchResultMapper INSTANCE = new SearchResultMapper();

    private SearchResultMapper() {
    }

    @Override
    public final Object apply(Object result) throws Exception {
        return CustomerServiceModel.mapSearchResult((CustomerServiceHttpResult) result);
    }
}
