/*
 * Network model for account changes.
 */
package user.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.net.user.UserInfoApi;

import io.reactivex.Observer;

import java.util.Map;

public class AccountModel extends BaseModel {
    public final synchronized UserInfoApi getService(){
        return ServiceHolder.getInstance().createService(UserInfoApi.class);
    }

    public void updateAccount(String token, String oldPassword, String newType, String newData, String newPassword,String clientId, Observer<Map> observer){
        // All arguments go to the service call in order, and the Map response passes through
        // HttpResultFunc before reaching the observer.
        makeSubscribe(getService().sendFeedback(token,oldPassword,newType,newData,newPassword,clientId).map(new HttpResultFunc<Map>()),observer);
    }
}
