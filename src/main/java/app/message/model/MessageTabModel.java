/*
 * Lazily created singleton that posts the request built by BaseModel's jsonRequest. The unwrapped
 * MessageTabBean goes to an observer whose subscription is tied to the caller's LifecycleProvider.
 */
package app.message.model;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.message.bean.MessageTabBean;

import lifecycle.LifecycleProvider;
import app.message.api.MessageTabApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class MessageTabModel extends BaseModel {

    /**
     * The method is synchronized, so concurrent first calls build only one instance. The field is
     * public, though, and code elsewhere can still replace it.
     */
    public static synchronized MessageTabModel getInstance() {
        if (instance == null) {
            instance = new MessageTabModel();
        }
        return instance;
    }

    public static MessageTabModel instance;

    public final synchronized MessageTabApi getService() {
        return ServiceHolder.getInstance().createService(MessageTabApi.class);
    }

    public void loadMessageTabs(LifecycleProvider lifecycleProvider, Observer<MessageTabBean> o) {
        Observable<BaseHttpResult<MessageTabBean>> call = getService().loadInRoomFriends(jsonRequest().body());
        makeSubscribe(lifecycleProvider, call.map(new HttpResultFunc<>()), o);
    }

}
