/*
 * Lazily creates one shared model that fetches a page of results through the SearchApi service and
 * passes the response body to a caller's observer via the inherited makeSubscribe. Presenters
 * reset the shared instance when they detach.
 */
package app.net.model;

import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.search.api.SearchApi;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class FeedModel extends BaseModel {

    public static FeedModel instance;

    public synchronized static FeedModel getInstance() {
        if (instance == null) {
            instance = new FeedModel();
        }
        return instance;
    }

    public static void setInstanceNull() {
        instance = null;
    }

    public final synchronized SearchApi getService() {
        return ServiceHolder.getInstance().getService(SearchApi.class);
    }


    /**
     * The first argument fills the userId slot of searchMore. Each body passes through
     * ResponseBodyMapperC unchanged before it reaches the subscriber.
     */
    public void loadPage(String userId, String type, String sort, int category, int page, boolean rec, boolean load_more, Observer<ResponseBody> subscriber) {
        makeSubscribe(getService().searchMore(userId, type, sort, category, page, rec, load_more).map(ResponseBodyMapperC.INSTANCE), subscriber);
    }

    public static ResponseBody validateBody(ResponseBody body) throws Exception {
        return body;
    }
}
