/*
 * Loads the gift list and the new gift config from GiftQueryApi, mapping each response with
 * HttpResultFunc and subscribing the observer under the caller's lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.gift.NewGiftSyncData;

import app.chatroom.api.GiftQueryApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.List;

public class GiftModel extends BaseModel {

    public static GiftModel instance;

    /**
     * Lazy singleton; one instance is made even if first calls race.
     */
    public static synchronized GiftModel getInstance() {
        if (instance == null) {
            synchronized (GiftModel.class) {
                if (instance == null) {
                    instance = new GiftModel();
                }
            }
        }

        return instance;
    }

    /**
     * oldVersion is sent as an int, newVersion as its string form from ValueOf.toString, and
     * serverVersion unchanged.
     */
    public void loadGifts(LifecycleProvider provider, int oldVersion, int newVersion, String serverVersion, Observer<List<GiftEntity>> observer) {
        makeSubscribe(provider, getService()
                .getGiftListByRegion(oldVersion, ValueOf.toString(newVersion), serverVersion)
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * The app id and version name come from AppMaster, and each dot in the version name becomes a
     * zero, so "1.2.3" is sent as "10203".
     */
    public void loadNewGiftSync(LifecycleProvider provider, Observer<NewGiftSyncData> observer) {
        makeSubscribe(provider, getService()
                .getGiftConfig(AppMaster.getInstance().getAppIdInLyg(), AppMaster.getInstance().getVersionName().replace(".", "0"))
                .map(new HttpResultFunc<>()), observer);
    }

    public final synchronized GiftQueryApi getService() {
        return ServiceHolder.getInstance().getService(GiftQueryApi.class);
    }
}
