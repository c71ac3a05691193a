/*
 * Sends the accept-friend request with the current account id and token from UserSession.
 * HttpResultFunc unwraps the result before BaseModel's makeSubscribe delivers it to the caller's
 * observer.
 */
package app.message.model;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;
import app.message.api.FriendApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FriendAgreeModel extends BaseModel {

    public final synchronized FriendApi getService(){
        return ServiceHolder.getInstance().getService(FriendApi.class);
    }

    public void agreeFriend(String userId, Observer<Object> o){
        Observable<BaseHttpResult<Object>> call = getService().agreeFriend(UserSession.getHxUserId(), userId, UserSession.getHxUserToken());
        makeSubscribe(call.map(new HttpResultFunc<>()), o);
    }
}
