/*
 * Fetches the current user's purse balance through one lazily created shared instance. getBalance
 * sends the user id through the PurseBalanceApi service, maps the reply with HttpResultFunc and
 * passes the stream to the base class's makeSubscribe, which delivers it to the caller's observer.
 */
package app.chatroom.api2;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chatroom.api.PurseBalanceApi;
import app.config.UserSession;

import io.reactivex.Observer;

public class BalanceModel2 extends BaseModel {

    public static BalanceModel2 instance;

    public static BalanceModel2 getInstance() {
        synchronized (BalanceModel2.class){
            if (instance == null){
                synchronized (BalanceModel2.class){
                    if (instance == null){
                        instance = new BalanceModel2();
                    }
                }
            }
            return instance;
        }
    }

    public void getBalance(Observer<BalanceEntity> observer) {
        // The user id is read from UserSession on every call, so a request made after the session
        // changes uses the new id.
        makeSubscribe(getService().getPurseBalance(UserSession.getHxUserId())
                .map(new HttpResultFunc()), observer);
    }

    public final synchronized PurseBalanceApi getService() {
        return ServiceHolder.getInstance().m(PurseBalanceApi.class);
    }
}
