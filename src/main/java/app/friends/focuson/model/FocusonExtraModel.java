/*
 * Singleton model that sends three FriendsApi requests, unwraps each response with HttpResultFunc
 * and subscribes the caller's Observer through BaseModel.makeSubscribe. The instance lives in a
 * nested holder class, so it is created when the holder is first accessed.
 */
package app.friends.focuson.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.friends.api.FriendsApi;

import io.reactivex.Observer;

public class FocusonExtraModel extends BaseModel {

    public FocusonExtraModel() {
    }

    public static class ExtraInstanceHolder {
        public static final FocusonExtraModel INSTANCE = new FocusonExtraModel();

        public static FocusonExtraModel getInstance() {
            return ExtraInstanceHolder.INSTANCE;
        }
    }

    public static final FocusonExtraModel getInstance() {
        return ExtraInstanceHolder.getInstance();
    }

    /**
     * Synchronized, and asks ServiceHolder for a FriendsApi on every call; the result is not kept
     * in a field.
     */
    public final synchronized FriendsApi getService() {
        return ServiceHolder.getInstance().createService(FriendsApi.class);
    }

    /**
     * The arguments go to getFriends in the same order, and the payload unwrapped by
     * HttpResultFunc reaches the observer typed as Object; the two methods below follow the same
     * pattern.
     */
    public void saveSettings(String uid, String user_id, String setting, Observer<Object> observer){
        makeSubscribe(getService().getFriends(uid, user_id, setting).map(new HttpResultFunc<Object>()),
                observer);
    }
    public void loadStatus(String uid, String user_id, Observer<Object> observer){
        makeSubscribe(getService().getBlacklist(uid, user_id).map(new HttpResultFunc<Object>()),
                observer);
    }
    public void submitReport(String my_usrid, String descr, String user_id, String type, Observer<Object> observer){
        makeSubscribe(getService().addFriend(my_usrid, descr, user_id, type).map(new HttpResultFunc<Object>()),
                observer);
    }

}
