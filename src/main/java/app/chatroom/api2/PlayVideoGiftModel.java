/*
 * Sends video gifts through VideoGiftApi in one of two body shapes. sendVideoGift targets a room,
 * with the region fixed and the room id as common_id, while sendVideoGiftWithScope takes region
 * and scope from the caller and sends no common_id. Both send is_all as 0 and map the response
 * with RichHttpFunc under the lifecycle provider.
 */
package app.chatroom.api2;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.chatroom.entity.PlayVideoGiftListData;

import app.chatroom.api.VideoGiftApi;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class PlayVideoGiftModel extends BaseModel {

    public static PlayVideoGiftModel instance;

    public static synchronized PlayVideoGiftModel getInstance() {
        if (instance == null) {
            synchronized (PlayVideoGiftModel.class) {
                if (instance == null) {
                    instance = new PlayVideoGiftModel();
                }
            }
        }

        return instance;
    }

    /**
     * The receiver id array goes in whole under r_user_id.
     */
    public void sendVideoGift(LifecycleProvider provider, long[] resiverIds, long roomId, long videoId, int countId, int giftType, long recordId, Observer<PlayVideoGiftListData> observer) {
        int region;
        long idParameter;
        // Region is always 4 and common_id always the room id here; a caller needing another
        // region uses sendVideoGiftWithScope.
        idParameter = roomId;
        region = 4;

        // The region key is spelled "regoin" in both methods, so changing one spelling makes the
        // two bodies disagree.
        makeSubscribe(provider, getService().
                sendVideoGift(jsonRequest()
                        .p("r_user_id", resiverIds)
                        .p("pg_id", videoId)
                        .p("regoin", region)
                        .p("common_id", idParameter)
                        .p("g_num_id", countId)
                        .p("pg_user_link_id", recordId)
                        .p("g_type", giftType)
                        .p("is_all", 0)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }

    public final synchronized VideoGiftApi getService() {
        return ServiceHolder.getInstance().getService(VideoGiftApi.class);
    }

    /**
     * Goes to sendVideoGiftAlternate with scope in place of common_id; region and scope are sent
     * unchecked.
     */
    public void sendVideoGiftWithScope(LifecycleProvider provider, long[] receiptIds, int region, int scope, long videoId, int countId, int giftType, long recordId, Observer<PlayVideoGiftListData> observer) {
        makeSubscribe(provider, getService().
                sendVideoGiftAlternate(jsonRequest()
                        .p("r_user_id", receiptIds)
                        .p("pg_id", videoId)
                        .p("regoin", region)
                        .p("scope", scope)
                        .p("g_num_id", countId)
                        .p("pg_user_link_id", recordId)
                        .p("g_type", giftType)
                        .p("is_all", 0)
                        .body())
                .map(new RichHttpFunc<>()), observer);
    }
}
