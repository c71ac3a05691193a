/*
 * Lazily creates one shared model that sends search requests through the SearchApi service and
 * subscribes the caller's observer, with a lifecycle provider, via the inherited makeSubscribe.
 * The two entry points differ in the endpoint they call and the mapper they apply, and both
 * mappers pass the body on unchanged. SearchResultPresenter picks between them and clears the
 * shared instance when it detaches.
 */
package app.net.model;

import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.search.api.SearchApi;

import io.reactivex.Observer;

import lifecycle.LifecycleProvider;

import okhttp3.ResponseBody;

public class SearchModel extends BaseModel {

    public static SearchModel instance;

    public synchronized static SearchModel getInstance() {
        if (instance == null) {
            instance = new SearchModel();
        }
        return instance;
    }

    public static void setInstanceNull() {
        instance = null;
    }

    /**
     * Looked up from ServiceHolder on every call rather than cached in a field.
     */
    public final synchronized SearchApi getService() {
        return ServiceHolder.getInstance().getService(SearchApi.class);
    }

    /**
     * 搜索
     *
     * @param keyword
     * @param type
     * @param sort
     * @param load_more
     * @param subscriber
     */
    public void search(LifecycleProvider provider, String keyword, String type, String sort, boolean bRecommend, boolean load_more, Observer<ResponseBody> subscriber) {
       makeSubscribe(provider, getService().searchAll(keyword, type, sort, bRecommend, load_more).map(ResponseBodyMapperA.INSTANCE), subscriber);
    }

    /**
     * 基础搜索功能
     * @param provider
     * @param keyword
     * @param type
     * @param sort
     * @param subscriber
     */
    public void searchBasic(LifecycleProvider provider, String keyword, String type, String sort, Observer<ResponseBody> subscriber) {
        makeSubscribe(provider, getService().searchUser(keyword, type, sort).map(ResponseBodyMapperB.INSTANCE), subscriber);
    }

    /**
     * Both validators return their argument as is, so the observer receives the raw body.
     */
    public static ResponseBody validateBody(ResponseBody body) throws Exception {
        return body;
    }

    public static ResponseBody validateBodyAlt(ResponseBody body) throws Exception {
        return body;
    }
}
