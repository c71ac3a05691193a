/*
 * Fetches a SinaUserInfo for a URL and token through a SinaUserApi built from
 * WeiboRetrofitProvider's Retrofit rather than ServiceHolder, and passes the raw response to the
 * observer with no result-mapping step.
 */
package app.login.model;

import com.evmebex.android.relogins.entity.SinaUserInfo;
import com.evmebex.base.net.model.BaseModel;

import app.account.api.SinaUserApi;
import app.wechat.network.WeiboRetrofitProvider;

import io.reactivex.Observer;

public class SinaLoginModel extends BaseModel {

    public SinaUserApi sinaService;

    /**
     * Created on the first call and reused afterwards; synchronized so concurrent first calls
     * cannot build two instances.
     */
    public final synchronized SinaUserApi getService() {
        if (sinaService == null) {
            sinaService = WeiboRetrofitProvider.getInstance().getRetrofit().create(SinaUserApi.class);
        }
        return sinaService;
    }

    public void fetchSinaUser(String url, String token, Observer<SinaUserInfo> observer) {
        makeSubscribe(getService().getSinaUserInfo(url, token), observer);
    }

}
