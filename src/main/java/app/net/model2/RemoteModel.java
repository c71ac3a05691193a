/*
 * Fetches an arbitrary absolute URL: fetchData reduces it to scheme and host, getService stores
 * that as BaseRetrofit's base URL before taking UrlFetchApi from ServiceHolder, and the full URL
 * plus the header values go to fetchUrl, whose result is mapped by HttpResultFunc and subscribed
 * through makeSubscribe.
 */
package app.net.model2;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.net.api.UrlFetchApi;
import app.net.retrofit.BaseRetrofit;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 远端数据模块
 */
public class RemoteModel extends BaseModel {

    public static RemoteModel instance;

    public static synchronized RemoteModel getInstance() {
        if (instance == null) {
            instance = new RemoteModel();
        }
        return instance;
    }

    public final synchronized UrlFetchApi getService(String baseUrl) {
        BaseRetrofit.setBaseUrl(baseUrl);
        return ServiceHolder.getInstance().getService(UrlFetchApi.class);
    }

    public void fetchData(String accept, String acceptLanguage, String url, String xRequestType, Observer<Map> subscriber) {
        // 取 "scheme://host" 部分作为 baseUrl
        String preUrl = url.substring(0, url.indexOf("//") + 2);
        String lastUrl = url.substring(url.indexOf("//") + 2);
        String realUrl = preUrl + (lastUrl.indexOf("/") < 0 ? lastUrl : lastUrl.substring(0, lastUrl.indexOf("/")));
        makeSubscribe(getService(realUrl).fetchUrl(url, accept, acceptLanguage, xRequestType).map(new HttpResultFunc<>()), subscriber);

    }

}
