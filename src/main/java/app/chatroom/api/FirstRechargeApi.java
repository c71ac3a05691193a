/*
 * Declares two Retrofit calls. One is a GET for the first-recharge info, and the other is a form
 * post that syncs room gifts. Both are unwrapped from BaseHttpResult.
 */
package app.chatroom.api;

import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FirstRechargeApi {

    @GET("/services/v2/chatroom/v1/firstrecharge/index")
    Observable<BaseHttpResult<FirstrechargeBean>> getFirstRechargeInfo();

    /**
     * sync_type is sent as a form field. GiftRoomSyncApi declares the same path, field and result
     * type.
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/PGift/roomSync")
    Observable<BaseHttpResult<ChatRoomSyncData>> syncRoomGifts(
            @Field("sync_type") int syncType
    );

}
