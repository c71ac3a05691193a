/*
 * Fetches the user's stick data with UserStickApi's getMyStick, maps it with RichHttpFunc and
 * passes the UserStickBean to the observer under the lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.gift.UserStickBean;
import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chatroom.api.UserStickApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class UserStickModel extends BaseModel {

    public static UserStickModel instance;

    /**
     * Lazily creates the single instance; the method lock and the inner check keep it to one.
     */
    public static synchronized UserStickModel getInstance() {
        if (instance == null) {
            synchronized (UserStickModel.class) {
                if (instance == null) {
                    instance = new UserStickModel();
                }
            }
        }

        return instance;
    }

    public void loadUserStick(LifecycleProvider provider, Observer<UserStickBean> observer) {
        // Sends no arguments, so whose stick is loaded is decided by the endpoint.
        makeSubscribe(provider, getService()
                .getMyStick().map(new RichHttpFunc<>()), observer);
    }

    public final synchronized UserStickApi getService() {
        return ServiceHolder.getInstance().getService(UserStickApi.class);
    }
}
