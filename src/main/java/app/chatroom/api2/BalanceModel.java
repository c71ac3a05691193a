/*
 * Fetches the signed-in user's purse balance through PurseService and hands the result to the
 * caller's observer under the given lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class BalanceModel extends BaseModel {

    public static BalanceModel instance;

    /**
     * Lazily creates the one shared instance on first call; the method lock keeps two first
     * callers from each making one.
     */
    public static synchronized BalanceModel getInstance() {
        if (instance == null) {
            instance = new BalanceModel();
        }

        return instance;
    }

    /**
     * The user id is read from UserSession at call time, not passed in; the map turns
     * PurseService's BaseHttpResult<BalanceEntity> into the BalanceEntity the observer takes.
     */
    public void loadBalance(LifecycleProvider provider, Observer<BalanceEntity> observer) {
        makeSubscribe(provider, getService()
                .fetchBalance(UserSession.getHxUserId())
                .map(new HttpResultFunc<>()), observer);
    }

    public final PurseService getService() {
        return ServiceHolder.getInstance().m(PurseService.class);
    }
}
