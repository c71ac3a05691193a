/*
 * Checks the gift version and loads gift lists by region through GiftListApi, mapping each
 * response with HttpResultFunc and subscribing under the caller's lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.gift.GiftVersion;

import app.chatroom.api.GiftListApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

import java.util.List;

import retrofit2.http.Query;

public class GiftVersionModel extends BaseModel {

    public static GiftVersionModel instance;

    /**
     * Lazily creates the one instance; the method lock and the class lock both guard it.
     */
    public static synchronized GiftVersionModel getInstance() {
        if (instance == null) {
            synchronized (GiftVersionModel.class) {
                if (instance == null) {
                    instance = new GiftVersionModel();
                }
            }
        }

        return instance;
    }

    /**
     * gift_version is the only key in the JSON body; the observer receives the mapped GiftVersion.
     */
    public void loadGiftVersion(LifecycleProvider provider, String giftVersion, Observer<GiftVersion> observer) {
        makeSubscribe(provider, getService()
                .checkGiftVersion(jsonRequest().p("gift_version", giftVersion)
                        .body())
                .map(new HttpResultFunc<>()), observer);
    }

    public final synchronized GiftListApi getService() {
        return ServiceHolder.getInstance().getService(GiftListApi.class);
    }

    /**
     * giftType, regionVersion and categoryId are handed to getGiftList in that order as plain
     * arguments, not in a JSON body.
     */
    public void loadGiftsByRegion(LifecycleProvider provider, int giftType, String regionVersion, @Query("region_id") String categoryId, Observer<List<GiftEntity>> observer) {
        makeSubscribe(provider, getService()
                .getGiftList(giftType, regionVersion, categoryId).map(new HttpResultFunc<>()), observer);
    }
}
