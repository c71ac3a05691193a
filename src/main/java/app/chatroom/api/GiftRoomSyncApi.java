/*
 * Declares a single form-encoded post that syncs room gifts. It sends sync_type and unwraps
 * ChatRoomSyncData from BaseHttpResult.
 */
package app.chatroom.api;

import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftRoomSyncApi {

    /**
     * This call matches FirstRechargeApi.syncRoomGifts in path, field and result.
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/PGift/roomSync")
    Observable<BaseHttpResult<ChatRoomSyncData>> syncRoomGifts(
            @Field("sync_type") int syncType
    );
}
