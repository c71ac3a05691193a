/*
 * Sends phone-binding requests through BindPhoneApi: one call asks for a bind code for a mobile
 * and area id, the other submits mobile, code, tokens and area id to bind. A lazily created shared
 * instance is available through getInstance.
 */
package app.login.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.account.api.BindPhoneApi;
import app.config.UserSession;

import io.reactivex.Observer;

public class LoginModel extends BaseModel {

    public static LoginModel instance;

    /**
     * Synchronized so two threads making the first call cannot both see null and create two
     * instances.
     */
    public static synchronized LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
        }
        return instance;
    }

    /**
     * A flag of 4 selects bindPhoneByUser, and any other value, including 0 or negatives, uses
     * bindPhone; both send the stored hx user token alongside the caller's token.
     */
    public void submitWithType(int flag, String mobile, String code,String token, int areaId, Observer<Object> observer) {
        if (flag == 4) {
            makeSubscribe(getService().bindPhoneByUser(mobile, code, UserSession.getHxUserToken(),token, areaId).map(new HttpResultFunc<>()),
                    observer);
        } else {
            makeSubscribe(getService().bindPhone(mobile, code, UserSession.getHxUserToken(),token, areaId).map(new HttpResultFunc<>()), observer);
        }
    }

    /**
     * Looks up BindPhoneApi from ServiceHolder on every call; nothing is cached in this model.
     */
    public final synchronized BindPhoneApi getService() {
        return ServiceHolder.getInstance().createService(BindPhoneApi.class);
    }

    /**
     * Requests a bind code for mobile and areaId; no token is sent with it.
     */
    public void requestWithCode(String mobile, int areaId, Observer<Object> observer) {
        makeSubscribe(getService().getBindCode(mobile, areaId).map(new HttpResultFunc<>()), observer);
    }

}
