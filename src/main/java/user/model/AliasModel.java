/*
 * Singleton network model that loads alias pairs and user descriptions for a set of user ids and
 * binds each request to a lifecycle provider.
 */
package user.model;

import com.evmebex.android.core.parse.entity.base.UserDescBean;
import com.evmebex.android.friends.bean.AliasPair;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.net.user.UserDescApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.List;

public class AliasModel extends BaseModel {

    /**
     * The holder builds one shared instance when its class loads. The public constructor still
     * allows other instances.
     */
    public static class InstanceHolder {
        public final static AliasModel instance = new AliasModel();

        public static AliasModel getInstance() {
            return instance;
        }
    }

    public AliasModel() {
    }

    public static final AliasModel getInstance() {
        return InstanceHolder.getInstance();
    }


    public void loadAliases(LifecycleProvider lifecycleProviders, String[] uid, Observer<List<AliasPair>> observer) {

        makeSubscribe(lifecycleProviders, getService().getAliases(uid).map(new HttpResultFunc<List<AliasPair>>()), observer);
    }

    public final synchronized UserDescApi getService() {
        return ServiceHolder.getInstance().createService(UserDescApi.class);
    }

    public void loadUserDescs(LifecycleProvider lifecycleProviders, Long[] uids, Observer<List<UserDescBean>> observer) {
        // With null or empty ids no request is made. The observer gets onNext(null) at once, with
        // no onComplete, so it must accept a null list.
        if (null != uids && uids.length > 0) {
            // The ids go into a JSON body under the key "users".
            makeSubscribe(lifecycleProviders, getService().getUsersDesc(jsonRequest()
                    .p("users", uids)
                    .body()).map(new HttpResultFunc<>()), observer);
        } else {
            observer.onNext(null);
        }
    }
}
