/*
 * Lazily created singleton model that fetches a user's info and game list with a token and client
 * id.
 */
package user.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;

import app.net.user.UserInfoApi;

import io.reactivex.Observer;

public class UserInfoModel extends BaseModel {

    public static UserInfoModel instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized UserInfoModel getInstance() {
        if (null == instance) {
            instance = new UserInfoModel();
        }
        return instance;
    }

    public final UserInfoApi getService() {
        return ServiceHolder.getInstance().createService(UserInfoApi.class);
    }

    public void loadUserInfoAndGames(String userId, String token, String clientId, Observer<V2UserInfoAndGameInfoListModle> observer){

        // The response passes through HttpResultFunc before the observer sees it, and no lifecycle
        // provider is attached.
        makeSubscribe(getService().getNewUserInfo(userId, token, clientId).map(new HttpResultFunc<>()), observer);

    }

}
