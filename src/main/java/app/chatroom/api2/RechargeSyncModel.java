/*
 * Loads room gift sync data and first recharge info from FirstRechargeApi, mapping each response
 * with HttpResultFunc and subscribing under the caller's lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.chatroom.api.FirstRechargeApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class RechargeSyncModel extends BaseModel {

    public static RechargeSyncModel instance;

    /**
     * Lazy singleton; only one instance is made.
     */
    public static synchronized RechargeSyncModel getInstance() {
        if (instance == null) {
            synchronized (RechargeSyncModel.class) {
                if (instance == null) {
                    instance = new RechargeSyncModel();
                }
            }
        }

        return instance;
    }

    /**
     * The parameter order puts type before the provider, unlike the other models; the type goes
     * straight to syncRoomGifts, a call name ChatRoomSyncModel also uses on GiftRoomSyncApi.
     */
    public void loadSyncData(int type, LifecycleProvider provider, Observer<ChatRoomSyncData> observer) {
        makeSubscribe(provider, getService()
                .syncRoomGifts(type).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Takes no request arguments; the response is read as a FirstrechargeBean.
     */
    public void loadFirstRecharge(LifecycleProvider provider, Observer<FirstrechargeBean> observer) {
        makeSubscribe(provider, getService()
                .getFirstRechargeInfo().map(new HttpResultFunc<>()), observer);
    }

    public final synchronized FirstRechargeApi getService() {
        return ServiceHolder.getInstance().getService(FirstRechargeApi.class);
    }
}
